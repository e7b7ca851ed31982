/*
 * Serializable holder of one discount string, which nothing in this class sets.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class DiscountBean implements Serializable {

	private String discount;

	public String getDiscount() {
		return discount;
	}
}
