/*
 * Holds the two interfaces of the kampo detail screen. The model side sends the detail and comment
 * requests for a trade; KampoDetailModel implements it. The view side receives request results and
 * voice-playback updates, and also serves as the adapters' item-click listener.
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.adapter.ImageShowAdapter;
import com.vellelio.juyiting.bean.BeanVO.CommentBean;
import com.vellelio.juyiting.bean.BeanVO.KampoDetailVO;

import java.util.List;

public class KampoDetailContract {

    public interface IKampoDetailModule{
        void requestKampoDetail(String trade);
        void requestComment(String trade);

    }

    /**
     * The view receives both network outcomes and audio state. KampoDetailPresenter is the caller
     * of every method below.
     */
    public interface IKampoDetailView extends IView, BaseQuickAdapter.OnItemChildClickListener,ImageShowAdapter.OnRecyclerViewItemClickListener{

        void onDetailSucceed(KampoDetailVO detailVO);
        void onDetailFiled();

        void onCommentSucceed(List<CommentBean> comments);
        void onCommentFailed();

        void playVoiceAnim();
        void stopVoiceAnim();
        void commendSucceed(CommentBean bean);

        void commendFailed();
        void pausePlayRecord();
        /**
         * The argument is the remaining time, computed in recordPlay as duration minus current
         * position.
         */
        void startPlayRecord(int duration);

        void recordPlayEnd(int duration);

        /**
         * Called repeatedly while a recording plays, with the total length and the current
         * position.
         */
        void runnableUi(int total, int current);

        void pauseView(int duration);


    }
}
