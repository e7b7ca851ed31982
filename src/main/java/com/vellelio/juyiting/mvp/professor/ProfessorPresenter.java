/*
 * Drives the professor screen: it sends star, unstar and appraiser-info requests through its own
 * ProfessorModel, passes the model's results to the view, and opens other screens through ARouter.
 * A hasStared flag decides whether handleStar sends a star or an unstar request. setHasStared
 * seeds it, and each star or unstar result updates it. sendKampo, registerKampo and toKampoHistory
 * first check the login, and otherwise start LoginManager's login flow and return.
 */
package com.vellelio.juyiting.mvp.professor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

import java.util.List;

public class ProfessorPresenter extends BasePresenter<ProfessorContract.IProfessorView> {
    /**
     * Created with this presenter so that the model's callbacks can reach the result methods
     * below.
     */
    private final ProfessorModel kampoModel = new ProfessorModel(this);
    /**
     * Stays false until the screen calls setHasStared, so that seed decides which request the
     * first handleStar sends.
     */
    private boolean hasStared = false;

    public ProfessorPresenter(ProfessorContract.IProfessorView view) {
        super(view);
    }

    /**
     * 设置关注
     *
     * @param hasStared
     */
    public void setHasStared(boolean hasStared) {
        this.hasStared = hasStared;
    }

    /**
     * 取消关注成功
     */
    public void onCancelStarSucceed() {
        hasStared = false;
        getView().onCancelStarSucceed();
    }

    /**
     * 取消关注失败
     */
    public void onCancelStarFailed() {
        // A failed unstar leaves the star in place, so the flag goes back to true and the next
        // handleStar tries to unstar again.
        hasStared = true;
        getView().onCancelStarFailed();
    }

    /**
     * 请求关注成功
     *
     * @param bean
     */
    public void onRequestStarSucceed(AttentionBean bean) {
        hasStared = true;
        getView().onRequestStarSucceed(bean);
    }

    /**
     * 请求关注失败
     */
    public void onRequestStarFailed() {
        // A failed star means the user is still not starred, so the next handleStar calls
        // requestStar again.
        hasStared = false;
        getView().onRequestStarFailed();
    }

    /**
     * 成功申请权限
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    /**
     * attentionId is used only when hasStared is true; from and to are used only when it is false.
     */
    public void handleStar(String from, String to, String attentionId) {
        if (hasStared) {
            kampoModel.cancelStar(attentionId);
        } else {
            kampoModel.requestStar(from, to);
        }
    }

    /**
     * 邀请鉴定
     *
     * @param appraiserId
     */
    public void sendKampo(String appraiserId, double money, boolean isSelf) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        // isSelf comes from the caller; when it is true, no route is opened and a short toast is
        // shown instead.
        if (!isSelf) {
            ARouter.getInstance()
                    .build("/root/sendRegister")
                    .withString("appraiserId", appraiserId)
                    .withDouble("sendMoney", money)
                    .navigation(getContext());
        } else {
            ToastUtils.showShort("不能邀请自己鉴定");
        }

    }
    /**
     * 邀请登记鉴定
     *
     * @param appraiserId
     */
    public void registerKampo(Double charge,String appraiserId, boolean isSelf) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        if (!isSelf) {
            ARouter.getInstance()
                    .build("/root/registerKampo")
                    .withDouble("charge",charge)
                    .withString("appraserid",appraiserId)
                    .navigation(getContext());
        } else {
            ToastUtils.showShort("不能邀请自己鉴定");
        }

    }

    /**
     * 鉴定记录
     * @param userId
     */
    public void toKampoHistory(String userId){
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        ARouter.getInstance()
                .build("/visitor/kampoHistory")
                .withString("userId",userId)
                .navigation(getContext());
    }

    /**
     * 去鉴定师详情
     * @param data
     */
    public void toProfessorDetail(ProfessorBeanVO data){
        ARouter.getInstance()
                .build("/visitor/professorDetail")
                .withSerializable("professorData",data)
                .navigation(getContext());
    }

    /**
     * 查看鉴定师评论
     */
    public void toProfessorComment(){

    }

    /**
     * 鉴定师数据请求成功
     * @param data
     */
    public void onRequestProfessorIntoSucceed(ProfessorBeanVO data){
        getView().onRequestProfessorIntoSucceed(data);
    }

    /**
     * 鉴定师数据请求失败
     */
    public void onRequestProfessorIntoFailed(){
        getView().onRequestProfessorIntoFailed();
    }

    /**
     * 获取鉴定师数据
     * @param professorId
     */
    public void getProfessorData(String professorId){
        // Asks for up to 5 entries, but the model passes only the first one to the view.
        kampoModel.requestProfessInfo(professorId,5);
    }
}
