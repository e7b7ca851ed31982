/*
 * Runs searches through a model created in onCreate and relays the model's results to the view.
 * Each searched term is also recorded in a history list kept in preferences, with separate keys
 * for live and knowledge searches. Both failure paths end in the view's single searchFailed.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchPresenter extends BasePresenter<LiveSearchContract.ILiveSearchView> implements LiveSearchContract.ILiveSearchPresenter {

    private LiveSearchModel liveSearchModel;

    public LiveSearchPresenter(LiveSearchContract.ILiveSearchView iLiveSearchView) {
        super(iLiveSearchView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model exists only after this runs, so searchData and searchKnowledgeData must not be
        // called before onCreate.
        liveSearchModel = new LiveSearchModel(this);
    }

    public void searchData(int page, String name, String status) {
        liveSearchModel.requestSearchData(page, name, status);
        // History is saved right after the request is dispatched, whether or not the search later
        // succeeds.
        setHistoryData(name, "liveSearchHistory");
    }

    public void searchKnowledgeData(int page, String name) {
        liveSearchModel.requestSearchKnowledgeData(page, name);
        setHistoryData(name, "knowledgeSearchHistory");
    }

    /**
     * The new term is put first and the stored terms follow in their old order, skipping any
     * already present. For example, stored [b, a, c] plus a search for "a" gives [a, b, c].
     * Duplicates inside the stored array are dropped as well.
     */
    private void setHistoryData(String name, String historyKey) {
        List<String> strings = new ArrayList<>();
        strings.add(name);
        String[] historyArray = PrefUtil.getStringArray(historyKey);
        for (int i = 0; i < historyArray.length; i++) {
            if (!strings.contains(historyArray[i])) {
                strings.add(historyArray[i]);
            }
        }
        String[] history = new String[strings.size()];
        strings.toArray(history);
        PrefUtil.setStringArray(historyKey, history);
    }

    public void searchSuccess(List<LiveListBean> data) {
        getView().searchSuccess(data);
    }

    public void searchKnowledgeSuccess(KnowledgeVideo data) {
        getView().searchKnowledgeSuccess(data);
    }

    public void searchFailed(String msg) {
        getView().searchFailed(msg);
    }

    /**
     * Knowledge failures reuse the view's general failure callback, so the view cannot tell which
     * search failed.
     */
    public void searchKnowledgeFail(String msg) {
        getView().searchFailed(msg);
    }
}
