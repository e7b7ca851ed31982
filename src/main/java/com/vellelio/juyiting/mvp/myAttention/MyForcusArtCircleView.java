/*
 * Receives the TopicsData page, or an error message, from MyFocusArtCirclePresenter.
 */
package com.vellelio.juyiting.mvp.myAttention;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.TopicsData;

public interface MyForcusArtCircleView extends IView {

    void requestArtCircleSuccess(TopicsData topicsData);

    void requestArtCircleFailed(String message);
}
