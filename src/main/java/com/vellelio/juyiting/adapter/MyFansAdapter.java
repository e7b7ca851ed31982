/*
 * Lists a user's fans with a follow/unfollow toggle on each row and a tap-through to the fan's
 * profile. convert draws the toggle from the FansBean's isIsAttention flag. A tap calls
 * requestStar or cancelStar, and each updates that same bean and calls notifyDataSetChanged only
 * when the server answers with code 200. requestStar stores the record id returned by the server
 * in the bean's commentId, which cancelStar later sends to undo the follow. Any failure leaves the
 * bean unchanged and shows a toast.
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
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.FansBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    /**
     * A Retrofit service for the configured host, created once per adapter and shared by both
     * network calls.
     */
    private UserCenterAPI API;

    public MyFansAdapter(@Nullable List<FansBean> data) {
        super(R.layout.item_my_fans, data);
        API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatarKey()), (ImageView) holder.getView(R.id.iv_photo));
        TextView mTvDel = holder.getView(R.id.tv_attention);
        View bottom_line = holder.getView(R.id.bottom_line);
        // Hides the divider only under the last row: with 5 items, position 4 hides it and
        // positions 0–3 show it.
        if (holder.getLayoutPosition() == mData.size() - 1) {
            bottom_line.setVisibility(View.GONE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }
        // The selected state is inverted relative to the flag: an unfollowed row is selected and
        // theme-colored, while a followed row is unselected and grey.
        if (item.isIsAttention()) {
            mTvDel.setSelected(false);
            mTvDel.setText("已关注");
            mTvDel.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }else {
            mTvDel.setSelected(true);
            mTvDel.setText(("+ 关注"));
            mTvDel.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
        mTvDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is read at click time, not bind time, so a row already updated by an
                // earlier response toggles the right way.
                if(item.isIsAttention()){
                    cancelStar(item.getCommentId(), item);
                }else{
                    // The follow is sent from the logged-in user's id to this fan's user id.
                    String id = LoginManager.getInstance().getUser().getId();
                    requestStar(id, item.getUserId(), item);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with an appraiser id open the professor page for that id; all others open
                // the visitor user center for the fan's user id.
                if (TextUtils.isEmpty(item.getAppraiserId())) {
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUserId()).navigation(mContext);
                } else {
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getAppraiserId()).navigation(mContext);
                }
            }
        });
    }

    /**
     * The argument is the follow record id taken from commentId, not a user id. Only code 200
     * clears the flag and redraws; any other code or a transport failure shows the same toast and
     * leaves the bean as it was.
     */
    public void cancelStar(String userId, FansBean item) {
        HttpController.getInstance().getService().setRequsetApi(API.toCancelAttention(userId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    item.setIsAttention(false);
                    notifyDataSetChanged();
                } else {
                    T.showShort(mContext, "取消关注失败");
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                T.showShort(mContext, "取消关注失败");
            }
        });

    }

    /**
     * On code 200 this marks the fan as followed and saves the returned record id into commentId,
     * so a later unfollow can send it to cancelStar.
     */
    public void requestStar(String fromUserId, String toUserId, FansBean item) {
        HttpController.getInstance().getService().setRequsetApi(API.toAttention(fromUserId,toUserId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                if (data.getCode() == 200) {
                    item.setIsAttention(true);
                    item.setCommentId(data.getData().getId());
                    notifyDataSetChanged();
                } else {
                    T.showShort(mContext, "关注失败");
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                T.showShort(mContext, "关注失败");
            }
        });

    }


}
