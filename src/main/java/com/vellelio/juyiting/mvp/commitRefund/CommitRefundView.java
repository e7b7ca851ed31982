/*
 * Success and failure callbacks, each given a message, shared by refund submission and refund
 * modification.
 */
package com.vellelio.juyiting.mvp.commitRefund;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface CommitRefundView extends IView {

    void commitSuccess(String data);

    void commitFailed(String data);
}
