/*
 * Keeps a type string and an id array, both fixed by the constructor, with no accessors.
 */
package com.vellelio.juyiting.bean;

public class AddPushBody {
	private String type;
	private String[] idArr;


	public AddPushBody(String type, String[] idArr) {
		this.type = type;
		this.idArr = idArr;
	}
}
