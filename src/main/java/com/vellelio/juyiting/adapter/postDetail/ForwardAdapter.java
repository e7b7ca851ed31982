/*
 * Binds the list of users who forwarded a post, taking each row's nickname, avatar and user type
 * from the nested user object, and the forward text and time from the row itself. Tapping the
 * avatar opens either a professor page or the user centre, depending on that user type.
 */
package com.vellelio.juyiting.adapter.postDetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class ForwardAdapter extends BaseQuickAdapter<ForwardUser, BaseViewHolder> {
    private UserCenterAPI API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

    public ForwardAdapter(@Nullable List<ForwardUser> data) {
        super(R.layout.item_post_forward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForwardUser item) {
        // The divider is hidden under the last row only.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        // The span from getFitTimeSpanByNow always gets the "前" (ago) suffix appended here.
        String time = APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreatedAt()), 4);
        helper.setText(R.id.tv_name, item.getUser().getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, time + "前");

        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getUser().getAvatarKey()), (ImageView) helper.getView(R.id.iv_photo));

        helper.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "appraiser" routes to the professor page; every other type, null included,
                // goes to the user centre. Both routes are keyed by the nested user's id.
                if ("appraiser".equals(item.getUser().getType())) {
                    //跳转作者专家页
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getUser().getId()).navigation(mContext);
                } else {
                    //跳转作者中心
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUser().getId()).navigation(mContext);
                }
            }
        });
    }
}
