/*
 * Pairs a display text with a commission value, both Strings set by the constructor and never
 * parsed. It also has an isCheck flag that starts false and changes only through setCheck.
 */
package com.vellelio.juyiting.bean;

public class CommissionBean {

	private String commissionText;
	private String commission;

	private boolean isCheck;

	public CommissionBean(String commissionText, String commission) {
		this.commissionText = commissionText;
		this.commission = commission;
	}

	public String getCommissionText() {
		return commissionText;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setCommissionText(String commissionText) {
		this.commissionText = commissionText;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}
}
