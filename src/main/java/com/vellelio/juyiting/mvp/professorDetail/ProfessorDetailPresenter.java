/*
 * Drives the professor detail screen. It owns a ProfessorDetailModel, requests the detail in
 * onStart, and forwards the model's success or failure straight to the view. Unlike the category
 * presenter, it has no refresh step.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.ProfessorDetail;

import java.util.List;

/**
 * ================================================
 * presenter层，具体的逻辑代码\
 * 控制Model和View层的交互逻辑代码实现
 * <p>
 * ================================================
 */
public class ProfessorDetailPresenter extends BasePresenter<ProfessorDetailContract.IProfessorDetailView> {

    private final ProfessorDetailModel kampoModel;

    public ProfessorDetailPresenter(ProfessorDetailContract.IProfessorDetailView iView) {
        super(iView);
        // Passing this lets the model call back into onDetailLoadSucceed and onDetailLoadFailed.
        kampoModel = new ProfessorDetailModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The detail is requested again on every onStart, so the screen is refilled whenever it
        // comes back into view.
        kampoModel.requestProfessorDetail();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onDetailLoadSucceed(ProfessorDetail data) {

        // Forwards the detail unchanged; no checks on the data are made here.
        getView().onDetailLoadSucceed(data);
    }

    public void onDetailLoadFailed() {
        getView().onDetailLoadFailed();
    }
}
