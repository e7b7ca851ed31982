/*
 * Pairs the search screen's view callbacks with an empty presenter interface. The view receives
 * either live results or knowledge results, and both kinds of search report failure through
 * searchFailed.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class LiveSearchContract {

    public interface ILiveSearchView extends IView {
        void searchSuccess(List<LiveListBean> data);

        void searchFailed(String msg);

        void searchKnowledgeSuccess(KnowledgeVideo data);
    }

    public interface ILiveSearchPresenter {

    }
}
