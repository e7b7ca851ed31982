/*
 * Drives the category screen. It owns a ProfessorCategoryModel and starts a load in onStart and in
 * onRefresh. It then turns the model's results into view calls, ending each success or failure
 * path with onRefreshEnd. It also opens the search screen through ARouter for a chosen category.
 */
package com.vellelio.juyiting.mvp.professorCategory;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

/**
 * ================================================
 * presenter层，具体的逻辑代码\
 * 控制Model和View层的交互逻辑代码实现
 * <p>
 * ================================================
 */
public class ProfessorCategoryPresenter extends BasePresenter<ProfessorCategoryContract.IProfessorCategoryView> {

    /**
     * Created in the constructor with this presenter as its callback target, so the model and the
     * presenter reference each other.
     */
    private final ProfessorCategoryModel kampoModel;

    public ProfessorCategoryPresenter(ProfessorCategoryContract.IProfessorCategoryView iView) {
        super(iView);
        kampoModel = new ProfessorCategoryModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart issues a fresh request, so returning to the screen reloads the list.
        kampoModel.requestProfessorCategory();
    }

    public void onRefresh() {
        kampoModel.requestProfessorCategory();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    public void toSearchActivity(String categoryName, String categoryId) {
        // Sends the category name as searchText and the id as categoryId to the route
        // "/visitor/kampoSearch", navigating from the presenter's context.
        ARouter.getInstance().build("/visitor/kampoSearch").withString("searchText", categoryName)
                .withString("categoryId", categoryId)
                .navigation(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onCategoryLoadSucceed(List<KampoCategory> categories) {
        getView().onCategoryLoadSucceed(categories);
        // Runs after the data is delivered, so the view fills its list before the refresh ends.
        getView().onRefreshEnd();
    }

    public void onCategoryLoadFailed() {
        getView().onCategoryLoadFailed();
        getView().onRefreshEnd();
    }

    /**
     * Unlike onCategoryLoadFailed, this only closes the refresh and tells the view nothing about
     * the failure.
     */
    void onRequestFailed() {
        getView().onRefreshEnd();
    }

    void onRequestCategoriesFailed() {
        getView().onRefreshEnd();
    }

}
