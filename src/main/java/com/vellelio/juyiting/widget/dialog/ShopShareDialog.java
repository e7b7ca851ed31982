/*
 * Shows a full-width share card built from the current user's shop name, intro, avatar and a QR
 * code pointing at the user's page. Below the card is a five-column grid with a save target and
 * two platform targets. A click draws the card layout into a bitmap and saves it to the gallery.
 * It then either reports the save result or shares the saved file through ShareAction, and
 * dismisses the card. dismiss recycles the QR bitmap and show rebuilds it through loadQrCode
 * whenever the QR view is empty, so these two methods depend on each other.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.QrCodeUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class ShopShareDialog {
    private final CustomDialog dialog;
    private Context context;
    private RecyclerView recyclerView;
    private ShareAdapter shareAdapter;
    private TextView tvName, tvDes;
    private ImageView ivCode, ivShop;
    private RelativeLayout rlShare;
    private LinearLayout llShare;

    public ShopShareDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_shop_share, null);
        this.context = context;
        // A width ratio of 1.0f is used here, unlike the 0.85f of the other share dialogs, and
        // outside taps or the back key may cancel the dialog.
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        initView(view);
    }

    private void initView(View view) {
        ivCode = view.findViewById(R.id.iv_code);
        ivShop = view.findViewById(R.id.iv_shop);
        tvName = view.findViewById(R.id.tv_name);
        tvDes = view.findViewById(R.id.tv_des);
        rlShare = view.findViewById(R.id.rl_share);
        llShare = view.findViewById(R.id.ll_share);
        recyclerView = view.findViewById(R.id.recyclerView);
        // With five spans and three items, the row leaves two columns empty.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem("保存", R.mipmap.share_icon_save, SHARE_MEDIA.MORE));
        list.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        list.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareAdapter = new ShareAdapter(list,1);
        shareAdapter.bindToRecyclerView(recyclerView);
        // When there is no user or user bean, the card stays blank: no name, no avatar and no QR
        // code. Clicks still save and share that blank layout.
        UserData userData = APP.getInstance().getUser_2();
        if (userData != null) {
            UserData.UserBean userBean = userData.getUser();
            if (userBean != null) {
                tvName.setText(userData.getShopInfo().getName());
                ImageLoaderManager.loadImage(context, Contain.getImageUrl(context,userBean.getAvatarKey()), ivShop);
                // When the shop intro is empty, a fixed "no intro yet" text is shown instead.
                tvDes.setText(TextUtils.isEmpty(userData.getShopInfo().getIntro())?"暂无简介":userData.getShopInfo().getIntro());
                // The QR bitmap is 110dp square, converted to pixels for the device. It encodes
                // HTML_HOST plus the user page path and the user id as the query.
                Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/userIndex.html?userId=" + userData.getUser().getId(), SizeUtils.dp2px(110), SizeUtils.dp2px(110));
                ivCode.setImageBitmap(bitmap);
            }
        }
        // A tap on either container closes the dialog. Going through dismiss also recycles the QR
        // bitmap.
        llShare.setOnClickListener(v->{
            dismiss();
        });
        rlShare.setOnClickListener(v -> {
            dismiss();
        });
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem shareItem = (ShareItem) adapter.getItem(position);
                // With a non-Activity context or a missing item, the click does nothing and the
                // dialog stays open.
                if (context instanceof Activity && shareItem != null) {
                    // The file name is the current time in milliseconds, so saves made at
                    // different milliseconds get different names.
                    String fileName = System.currentTimeMillis() + "";
                    // Every item saves the card image first, because the platform items share the
                    // saved file and not the in-memory bitmap. A null path means the save failed.
                    String path = FileUtil.saveImageToGallery(context, createBitmap(rlShare), fileName);
                    if (SHARE_MEDIA.MORE == shareItem.getShareType()) {
                        ToastUtils.showShort(path != null ? "已保存到相册" : "保存失败！");
                    } else {
                        if (path != null) {
                            File file = new File(path);
                            UMImage image = new UMImage(context, file);
                            // The saved file becomes a UMImage and is sent to the chosen platform
                            // through ShareAction.
                            new ShareAction((Activity) context).withMedia(image).setPlatform(shareItem.getShareType()).share();
                        } else {
                            ToastUtils.showShort("分享失败！");
                        }
                    }
                    // Closing here recycles the QR bitmap, and the next show rebuilds it.
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the drawing-cache bitmap of the view as it is currently laid out. The bitmap is
     * produced by buildDrawingCache and belongs to the view.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // The first show after construction finds the QR code already set and does not rebuild
            // it. After a dismiss has cleared the view, it is rebuilt here before the dialog
            // appears.
            if (ivCode != null && ivCode.getDrawable() == null) {
                loadQrCode();
            }
            dialog.show();
        }
    }

    public void dismiss() {
        // The QR bitmap is recycled here on every dismiss and rebuilt in show.
        releaseImageViewResouce(ivCode);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Rebuilds the same QR code the constructor created, from the current user. When no user is
     * present, the view stays empty.
     */
    private void loadQrCode() {
        UserData userData = APP.getInstance().getUser_2();
        if (userData != null && userData.getUser() != null) {
            Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/userIndex.html?userId=" + userData.getUser().getId(), SizeUtils.dp2px(110), SizeUtils.dp2px(110));
            ivCode.setImageBitmap(bitmap);
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null)
            dialog.setCancelable(cancel);
    }
    /**
     * Clears the image view before recycling its bitmap, so the view never draws a recycled
     * bitmap. Drawables that are not BitmapDrawable, and bitmaps that are already recycled, are
     * left alone. This runs on every dismiss, even when the dialog is not showing.
     */
    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bmpDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }
}
