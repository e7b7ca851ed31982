/*
 * Groups the roles of the post-card screen. Only the view contract has members: publish success,
 * closing the window, and the result of loading post details. The model and presenter roles are
 * empty marker interfaces.
 */
package com.vellelio.juyiting.mvp.postcart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.BeanVO.postPublishModel;
import com.vellelio.juyiting.bean.CommunityBean;

@SuppressWarnings("ALL")
public class PostCardContract {
    public interface IPostCardView extends IView, BaseQuickAdapter.OnItemClickListener, IViewStatusTip {
        /**
         * 图片发布成功
         *
         * @param model
         */
        void postSuccess(postPublishModel model);
        
        /**
         * 窗口退出
         */
        void finish();
    
        /**
         * One of these two is called after a detail request: the loaded post on success, or the
         * error message on failure.
         */
        void getPostDetailSuccess(CommunityBean communityBean);
        void getPostDetailFail(String message);
    }
    
    public interface IPostCardModule {
    }
    
    public interface IPostCardPresenter {
    }
}
