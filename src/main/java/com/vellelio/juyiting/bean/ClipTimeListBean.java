/*
 * Holds three string lists, under today, next_one_day and next_two_day, each with a camelCase
 * getter and setter. A list stays null until its setter runs, and the list passed in is stored as
 * given.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class ClipTimeListBean {

	private List<String> today;
	private List<String> next_one_day;
	private List<String> next_two_day;

	public List<String> getToday() {
		return today;
	}

	public void setToday(List<String> today) {
		this.today = today;
	}

	public List<String> getNextOneDay() {
		return next_one_day;
	}

	public void setNextOneDay(List<String> next_one_day) {
		this.next_one_day = next_one_day;
	}

	public List<String> getNextTwoDay() {
		return next_two_day;
	}

	public void setNextTwoDay(List<String> next_two_day) {
		this.next_two_day = next_two_day;
	}
}
