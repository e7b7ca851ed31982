/*
 * Drives the history screen: it forwards page requests and follow toggles to its model and relays
 * the model's callbacks to the view. The hasStared flag records whether the current user follows
 * the other user. It is set from outside through setHasStared and updated on each star result, and
 * handleStar reads it to choose between following and unfollowing.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

public class KampoHistoryPresenter extends BasePresenter<KampoHistoryContract.IKampoHistoryView> {
    private final KampoHistoryModel kampoModel;
    private boolean hasStared = false;

    public KampoHistoryPresenter(KampoHistoryContract.IKampoHistoryView iView) {
        super(iView);
        kampoModel = new KampoHistoryModel(this);
    }

    public void setHasStared(boolean hasStared) {
        this.hasStared = hasStared;
    }

    public void onCancelStarSucceed() {
        hasStared = false;
        getView().onCancelStarSucceed();
    }

    public void onCancelStarFailed() {
        // A failed cancel leaves the follow in place, so the flag returns to true; in the same way
        // a failed follow request leaves it false.
        hasStared = true;
        getView().onCancelStarFailed();
    }

    public void onRequestStarSucceed(AttentionBean result) {
        hasStared = true;
        getView().onRequestStarSucceed(result);
    }

    public void onRequestStarFailed() {
        hasStared = false;
        getView().onRequestStarFailed();
    }

    /**
     * Opens the detail route through ARouter; onlyShow is sent under the isPay key and userName
     * under trade.
     */
    public void toKampoDetail(String id, boolean onlyShow, String userName) {
        ARouter.getInstance()
                .build("/visitor/kampoDetail")
                .withString("commentOrderId", id)
                .withBoolean("isPay", onlyShow)
                .withString("trade", userName)
                .navigation(getContext());
    }

    /**
     * relationId is used only when unfollowing; userId and otherId only when following.
     */
    public void handleStar(String userId, String otherId, String relationId) {
        if (hasStared)
            kampoModel.cancelStar(relationId);
        else
            kampoModel.requestStar(userId, otherId);
    }

    public void onHistoryFailed() {
        getView().onHistoryFiled();
    }

    public void onHistorySucceed(KampoRecordVO result) {
        getView().onHistorySucceed(result);
    }

    public void onLoadMoreHistorySucceed(KampoRecordVO result) {
        getView().onLoadMoreHistorySucceed(result);
    }

    public void getRecordsData(String userId, int pageIndex) {
        kampoModel.requestKampoHistory(userId, pageIndex);
    }

    public void loadMoreEnd() {
        getView().loadMoreEnd();
    }
}
