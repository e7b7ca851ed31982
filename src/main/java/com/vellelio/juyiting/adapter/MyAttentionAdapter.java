/*
 * Lists the accounts the user follows and lets each row be unfollowed or opened. Binding fills in
 * the name, intro and avatar and attaches two click handlers. The follow button sends a cancel
 * request through the UserCenterAPI built once in the constructor, and a response with code 200
 * removes that entry from the adapter's data. Tapping the row opens a professor page when the
 * entry has an appraiser id, and a user center page otherwise.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.user.FansBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;

import java.util.List;

/**
 * @explain 我的关注
 */
public class MyAttentionAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    /**
     * Built once from Contain's host and shared by every cancelStar call.
     */
    private UserCenterAPI API;
    public MyAttentionAdapter(@Nullable List<FansBean> data) {
        super(R.layout.item_my_attention, data);
        API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // An empty or null intro shows "暂无简介".
        helper.setText(R.id.tv_specialty, TextUtils.isEmpty(item.getIntro()) ? "暂无简介" : item.getIntro());
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatarKey()), (ImageView) helper.getView(R.id.iv_photo));

        TextView tvAttention = helper.getView(R.id.tv_attention);
        // Listeners are set on every bind and replace those of a recycled holder, so each one
        // captures the item currently shown.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value of getCommentId is what gets sent to toCancelAttention as the id.
                cancelStar(item.getCommentId(), item);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The appraiser id decides the target: an empty one means an ordinary user page
                // keyed by user_id.
                if (TextUtils.isEmpty(item.getAppraiserId())) {
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUserId())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getAppraiserId())
                            .navigation(mContext);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelStar(String userId, final FansBean item) {
        // The request is asynchronous. Removal uses the captured item rather than a position, so
        // it still finds the right entry if positions shift before the reply arrives.
        HttpController.getInstance().getService()
                .setRequsetApi(API.toCancelAttention(userId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // Only code 200 counts as success: the item is removed by equality and the
                        // whole list is redrawn. Other codes and transport failures show the same
                        // toast and leave the list unchanged.
                        if (data.getCode()==200){
                            getData().remove(item);
                            notifyDataSetChanged();
                        }else {
                            T.showShort(mContext,"取消关注失败");
                        }
                    }

                    @Override
                    public void onFailed(HttpException ex) {
                        T.showShort(mContext,"取消关注失败");
                    }
                });
    }

}
