/*
 * Loading and tip-dialog operations; the dialog methods return a ViewStatusTipPresenter so callers
 * can attach a dismiss listener.
 */
package com.jalraZo.mvpbasemodule.mvp.viewStatus;

public interface IViewStatusTip {
    void showLoding(final String tipWord, final boolean cancelable);

    ViewStatusTipPresenter showErrorDialog(final String tipWord);

    ViewStatusTipPresenter showSuccessDialog(final String tipWord);

    ViewStatusTipPresenter showMessageDialog(final String tipWord);

    void dismissLoging();
}
