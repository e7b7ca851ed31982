/*
 * Callbacks for refund submissions. applyFail receives the failures of both applying and
 * modifying.
 */
package com.vellelio.juyiting.mvp.refund;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface  RefundView extends IView {
	public void applySuccess(String b);
	public void applyFail(String message);
	public void modifySuccess(String b);
}
