/*
 * Presenter for the appraisal-comment screen. It owns a RecommentModel created with itself, starts
 * requests through getRecommentsData, and turns the model's callbacks into view updates. A
 * non-null list replaces the shown items, while a null list or a failed request ends the refresh.
 */
package com.vellelio.juyiting.mvp.recomment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;

import java.util.List;

public class RecommentPresenter extends BasePresenter<RecommentContract.IRecommentView>{

    private final RecommentModel recommentModel;

    public RecommentPresenter(RecommentContract.IRecommentView view) {
        super(view);
        recommentModel = new RecommentModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the null branch calls onRefreshEnd. The non-null branch logs the view under the devlog
     * tag and passes the list to setItemData.
     */
    public void setRecommentsData(List<PraiseData> list){
        if (null != list) {
            Log.d("devlog",getView().toString());
            getView().setItemData(list);
        } else {
            getView().onRefreshEnd();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    /**
     * Package-private so RecommentModel can call it. The refresh is ended before the failure is
     * reported to the view.
     */
    void onRequestFailed(){
        getView().onRefreshEnd();
        getView().requestFaild();
    }

    void onRequestCategoriesFailed(){
    }

    public void getRecommentsData(String s) {
        recommentModel.requestRecomments(s);
    }
}
