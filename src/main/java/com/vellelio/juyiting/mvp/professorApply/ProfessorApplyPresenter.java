/*
 * Runs the application form screen: it loads categories through ProfessorApplyModel, submits the
 * form and opens the agreement page. Submission is a chain. Three single-image uploads
 * (certificate, avatar, ID photo) are started together. Each writes its resulting URL back into
 * the bean and bumps a shared counter. The callback that brings the counter to 3 uploads the
 * lifestyle images and then passes everything to the model. The model's result lands in
 * commitSuccess or commitFailed.
 */
package com.vellelio.juyiting.mvp.professorApply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.bean.ImageItem;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfessorApplyPresenter extends BasePresenter<ProfessorApplyContract.IProfessorView> {
    private final ProfessorApplyModel mModel = new ProfessorApplyModel(this);
    private boolean hasStared = false;
    /**
     * Reset to 0 at the start of each toCommit; only the callback that makes it reach exactly 3
     * starts the next step.
     */
    private int number;//已完成上传的图片数

    public ProfessorApplyPresenter(ProfessorApplyContract.IProfessorView view) {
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
     * 获取品类数据
     */
    public void getCategoryData() {
        mModel.requestCateGoryData();
    }

    /**
     * 请求品类相关数据成功
     *
     * @param list
     */
    public void onRequestCategorySucceed(List<KampoCategory> list) {
        getView().getCategoryDataSuccess(list);
    }

    /**
     * 请求品类相关数据失败
     */
    public void onRequestCategoryFailed() {
        getView().getCategoryDataFailed();
    }

    /**
     * 提交
     *
     * @param applicationAppraisalBean
     * @param title
     * @param specialty
     * @param bg
     * @param research
     * @param categoryList
     * @param lifeStyleList
     */
    public void toCommit(ApplicationAppraisalBean applicationAppraisalBean, String title, String specialty, String bg, String research, List<KampoCategory> categoryList, List<ImageItem> lifeStyleList) {
        // Must be reset here: a second submission starting from the previous count of 3 would go
        // to 4, 5, 6 and never equal 3.
        number = 0;
        getView().showLoding("图片上传中，请稍后", false);
        List<String> lifePath = new ArrayList<>();
        List<String> categoryIds = new ArrayList<>();
        // Only the local paths are needed for upload. Categories are reduced to their ids and
        // copied into an array because requestCommit takes String[] fields.
        for (int i = 0; i < lifeStyleList.size(); i++) {
            lifePath.add(lifeStyleList.get(i).path);
        }
        for (int i = 0; i < categoryList.size(); i++) {
            categoryIds.add(categoryList.get(i).getId());
        }
        String[] categoryStrings = new String[categoryIds.size()];
        categoryIds.toArray(categoryStrings);
        //证书图片上传
        UploadQiNiuUtils.UploadImage(applicationAppraisalBean.getCardNumberImg(), new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] urls) {
                // Each upload gets a single path, so only urls[0] is read; it replaces the local
                // path in the bean so that the commit sends the uploaded URL.
                applicationAppraisalBean.setCardNumberImg(urls[0]);
                number++;
                // Example: if the avatar finishes first, then the ID photo, then the certificate,
                // the counts are 1, 2, 3, and the certificate callback is the one that calls
                // toUpConmit.
                if (number == 3) {
                    toUpConmit(applicationAppraisalBean, title, specialty, bg, research, categoryStrings, lifePath);
                }
            }
        });
        //头像上传
        UploadQiNiuUtils.UploadImage(applicationAppraisalBean.getLogo_img(), new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] urls) {
                applicationAppraisalBean.setLogo_img(urls[0]);
                number++;
                if (number == 3) {
                    toUpConmit(applicationAppraisalBean, title, specialty, bg, research, categoryStrings, lifePath);
                }
            }
        });
        //身份证照片上传
        UploadQiNiuUtils.UploadImage(applicationAppraisalBean.getIdImg(), new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] urls) {
                applicationAppraisalBean.setIdImg(urls[0]);
                number++;
                if (number == 3) {
                    toUpConmit(applicationAppraisalBean, title, specialty, bg, research, categoryStrings, lifePath);
                }
            }
        });
    }

    /**
     * Runs once all three single-image URLs are in the bean; the lifestyle image URLs returned
     * here go straight to the model as the lifestyle field.
     */
    private void toUpConmit(ApplicationAppraisalBean applicationAppraisalBean, String title, String specialty, String bg, String research, String[] categoryStrings, List<String> lifePath) {
        UploadQiNiuUtils.UploadImage(lifePath, new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] urls) {
                getView().dismissLoging();
                mModel.requestCommit(applicationAppraisalBean, title, specialty, bg, research, categoryStrings, urls);
            }
        });
    }

    /**
     * 去往协议界面
     */
    public void toAgreement() {
        // Opens the web view route with the protocol page under Contain.HTTPCONFIG.HTML_HOST as
        // its url.
        ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/newPage/protocol.html")
                .navigation(getContext());
    }

    /**
     * 提交成功
     */
    public void commitSuccess() {
        getView().dismissLoging();
        getView().commitSuccess();
    }

    /**
     * 提交失败
     */
    public void commitFailed() {
        getView().commitFailed();
    }
}
