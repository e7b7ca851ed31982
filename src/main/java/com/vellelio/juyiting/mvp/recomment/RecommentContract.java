/*
 * Contract for the appraisal-comment screen. The view receives lists of PraiseData plus
 * end-of-refresh and failure signals, and also handles adapter item clicks. The model side issues
 * the request for one appraiser.
 */
package com.vellelio.juyiting.mvp.recomment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;

import java.util.List;

public class RecommentContract {
    public interface IRecommentView extends IView, BaseQuickAdapter.OnItemClickListener {
        public void setItemData(List<PraiseData> datas);
        public void addItemData(List<PraiseData> datas);
        public void onRefreshEnd();
        public void requestFaild();

    }

    public interface IRecommentModule{
        public void requestRecomments(String appreidser);
    }
}
