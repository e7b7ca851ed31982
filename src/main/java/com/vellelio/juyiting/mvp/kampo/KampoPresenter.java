/*
 * Coordinates the Kampo screen. It owns a KampoModel, issues the expert and category requests,
 * forwards their results to the view and opens other screens through ARouter paths. Model results
 * arrive through the public setters, where a null list means nothing to show.
 */
package com.vellelio.juyiting.mvp.kampo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;

import java.util.List;

public class KampoPresenter extends BasePresenter<KampoContract.IKampoView> {

    public KampoPresenter(KampoContract.IKampoView provider) {
        super(provider);
    }

    /**
     * The instance initializer runs before the constructor body and passes this presenter to
     * KampoModel, which reports results back through it.
     */
    private final KampoModel kampoModel;

    {
        kampoModel = new KampoModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @description: update
     * @params: []
     */
    public void onRefresh() {
        // Issues the first expert page (flag 0, size 10) and the category request. Of the two
        // results, only the expert one calls onRefreshEnd.
        kampoModel.requestKampoProfessor(0,10);
        kampoModel.getCategoryData();
    }

    public void setKampoProfessorData(List<KampoProfessorBean> data) {
        // Rows go through addItemData, never setItemData, so this presenter never replaces the
        // view's list. onRefreshEnd runs whether or not data arrived.
        if (data != null)
            getView().addItemData(data);
        getView().onRefreshEnd();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    /**
     * @description: 跳转到专家个人空间
     * @params: [id, name]
     */
    public void toProfessorUserCenter(String id, String name) {
        toProfessorUserCenter(id, name, false);
    }

    private void toProfessorUserCenter(String id, String name, boolean anInt) {
        // Only id is sent to the target screen, under the key professorId.
        ARouter.getInstance().build("/visitor/professor").withString("professorId",id).navigation(getContext());
    }

    /**
     * @description: 跳转到专家列表
     * @params: []
     */
    public void toProfessorUserList() {
        ARouter.getInstance().build("/visitor/professorCategory").navigation(getContext());

    }

    /**
     * @description: 跳转至送修登记
     * @params: []
     */
    public void toSendRegisterList() {
        // A user who is not logged in is sent to login instead; the register screen opens only
        // when LoginManager reports a logged-in user.
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        ARouter.getInstance().build("/root/sendRegister").navigation(getContext());
    }

    /**
     * @description: 跳转到搜索页面
     * @params: [professorName, categoryName]
     */
    public void toSearchActivity(String professorName, String categoryName) {
        // categoryName is passed under the key categoryId.
        ARouter.getInstance()
                .build("/visitor/kampoSearch")
                .withString("searchText",professorName)
                .withString("categoryId",categoryName)
                .navigation(getContext());

    }

    public void toProfessorCategoryActivity() {
        ARouter.getInstance()
                .build("/visitor/professorCategory")
                .navigation(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    void onRequestFailed() {
        getView().onRefreshEnd();
    }

    void onRequestCategoriesFailed() {
        getView().onRefreshEnd();
        ToastUtils.showShort("获取超时");
    }

    /**
     * onRefreshEnd is called right after the request is issued, not when the categories arrive;
     * those come later through setkampoCategoryData.
     */
    public void getCategoryData() {
        kampoModel.getCategoryData();
        getView().onRefreshEnd();
    }

    public void setkampoCategoryData(List<KampoCategory> categoryData) {
        getView().setKampoCategoryData(categoryData);
    }

    /**
     * pageIndex is sent as the flag query parameter of the expert endpoint, and the results come
     * back through setKampoProfessorData.
     */
    public void getKampoProfessorData(int pageIndex,int pageCount){
        kampoModel.requestKampoProfessor(pageIndex,pageCount);
    }
}
