/*
 * Presents an auction-certificate share card with a QR code and a five-column grid of save and
 * share actions. Callers fill the card through the setters and then call show. Tapping an action
 * snapshots the card view into a bitmap and saves it to the gallery; for share targets it then
 * hands the saved file to a ShareAction. The QR bitmap is recycled on each dismiss and rebuilt by
 * show, so one instance can be shown again.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.QrCodeUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖证书分享
 */
public class CertificateShareDialog {
    private final CustomDialog dialog;
    private Context context;
    private ImageView mImgBg;
    private ImageView ivCode;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvTime;
    private RecyclerView recyclerView;
    private TextView mTvTheme;
    private RelativeLayout rlShare;
    private LinearLayout llShare;
    private ShareAdapter shareAdapter;
    private GoodsDetailModel goodsDetailModel;
    private SingleAuctionDetailBean singleAuctionDetailBean;

    /**
     * The views are bound inside the constructor, so every setter can be called right after
     * construction and before show.
     */
    public CertificateShareDialog(Context context, GoodsDetailModel goodsDetailModel, SingleAuctionDetailBean singleAuctionDetailBean) {
        View view = View.inflate(context, R.layout.dialog_ceritificate_share, null);
        this.goodsDetailModel = goodsDetailModel;
        this.singleAuctionDetailBean = singleAuctionDetailBean;
        this.context = context;
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        initView(view);
    }

    private void initView(View view) {
        mImgBg = view.findViewById(R.id.img_share_bg);
        ivCode = (ImageView) view.findViewById(R.id.iv_code);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvTheme = (TextView) view.findViewById(R.id.tv_share_theme);
        rlShare = view.findViewById(R.id.rl_share);
        llShare = view.findViewById(R.id.ll_share);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Five columns place the three actions in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        List<ShareItem> shareItems = new ArrayList<>();

        // SHARE_MEDIA.MORE marks the save-only action; the click handler checks for it to skip
        // sharing.
        ShareItem item1 = new ShareItem("保存", R.mipmap.share_icon_save, SHARE_MEDIA.MORE);
        ShareItem item2 = new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN);
        ShareItem item3 = new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE);

        shareItems.add(item1);
        shareItems.add(item2);
        shareItems.add(item3);
        shareAdapter = new ShareAdapter(shareItems, 1);

        shareAdapter.bindToRecyclerView(recyclerView);
        // The code is drawn at 70dp square. show rebuilds it with the same content and size, so
        // any change here has to be mirrored there.
        Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, "http://a.app.qq.com/o/simple.jsp?pkgname=com.vellelio.juyiting", SizeUtils.dp2px(70), SizeUtils.dp2px(70));
        ivCode.setImageBitmap(bitmap);

        // Tapping the outer container closes the dialog.
        llShare.setOnClickListener((v) -> {
            dismiss();
        });
        rlShare.setOnClickListener(v -> {

        });

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an Activity context goes further, because ShareAction is built from one;
                // with any other context, taps do nothing.
                ShareItem item = (ShareItem) adapter.getItem(position);
                if (context instanceof Activity) {
                    if (item != null) {
                        // The current time in milliseconds, as a string, is passed as the image
                        // name for the gallery save.
                        String imagePath = System.currentTimeMillis() + "";
                        // The snapshot is taken of rlShare, so only what that view draws ends up
                        // in the saved image.
                        Bitmap bitmap = createBitmap(rlShare);
                        // A null path means the save failed. The branches below use it to choose
                        // the toast, or to skip sharing for share targets.
                        String save_path = FileUtil.saveImageToGallery(context, bitmap, imagePath);
                        if (SHARE_MEDIA.MORE == item.getShareType()) {
                            if (save_path != null) {
                                ToastUtils.showShort("已保存到相册");
                            } else {
                                ToastUtils.showShort("保存失败！");
                            }
                        } else if (save_path != null) {
                            File file = new File(save_path);
                            UMImage umImage = new UMImage(context, file);
                            new ShareAction((Activity) context)
                                    .withMedia(umImage)
                                    .setPlatform(item.getShareType())
                                    .share();
                        } else {
                            ToastUtils.showShort("分享失败！");
                        }
                        // Closes the dialog after every handled action, successful or not, which
                        // also recycles the QR bitmap.
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Builds the view's drawing cache and returns that cached bitmap rather than drawing into a
     * new one.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    public void setNickName(String name) {
        tvName.setText(name);
    }

    /**
     * Resolves the image name to a full URL through Contain.getImageUrl before loading it into the
     * background view.
     */
    public void setImgBg(String imgBg) {
        String imgBgPath = Contain.getImageUrl(context, imgBg);
        ImageLoaderManager.loadImage(context, imgBgPath, mImgBg);
    }

    public void setContentInfo(String info) {
        tvContent.setText(info);
    }

    public void setCertificateGetTime(String time) {
        tvTime.setText(time);
    }

    /**
     * Builds a two-line prompt with the theme inside corner quotes on the second line; a null
     * theme is concatenated as the text null.
     */
    public void setCertificateTheme(String theme){
        mTvTheme.setText("长按识别二维码\n就有机会" + ("荣获特别定制的“"+theme+"”，后期可尊享独家福利"));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // Rebuilds the code only when the drawable is a BitmapDrawable whose bitmap is already
            // recycled; a live bitmap is reused as it is.
            Drawable drawable = ivCode.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                    && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                ivCode.setImageBitmap(QrCodeUtil.createQRCodeBitmap(context, "http://a.app.qq.com/o/simple.jsp?pkgname=com.vellelio.juyiting", SizeUtils.dp2px(70), SizeUtils.dp2px(70)));
            }
            dialog.show();
        }
    }

    /**
     * Recycles the QR bitmap first; show rebuilds it when the same instance is shown again.
     */
    public void dismiss() {
        releaseImageViewResouce(ivCode);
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
     * Recycles only a non-null bitmap that isn't recycled yet, so a second call, or a call on an
     * ImageView without a bitmap, does nothing.
     */
    public void releaseImageViewResouce(ImageView imageView) {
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
