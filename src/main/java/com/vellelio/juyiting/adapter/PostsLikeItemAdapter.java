/*
 * Lists the users who liked a post as circular avatars loaded through Glide. Tapping an avatar
 * opens either the professor page or the user center, depending on the user's type.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.view.GlideCircleTransform;

import java.util.List;

public class PostsLikeItemAdapter extends BaseQuickAdapter<APPUser, BaseViewHolder> {


    public PostsLikeItemAdapter(@Nullable List<APPUser> list) {
        super(R.layout.posts_like_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, APPUser item) {
        // The avatar key is resolved through Contain.getImageUrl and drawn as a circle, with the
        // launcher icon shown while loading.
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).transform(new GlideCircleTransform(mContext))).into((ImageView) helper.getView(R.id.like_iv));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = item.getId();
                // An empty id stops the tap before any routing, even though the professor route
                // uses getAppreiser rather than the id.
                if (TextUtils.isEmpty(item.getId())) {
                    return;
                }
                // User type 1 opens the professor page keyed by getAppreiser; every other type
                // opens the user center keyed by the user id.
                if (item.getUserType() == 1) {
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getAppreiser())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", userId)
                            .navigation(mContext);
                }
            }
        });
    }
}
