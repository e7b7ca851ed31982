/*
 * Forwards the user center screen's requests to UserCenterModel and relays the results to the
 * view. The model is created in onCreate, so getUserData and handleStar must not be called before
 * onCreate has run. hasStared records whether the viewed user is starred. handleStar reads it to
 * choose between starring and cancelling, and each result callback resets it: to the new state on
 * success and to the prior state on failure.
 */
package com.vellelio.juyiting.mvp.userCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserHomeBean;

/**
 * 主页面 {@link UserCenterPresenter}
 */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.IUserCenterView>
        implements UserCenterContract.IUserCenterPresenter {

    private UserCenterModel model;
    /**
     * Starts false until setHasStared or a star result changes it.
     */
    private boolean hasStared = false;

    public void setHasStared(boolean hasStared) {
        this.hasStared = hasStared;
    }

    public UserCenterPresenter(UserCenterContract.IUserCenterView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new UserCenterModel(this);
    }

    public void getUserData(String userId) {
        model.requestUserInfoData(userId);
    }

    public void requestUserDataSuccess(UserHomeBean data) {
        getView().requestUserDataSuccess(data);
    }

    public void requestUserDataFailed(String msg) {
        getView().requestUserDataFailed(msg);
    }

    /**
     * For example, with hasStared false a call sends requestStar(myId, starId). A success sets the
     * flag to true, so the next call sends cancelStar(starCancelId).
     */
    public void handleStar(String myId, String starId, String starCancelId) {
        if (hasStared) {
            model.cancelStar(starCancelId);
        } else {
            model.requestStar(myId, starId);
        }
    }


    public void onCancelStarSucceed() {
        this.hasStared = false;
        getView().onCancelStarSucceed();
    }

    /**
     * A failed cancel leaves the user starred, so the flag returns to true.
     */
    public void onCancelStarFailed() {
        this.hasStared = true;
        getView().onCancelStarFailed();
    }

    public void onRequestStarSucceed(AttentionBean attentionBean) {
        this.hasStared = true;
        getView().onRequestStarSucceed(attentionBean);
    }

    public void onRequestStarFailed() {
        this.hasStared = false;
        getView().onRequestStarFailed();
    }
}
