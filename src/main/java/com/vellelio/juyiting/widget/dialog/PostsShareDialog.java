/*
 * Builds a share poster for either a goods item or an auction item, showing its first photo, its
 * name, a price, and a QR code of its share URL. It offers save, WeChat friend and moments targets
 * in a grid. The constructor stores the models and inflates the layout, and setData fills the
 * poster; the goods model wins when both models are given. Tapping a target snapshots the poster
 * view into a bitmap and saves it to the gallery. It then either reports the save result or shares
 * the saved file through ShareAction and records art value. dismiss recycles and clears the QR
 * bitmap, and show rebuilds the bitmap from shared before reopening.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.QrCodeUtil;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostsShareDialog {


    private final CustomDialog dialog;
    private Context context;
    private ImageView ivPost;
    private ImageView ivCode;
    private TextView tvName;
    private TextView tvMoney;
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvTips;
    private RecyclerView recyclerView;
    private ShareAdapter shareAdapter;
    private LinearLayout llTime;
    private LinearLayout llShare;
    private RelativeLayout rlShare;
    private GoodsDetailModel goodsDetailModel;
    private SingleAuctionDetailBean singleAuctionDetailBean;
    /**
     * Share info from whichever model was rendered; kept so show can regenerate the QR code after
     * dismiss has released it.
     */
    private SharedBean shared;
    /**
     * Passed unchanged to ArtValueUtils after a platform share is started.
     */
    private final int artValuetype;

    public PostsShareDialog(Context context, GoodsDetailModel goodsDetailModel, SingleAuctionDetailBean singleAuctionDetailBean, int artValuetype) {
        View inflate = View.inflate(context, R.layout.dialog_posts_share, null);
        this.goodsDetailModel = goodsDetailModel;
        this.singleAuctionDetailBean = singleAuctionDetailBean;
        this.context = context;
        this.artValuetype = artValuetype;
        dialog = new CustomDialog(context, inflate, R.style.dialog, 1f);
        // Unlike the other dialogs this one starts cancelable, so back presses or outside taps can
        // close it.
        dialog.setCancelable(true);
        initView(inflate);
    }

    private void initView(View inflate) {
        ivPost = inflate.findViewById(R.id.iv_post);
        ivCode = inflate.findViewById(R.id.iv_code);
        tvName = inflate.findViewById(R.id.tv_name);
        tvMoney = inflate.findViewById(R.id.tv_money);
        tvDate = inflate.findViewById(R.id.tv_date);
        tvTime = inflate.findViewById(R.id.tv_time);
        llTime = inflate.findViewById(R.id.ll_time);
        llShare = inflate.findViewById(R.id.ll_share);
        rlShare = inflate.findViewById(R.id.rl_share);
        tvTips = inflate.findViewById(R.id.tv_tips);
        recyclerView = inflate.findViewById(R.id.recyclerView);

        // Five columns, so the three share targets fit in a single row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // setData runs inside the constructor, so the poster and the QR code are ready before the
        // first show.
        setData();
    }


    /**
     * Each call creates a new adapter bound to recyclerView and adds the layout rules to tvName
     * again.
     */
    public void setData() {
        List<ShareItem> shareItemList = new ArrayList<>();
        // SHARE_MEDIA.MORE marks the save entry; the click handler checks for it to save without
        // sharing.
        shareItemList.add(new ShareItem("保存", R.mipmap.share_icon_save, SHARE_MEDIA.MORE));
        shareItemList.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        shareItemList.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));

        shareAdapter = new ShareAdapter(shareItemList, 1);
        shareAdapter.bindToRecyclerView(recyclerView);
        // Only one branch runs, and goodsDetailModel is checked first; with neither model the
        // poster stays empty but the share targets still work.
        if (goodsDetailModel != null) {
            // Only the first photo key is used; a null or empty list leaves ivPost without an
            // image.
            if (goodsDetailModel.getPhotoKeys() != null && goodsDetailModel.getPhotoKeys().size() > 0) {
                Glide.with(context).load(Contain.getImageUrl(context, goodsDetailModel.getPhotoKeys().get(0))).into(ivPost);
            }
            tvName.setText(goodsDetailModel.getName());
            tvMoney.setText(goodsDetailModel.getPrice());
            shared = goodsDetailModel.getShared();
            if (shared != null) {
                // The QR code is 78dp square, converted to pixels by the screen density; at
                // density 3 that is 234 by 234 px.
                Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(), SizeUtils.dp2px(78), SizeUtils.dp2px(78));
                ivCode.setImageBitmap(bitmap);
            }

            // Goods have no auction time, so the time row is hidden and the name gets a 22dp top
            // margin, compared with 10dp in the auction branch.
            llTime.setVisibility(View.GONE);
            tvTips.setText("长按图片识别二维码，查看商品详情");
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.iv_post);
            lp.setMargins(SizeUtils.dp2px(17), SizeUtils.dp2px(22), SizeUtils.dp2px(100), SizeUtils.dp2px(3));

        } else if (singleAuctionDetailBean != null) {
            tvTips.setText("长按图片识别二维码，查看拍品详情");
            llTime.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.iv_post);
            lp.setMargins(SizeUtils.dp2px(17), SizeUtils.dp2px(10), SizeUtils.dp2px(100), 0);


            if (singleAuctionDetailBean.getPhotoKeys() != null && singleAuctionDetailBean.getPhotoKeys().size() > 0) {
                Glide.with(context).load(Contain.getImageUrl(context, singleAuctionDetailBean.getPhotoKeys().get(0))).into(ivPost);
            }
            tvName.setText(singleAuctionDetailBean.getTitle());
            // A latest bid of exactly "0" counts as no bid and shows the floor price; a floor
            // price of 500 with bid "0" shows 500, while bid "800" shows 800.
            tvMoney.setText("0".equals(singleAuctionDetailBean.getLatestBid()) ? singleAuctionDetailBean.getFloorPrice() : singleAuctionDetailBean.getLatestBid());
            String auctionTime = TimeUtils.UTCStringToAuctionTime(singleAuctionDetailBean.getAuctionStartAt());
            if (!TextUtils.isEmpty(auctionTime)) {
                // Requires a string of at least six characters: the first five go to the date,
                // index 5 is skipped, and the rest gets the suffix; for a string like "03-15
                // 14:00" the parts are "03-15" and "14:00".
                tvDate.setText(auctionTime.substring(0, 5));
                tvTime.setText(auctionTime.substring(6) + "开拍");
            }

            shared = singleAuctionDetailBean.getShared();
            if (shared != null) {
                Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(), SizeUtils.dp2px(78), SizeUtils.dp2px(78));
                ivCode.setImageBitmap(bitmap);
            }

        }
        // Tapping ll_share closes the dialog, which also releases the QR bitmap.
        llShare.setOnClickListener(v -> dismiss());
        // The empty handler makes rlShare clickable, so taps on it are consumed there.
        rlShare.setOnClickListener(v -> {
        });

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem shareItem = (ShareItem) adapter.getItem(position);
                // Needs an Activity because ShareAction takes one; with any other context a tap
                // does nothing and the dialog stays open.
                if (context instanceof Activity && shareItem != null) {

                    // The timestamp is only a fallback file id for when neither model is present.
                    String shareId = System.currentTimeMillis() + "";
                    if (goodsDetailModel != null) {
                        shareId = goodsDetailModel.getId();
                    } else if (singleAuctionDetailBean != null) {
                        shareId = singleAuctionDetailBean.getId();
                    }

                    // The snapshot covers only rlShare, the poster area, not the share buttons.
                    Bitmap bitmap = createBitmap(rlShare);

                    // The image is saved for every target, because sharing sends the saved file; a
                    // null path means the save failed.
                    String imgPath = FileUtil.saveImageToGallery(context, bitmap, shareId);

                    // The save entry only reports the outcome and never opens a share.
                    if (SHARE_MEDIA.MORE == shareItem.getShareType()) {
                        String msg = "";
                        if (imgPath != null) {
                            msg = "已保存到相册";
                        } else {
                            msg = "保存失败！";
                        }
                        ToastUtils.showShort(msg);
                    } else {
                        if (imgPath != null) {

                            File file = new File(imgPath);
                            UMImage thumb = new UMImage(context, file);
                            new ShareAction((Activity) context)
                                    .withMedia(thumb)
                                    .setPlatform(shareItem.getShareType())
                                    .share();

                            // Runs once the share is launched, whether or not the user finishes it
                            // on the target platform.
                            ArtValueUtils.getInstance().addArtValue(artValuetype);
                        } else {
                            String msg = "分享失败！";
                            ToastUtils.showShort(msg);
                        }

                    }
                    // Any handled tap closes the dialog; this goes through dismiss, so the QR
                    // bitmap is released too.
                    PostsShareDialog.this.dismiss();
                }
            }
        });


    }

    /**
     * Takes the view's drawing cache as the snapshot that is written to the gallery.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        //        获取Cache图片
        return view.getDrawingCache();
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // dismiss sets the QR drawable to null, so a dialog shown again rebuilds the code from
            // shared; the null-drawable check avoids rebuilding a code that is still present.
            if (ivCode != null && ivCode.getDrawable() == null && shared != null) {
                ivCode.setImageBitmap(QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(), SizeUtils.dp2px(78), SizeUtils.dp2px(78)));
            }
            dialog.show();
        }
    }

    public void dismiss() {

        // The bitmap is recycled first and then detached from ivCode, so the view no longer holds
        // a recycled bitmap.
        releaseImageViewResouce(ivCode);
        if (ivCode != null) {
            ivCode.setImageDrawable(null);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean flag) {
        if (dialog != null) {
            dialog.setCancelable(flag);
        }
    }

    /**
     * 回收内存
     *
     * @param imageView
     */
    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable exposes a bitmap to recycle; other drawables are left alone.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The isRecycled check skips a bitmap that has already been released.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }


}
