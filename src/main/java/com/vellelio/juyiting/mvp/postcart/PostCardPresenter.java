/*
 * Connects the post-card view to PostCardModel. upload and publish pass the form values to the
 * model, and the model's callbacks return here to be handed to the view. On a failed post it
 * dismisses the loading indicator, shows an error dialog and toasts the server message.
 */
package com.vellelio.juyiting.mvp.postcart;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.BeanVO.postPublishModel;
import com.vellelio.juyiting.bean.CommunityBean;

public class PostCardPresenter extends BasePresenter<PostCardContract.IPostCardView> implements PostCardContract.IPostCardPresenter {
    
    private final PostCardModel mPostCardModel;
    
    public PostCardPresenter(PostCardContract.IPostCardView iView) {
        super(iView);
        // The model keeps this presenter as its callback target, and the presenter holds this one
        // model for its whole life.
        mPostCardModel = new PostCardModel(this);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopTable();
    }
    
    public void upload(String title, String content, String type, String videoKey, String[] photoKeys, String postClassCode) {
        mPostCardModel.commitPosts(title, content, type, videoKey, photoKeys, postClassCode);
    }
    
    public void publish(String title, String content, String type, String videoKey, String[] photoKeys,
                        String topic, String flag, String postKeys, String goodsIds, String auctionGoodsIds) {
        mPostCardModel.publishPosts(title, content, type, videoKey, photoKeys, topic, flag, postKeys, goodsIds, auctionGoodsIds);
    }
    
    
    public void commitSucess(postPublishModel postPublishModel) {
        getView().postSuccess(postPublishModel);
    }
    
    public void commitFailed(String message) {
        // Closes loading before the dialog appears; commitSucess only calls postSuccess and leaves
        // loading to the view.
        getView().dismissLoging();
        getView().showErrorDialog("发帖失败");
        ToastUtils.showShort(message);
    }
    
    private void initTopTable() {
    }
    
    public void getPostDetail(String id){
        mPostCardModel.getPostDetail(id);
    }
    
    public void getPostDetailSuccess(CommunityBean communityBean) {
        getView().getPostDetailSuccess(communityBean);
    }
    
    public void getPostDetailFail(String message) {
        getView().getPostDetailFail(message);
    }
}
