/*
 * Builds a share dialog that shows a poster card for either a goods item or a live preview, with a
 * QR code for its share URL. The user can save the card to the gallery or share it to WeChat
 * friends or Moments through the UMeng ShareAction. The constructor inflates the layout and wraps
 * it in a CustomDialog, then initView binds the views and calls setData, which fills the card and
 * installs the click handlers. The QR bitmap is recycled on every dismiss, and show regenerates it
 * from the stored shared bean, so each show must follow setData.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.vellelio.juyiting.bean.LivePreviewDetailBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.QrCodeUtil;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LivePreviewShareDialog {
    private Context context;
    private CustomDialog dialog;
    private ShareAdapter shareAdapter;
    private GoodsDetailModel goodsDetailModel;
    private ImageView ivPost;
    private ImageView ivCode;

    private TextView tvName;
    private TextView liveTime;
    private TextView userName;
    private ImageView userPhoto;
    private TextView previewNum;
    /**
     * Holds the share bean of whichever model filled the card; restoreQrCode reads it later to
     * redraw the QR code.
     */
    private SharedBean shared;
    private LivePreviewDetailBean livePreviewDetailBean;
    private RecyclerView recyclerView;

    private LinearLayout llShare;

    private RelativeLayout rlShare;
    /**
     * Passed to ArtValueUtils only after a share is actually dispatched, never on save.
     */
    private final int artValuetype;


    public LivePreviewShareDialog(Context context,GoodsDetailModel goodsDetailModel,LivePreviewDetailBean livePreviewDetailBean , int artValuetype) {

        View view = View.inflate(context, R.layout.dialog_livepreview_share, null);
        this.goodsDetailModel = goodsDetailModel;
        this.livePreviewDetailBean = livePreviewDetailBean;
        this.context = context;
        this.artValuetype = artValuetype;
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);

        initView(view);
    }

    private void initView(View view) {
        ivPost = view.findViewById(R.id.iv_post);
        ivCode = view.findViewById(R.id.iv_code);
        tvName = view.findViewById(R.id.tv_name);
        llShare = view.findViewById(R.id.ll_share);
        rlShare = view.findViewById(R.id.rl_share);
        liveTime = view.findViewById(R.id.tv_live_time);
        userName = view.findViewById(R.id.tv_user_name);
        userPhoto = view.findViewById(R.id.iv_photo);
        previewNum = view.findViewById(R.id.tv_online_num);

        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setData();
    }


    /**
     * Each call builds a new adapter and rebinds the grid, card content and listeners, so calling
     * it again replaces the previous handlers.
     */
    public void setData() {
        List<ShareItem> list = new ArrayList<>();
        // SHARE_MEDIA.MORE marks the save action; the click handler tests for it to save instead
        // of share.
        list.add(new ShareItem("保存", R.mipmap.share_icon_save, SHARE_MEDIA.MORE));
        list.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        list.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));
        // This three-column manager replaces the one set in initView, so the three items sit in
        // one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        shareAdapter = new ShareAdapter(list , 1);
        shareAdapter.bindToRecyclerView(recyclerView);
        // When both models are non-null, the goods model wins and the live preview bean is ignored
        // for display.
        if (goodsDetailModel != null) {
            // Only the first photo key is used as the poster image; with no keys the poster stays
            // at its layout default.
            if (goodsDetailModel.getPhotoKeys() != null && goodsDetailModel.getPhotoKeys().size() > 0) {
                Glide.with(context)
                        .load(Contain.getImageUrl(context, goodsDetailModel.getPhotoKeys().get(0)))
                        .into(ivPost);

            }
            tvName.setText(goodsDetailModel.getName());
            shared = goodsDetailModel.getShared();
            if (shared != null) {
                // The QR code is a 78dp square encoding the share URL; without a shared bean
                // ivCode keeps its layout image.
                Bitmap codeBitmap = QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(),
                        SizeUtils.dp2px(78), SizeUtils.dp2px(78));
                ivCode.setImageBitmap(codeBitmap);
            }
            // The params are changed in place, so the rule and margins apply on the next layout
            // pass without a setLayoutParams call.
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            layoutParam.addRule(RelativeLayout.BELOW, R.id.iv_post);
            layoutParam.setMargins(SizeUtils.dp2px(17),SizeUtils.dp2px(22),SizeUtils.dp2px(100),SizeUtils.dp2px(3));
        } else if (livePreviewDetailBean != null) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            layoutParam.addRule(RelativeLayout.BELOW, R.id.iv_post);
            // The preview card uses a 10dp top margin and no bottom margin, versus 22dp and 3dp in
            // the goods branch.
            layoutParam.setMargins(SizeUtils.dp2px(17),SizeUtils.dp2px(10),SizeUtils.dp2px(100),0);
            if (livePreviewDetailBean.getCoverKey() != null) {
                Glide.with(context)
                        .load(Contain.getImageUrl(context, livePreviewDetailBean.getCoverKey()))
                        .into(ivPost);

            }
            tvName.setText(livePreviewDetailBean.getTitle());
            String utcStringToAuctionTime = TimeUtils.UTCStringToAuctionTime(livePreviewDetailBean.getStartAt());
            liveTime.setText(utcStringToAuctionTime);

            userName.setText(livePreviewDetailBean.getShop_name());

            // For example, a preview count of 12 is shown as "12人围观".
            previewNum.setText(livePreviewDetailBean.getPreviewNum() + "人围观");
            // getUser() must be non-null here, because its avatar key is read without a check.
            Glide.with(context)
                    .load(Contain.getImageUrl(context, livePreviewDetailBean.getUser().getAvatarKey()))
                    .into(userPhoto);

            shared = livePreviewDetailBean.getShared();
            if (shared != null) {
                Bitmap codeBitmap = QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(),
                        SizeUtils.dp2px(78), SizeUtils.dp2px(78));
                ivCode.setImageBitmap(codeBitmap);
            }
        }


        // Tapping the outer container closes the dialog, which also releases the QR bitmap.
        llShare.setOnClickListener(v -> {
            dismiss();
        });

        // The empty listener makes the card clickable, so a tap on it is handled here and does
        // nothing.
        rlShare.setOnClickListener(v -> {
        });

        //分享
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ShareItem item = (ShareItem) adapter.getItem(position);

                // ShareAction needs an Activity, so with any other context the click does nothing
                // and the dialog stays open.
                if (context instanceof Activity && item != null) {
                    // The timestamp is only a fallback; the id of whichever model is present
                    // becomes the file name.
                    String fileName = System.currentTimeMillis() + "";
                    if (goodsDetailModel != null) {
                        fileName = goodsDetailModel.getId();
                    } else if (livePreviewDetailBean != null) {
                        fileName = livePreviewDetailBean.getId();
                    }
                    // The card is rendered and saved for both actions; sharing then uses the saved
                    // file rather than the in-memory bitmap.
                    String filePath = FileUtil.saveImageToGallery(context,
                            createBitmap(rlShare), fileName);
                    String msg;
                    if (SHARE_MEDIA.MORE == item.getShareType()) {//保存图片

                        msg = filePath != null ? "已保存到相册" : "保存失败！";
                        ToastUtils.showShort(msg);
                    } else {
                        if (filePath != null) {
                            File file = new File(filePath);
                            UMImage umImage = new UMImage(context, file);
                            new ShareAction((Activity) context)
                                    .withMedia(umImage)
                                    .setPlatform(item.getShareType())
                                    .share();
                            // Counted right after the share call returns, not on a confirmed
                            // completion of the share.
                            ArtValueUtils.getInstance().addArtValue(artValuetype);
                        } else {
                            msg = "分享失败！";
                            ToastUtils.showShort(msg);
                        }
                    }
                    // Closes after every handled item, whether saving or sharing succeeded or
                    // failed.
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the view's own drawing-cache bitmap; getDrawingCache can return null, for example
     * when the view has not been laid out.
     */
    private Bitmap createBitmap(View view) {
        // 得到drawing cache
        view.buildDrawingCache();
        // drawing cache得到bitmap
        return view.getDrawingCache();
    }

    public boolean isShowing() {
        // Reports false when no dialog exists, instead of throwing.
        return dialog != null ? dialog.isShowing() : false;
    }

    //弹出窗
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // Must run before showing, since an earlier dismiss may have recycled the QR bitmap
            // still attached to ivCode.
            restoreQrCode();
            dialog.show();
        }
    }

    private void restoreQrCode() {
        Drawable drawable = ivCode.getDrawable();
        // Redraws only when a bitmap is set and already recycled; a live bitmap is kept as is.
        if (shared != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.isRecycled()) {
                ivCode.setImageBitmap(QrCodeUtil.createQRCodeBitmap(context, shared.getShareUrl(),
                        SizeUtils.dp2px(78), SizeUtils.dp2px(78)));
            }
        }
    }


    public void dismiss() {
        // The QR bitmap is recycled even when the dialog is not showing; show recreates it.
        releaseImageViewResouce(ivCode);
        // Only the dialog close is guarded by the showing state; the QR release above always runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean b) {
        if (dialog != null) {
            dialog.setCancelable(b);
        }
    }

    /**
     * 释放ImageView资源
     */
    public void releaseImageViewResouce(ImageView imageView) {
        // Tolerates a null view, a missing or non-bitmap drawable and an already recycled bitmap.
        // The ImageView still refers to the recycled bitmap afterwards, so it must be replaced
        // before it is drawn again, as restoreQrCode does.
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
