/*
 * Callbacks for password payment: success gets the password, failure a message.
 */
package com.vellelio.juyiting.widget.pswkeyboard;

public interface OnPasswordInputFinish {


	void walletPaySuccess(String pswd);//支付

	void walletPayFail(String msg);//支付失败

	void onDailogClose();

}
