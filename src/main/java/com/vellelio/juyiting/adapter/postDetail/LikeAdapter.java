/*
 * Binds the list of users who liked a post and offers follow and unfollow requests through
 * UserCenterAPI. convert fills nickname and avatar and sets two click targets: the like icon,
 * which reacts only for signed-out users, and the whole row, which routes to a profile page.
 * cancelStar and toStar send their request and, on success, change the AttentionData bean handed
 * in by the caller and then redraw the whole list. On failure the bean is left as it was.
 */
package com.vellelio.juyiting.adapter.postDetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AttentionData;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.user.AttentionBean;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<LikeUser, BaseViewHolder> {
    /**
     * Built once per adapter from the configured host; both follow calls use it.
     */
    private UserCenterAPI API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

    public LikeAdapter(@Nullable List<LikeUser> data) {
        super(R.layout.item_post_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LikeUser item) {
        // The divider is hidden on the last row only.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_name, item.getNickname());

        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey()))
                .into((ImageView) helper.getView(R.id.iv_photo));
        ((ImageView) helper.getView(R.id.iv_like)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only signed-out users get a reaction here: they are sent to the login flow.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(mContext);
                }
            }
        });
        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appraisers open the professor page with getAppreiser; anyone else opens the user
                // centre with getUser.
                if ("appraiser".equals(item.getType())) {
                    //跳转作者专家页
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getAppreiser()).navigation(mContext);
                } else {
                    //跳转作者中心
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUser()).navigation(mContext);
                }
            }
        });

    }


    /**
     * 取消关注
     */
    public void cancelStar(String targetId, final AttentionData.DataBean.NotAttentionBean item) {
        // targetId names the attention to cancel. On success the bean is marked not followed with
        // an empty attention id, then notifyDataSetChanged rebinds every row on screen.
        HttpController.getInstance()
                .getService()
                .setRequsetApi(API.toCancelAttention(targetId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        item.setIsAttention(false);
                        item.setAttentionId("");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(HttpException exception) {

                    }
                });
    }

    /**
     * 关注
     */
    public void toStar(String toId, final AttentionData.DataBean.NotAttentionBean item) {
        // The follower id comes from the logged-in user, so a session must exist before this is
        // called; toId is the user to follow.
        APPUser user = LoginManager.getInstance().getUser();
        HttpController.getInstance()
                .getService()
                .setRequsetApi(API.toAttention(user.getId(), toId))
                .call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<AttentionBean> attentionBeanResponseData) {
                        item.setIsAttention(true);
                        // The id returned by the server is kept as the bean's attention id;
                        // cancelStar resets it to an empty string.
                        item.setAttentionId(attentionBeanResponseData.getData().getId());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

}
