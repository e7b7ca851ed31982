/*
 * Shows a list of accounts the user may follow, with a follow or unfollow button and a tap-through
 * to each account's page. convert binds one row and wires two click handlers. The button handler
 * first sends logged-out users to login, then calls cancelStar or toStar depending on the item's
 * current follow flag. Both calls update the shared item object only when the server answers with
 * code 200, then rebind every row so the button redraws. The row handler routes appraiser accounts
 * to the professor page and all other accounts to the user center.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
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
import com.vellelio.juyiting.bean.user.AttentionBean;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionData.DataBean.NotAttentionBean, BaseViewHolder> {

    /**
     * Retrofit service built once per adapter from the configured host and shared by both follow
     * calls.
     */
    private UserCenterAPI API;

    public AttentionAdapter(@Nullable List<AttentionData.DataBean.NotAttentionBean> data) {
        super(R.layout.item_attention, data);
        API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionData.DataBean.NotAttentionBean item) {
        int headerCount = getHeaderLayoutCount();
        // The header offset turns the adapter position into a data index, so the divider hides
        // only on the last data row. With 1 header and 5 items, the last row sits at adapter
        // position 5, 5 - 1 = 4 equals size - 1, and the divider is hidden.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() - headerCount == mData.size() - 1 ? View.GONE : View.VISIBLE);
        // The tip shows only on the first row, and only when the list has no header view.
        helper.getView(R.id.tv_tip).setVisibility(helper.getAdapterPosition() == 0 && headerCount == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_fans, "粉丝：" + item.getFansNum());

        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_photo));
        TextView tvAttention = helper.getView(R.id.tv_attention);
        tvAttention.setSelected(true);
        // Text, colour and background all come from the same follow flag, so the button's look
        // always matches the state that a tap will act on.
        tvAttention.setText(item.isIsAttention() ? "已关注" : "+ 关注");
        tvAttention.setTextColor(ContextCompat.getColor(mContext,
                item.isIsAttention() ? R.color.text_999999 : R.color.theme_color));
        tvAttention.setBackgroundResource(item.isIsAttention() ? R.drawable.shape_bg_round_main_gray2
                : R.drawable.shape_bg_round_main_red2);
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing goes to the server until the user is logged in; toStar relies on this,
                // because it reads the current user's id.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(mContext);
                    return;
                }

                // Unfollowing sends the attention record id, while following sends the account id.
                if (item.isIsAttention()) {
                    cancelStar(item.getAttentionId(), item);
                } else {
                    toStar(item.getId(), item);
                }
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("appraiser".equals(item.getType())) {//鉴定师主页
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getAppraiser())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", item.getId())
                            .navigation(mContext);
                }
            }
        });

    }

    /**
     * Only a response with code 200 clears the follow state. A failure
     * leaves the row as it was.
     */
    public void cancelStar(String attentionId, final AttentionData.DataBean.NotAttentionBean item) {
        HttpController.getInstance().getService().setRequsetApi(API.toCancelAttention(attentionId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> responseData) {
                        if (responseData.getCode() == 200) {
                            item.setIsAttention(false);
                            // The stored record id is cleared because it no longer names a live
                            // follow; the follow flag alone decides the next tap.
                            item.setAttentionId("");
                            // Rebinds every row, not just this one, so the button text, colour and
                            // background are redrawn from the updated item.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(responseData.getMessage());
                        }
                    }

                    // A network failure shows nothing and leaves the item unchanged, so the button
                    // keeps its old state.
                    @Override
                    public void onFailed(HttpException e) {
                    }
                });
    }

    public void toStar(String id, final AttentionData.DataBean.NotAttentionBean item) {
        APPUser user = LoginManager.getInstance().getUser();
        // Sends the logged-in user's id together with the target account id.
        HttpController.getInstance().getService().setRequsetApi(API.toAttention(user.getId(), id))
                .call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<AttentionBean> responseData) {
                        if (responseData.getCode() == 200) {
                            item.setIsAttention(true);
                            // Keeps the id of the new follow record, so a later cancelStar on this
                            // row can send it.
                            item.setAttentionId(responseData.getData().getId());
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                    }
                });
    }
}
