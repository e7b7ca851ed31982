/*
 * Groups the two interfaces that link the history screen's layers. The model side issues follow,
 * unfollow and paged history requests. The view side receives each outcome through callbacks,
 * including loadMoreEnd when no further page exists, and also acts as the adapter's item click
 * listener.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

public class KampoHistoryContract {
    public interface IKampoHistoryModule {
        void requestStar(String fromId, String toId);

        void cancelStar(String cancelId);

        void requestKampoHistory(String userId, int pageIndex);
    }

    public interface IKampoHistoryView extends IView, BaseQuickAdapter.OnItemClickListener {
        void onCancelStarSucceed();

        void onCancelStarFailed();

        void onRequestStarSucceed(AttentionBean attentionBean);

        void onRequestStarFailed();

        void onHistoryFiled();

        void onHistorySucceed(KampoRecordVO kampoRecordVO);

        void onLoadMoreHistorySucceed(KampoRecordVO kampoRecordVO);

        void loadMoreEnd();
    }
}
