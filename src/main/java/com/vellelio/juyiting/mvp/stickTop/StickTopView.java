/*
 * Callbacks that StickTopPresenter uses to deliver pinned lists and errors; the My callbacks serve
 * the paged requests, with separate methods for the first page and later pages.
 */
package com.vellelio.juyiting.mvp.stickTop;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.PostTopModel;

import java.util.List;

public interface StickTopView extends IView {

    void getPostListSuccess(List<PostTopModel> list);

    void getPostListFailed(String message);

    void getPostMySuccess(List<PostTopModel> list);

    void getPostMyFailed(String message);

    void loadPostMySuccess(List<PostTopModel> list);
}
