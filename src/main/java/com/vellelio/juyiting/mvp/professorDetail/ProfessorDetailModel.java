/*
 * Produces a professor's detail for the detail screen from fixed literal values, not from a
 * network response. requestProfessorDetail fills a KampoProfessorBean and a ProfessorDetail, then
 * passes the result to the presenter on the calling thread. onDetailLoadSucceed therefore runs
 * before the method returns, and the method never calls onDetailLoadFailed.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.ProfessorDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * ProfessorDetailActivity的模型类
 * <p>
 * ================================================
 */
public class ProfessorDetailModel extends BaseModel<ProfessorDetailPresenter> implements ProfessorDetailContract.IProfessorDetailModule {

    private API api;

    public ProfessorDetailModel(ProfessorDetailPresenter present) {
        super(present);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestProfessorDetail() {

        // Every call builds new objects, so each delivery hands the view its own ProfessorDetail.
        ProfessorDetail detail = new ProfessorDetail();
        KampoProfessorBean professorBean = new KampoProfessorBean();
        professorBean.setAvatarKey("zihua.png");
        professorBean.setRealname("示例专家");
        professorBean.setArea("瓷器");
        professorBean.setHonoraryname("国家博物馆馆长");
        professorBean.setAppraiseCount(1568);
        professorBean.setCharge(1500);
        detail.setProfessor(professorBean);
        detail.setBackground("专家背景介绍文案，专家背景介绍文案，专家背景介绍文案，专家背景介绍文案，" +
                "专家背景介绍文案，专家背景介绍文案，专家背景介绍文案，专家背景介绍文案");
        detail.setGoodat("专家擅长特长，专家擅长特长，专家擅长特长，专家擅长特长，" +
                "专家背景介绍文案，专家背景介绍文案，专家背景介绍文案，专家背景介绍文案");
        detail.setResult("专家学术成果，专家学术成果，专家学术成果，专家学术成果，" +
                "专家背景介绍文案，专家背景介绍文案，专家背景介绍文案，专家背景介绍文案");
        // The capacity of 6 matches the six entries the loop adds, each the same image URL.
        List<String> imgs = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            imgs.add("http://images.example/zihua.png");
        }
        detail.setImages(imgs);
        // A synchronous callback: the view is updated inside the presenter's onStart.
        getPresent().onDetailLoadSucceed(detail);
    }

    interface API {
    }

}
