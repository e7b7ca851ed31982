/*
 * Renders appraisal reviews with the reviewer's avatar and name, content, star rating, time and a
 * nested three-column grid of the review's photos. A hidden review shows a default avatar and
 * anonymous label and ignores avatar taps. Other reviews open a professor page or a user center
 * when the avatar is tapped. Tapping the row opens the appraisal detail by id.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.AppraiseBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AppraiseImageAdapter extends BaseQuickAdapter<AppraiseBean, BaseViewHolder> {
    /**
     * This context, given separately, drives the nested grid's adapter, its layout manager and the
     * photo URLs; the avatar uses the base adapter's mContext.
     */
    private Context context;

    public AppraiseImageAdapter(@Nullable List<AppraiseBean> data, Context context) {
        super(R.layout.item_comment_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppraiseBean item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/root/appraise_detail_activity")
                        .withString("appraiseId", item.getId())
                        .navigation();
            }
        });
        // The comment label is fixed text, not a count.
        helper.setText(R.id.tv_comment_num, "评论");
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_name = helper.getView(R.id.tv_name);
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        // A fresh nested adapter and grid layout manager are built on every bind, and the grid is
        // filled through setImages below.
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageShowAdapter imageShowAdapter = new ImageShowAdapter(context, imageItems, 9);
        rv_image.setLayoutManager(new GridLayoutManager(context, 3));
        rv_image.setHasFixedSize(true);//如果该参数为true，则认为item的大小是固定的(当然item内容会变化，但item的宽高都是不变的)这样可以提高性能
        // With nested scrolling off, the grid scrolls together with the outer list instead of on
        // its own.
        rv_image.setNestedScrollingEnabled(false);
        rv_image.setAdapter(imageShowAdapter);

        List<ImageItem> datas = new ArrayList<>();

        List<String> photos = item.getPhotos();
        // Each photo key is turned into a loadable path through Contain.getImageUrl before it is
        // handed to the grid.
        for (int i = 0; i < photos.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = Contain.getImageUrl(context, photos.get(i));
            datas.add(imageItem);
        }
        imageShowAdapter.setImages(datas);

        String nickname = "";
        // For hidden reviews the buyer is not read at all; the default avatar and anonymous name
        // are used instead.
        if (item.isIsHide()){
            iv_photo.setImageResource(R.drawable.ic_community_default);
            nickname = "匿名用户";
        }else {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getBuyer().getAvatarKey()), iv_photo);
            nickname = item.getBuyer().getNickname();
        }
        tv_name.setText(nickname);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getContent());
        RatingBar rating_star = helper.getView(R.id.rating_star);
        // The star value is passed to the rating bar as its progress.
        rating_star.setProgress(item.getStar());
        TextView tv_time = helper.getView(R.id.tv_time);
        // This uses a different TimeUtils conversion from the one used by the comment adapter.
        tv_time.setText(TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps on anonymous reviews do nothing, so no profile is opened.
                if(item.isIsHide()){
                    return;
                }
                // A buyer type equal to "professor" opens the professor page; any other value
                // opens the user center with the buyer id.
                if ("professor".equals(item.getBuyer().getType())) {
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getBuyer().getId())
                            .navigation(mContext);

                } else {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", item.getBuyer().getId())
                            .navigation(mContext);

                }
            }
        });
    }
}
