/*
 * Shows a dialog with a poster image, a name, a QR code for the share link and anchor details, and
 * lets the user save or share a snapshot of that card. The constructor inflates the layout and
 * calls initView, which fills the views and wires the click handlers; setAnchorInfo fills the
 * anchor fields afterwards. A tap on a share item captures rlShare as a bitmap and writes it to
 * the gallery. It then either reports the result or passes the saved file to a ShareAction for the
 * chosen platform. dismiss recycles the QR bitmap and show rebuilds it when recycled, so the
 * dialog can be shown again after dismissal.
 */
package com.vellelio.juyiting.widget.dialog.live;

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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.QrCodeUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveShareDialog {

    private ImageView ivPost;
    private ImageView ivCode;
    private TextView tvName;
    private LinearLayout llShare;
    private RelativeLayout rlShare;
    private CircleImageView mPhotoIv;
    private TextView mUserName;
    private TextView mOnlineNum;
    private RecyclerView recyclerView;

    /**
     * Assigned once in the constructor, so the null checks below never fail on a constructed
     * instance.
     */
    private final CustomDialog dialog;
    private String name;
    private String shareUrl;
    private String postUrl;
    private Context context;
    private ShareAdapter shareAdapter;
    /**
     * Optional; when null the share runs without a callback.
     */
    private UMShareListener umShareListener;


    public LiveShareDialog(Context context, String name, String postUrl, String shareUrl) {
        View view = View.inflate(context, R.layout.dialog_live_share, null);
        this.name = name;
        this.shareUrl = shareUrl;
        this.postUrl = postUrl;
        this.context = context;
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        // initView reads name, shareUrl, postUrl and context, so those fields must be set before
        // this call.
        initView(view);
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    private void initView(View view) {
        //海报
        ivPost = (ImageView) view.findViewById(R.id.iv_post);
        //二维码
        ivCode = (ImageView) view.findViewById(R.id.iv_code);
        //名称
        tvName = (TextView) view.findViewById(R.id.tv_name);
        //取消
        llShare = (LinearLayout) view.findViewById(R.id.ll_share);
        //分享初始布局
        rlShare = (RelativeLayout) view.findViewById(R.id.rl_share);
        mPhotoIv = (CircleImageView) view.findViewById(R.id.iv_photo);
        mUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mOnlineNum = (TextView) view.findViewById(R.id.tv_online_num);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //初始化网格布局
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<ShareItem> list = new ArrayList<>();
        // The MORE type marks the save-to-gallery item; the click handler tests for it to choose
        // saving over sharing.
        list.add(new ShareItem("保存", R.mipmap.share_icon_save, SHARE_MEDIA.MORE));
        list.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        list.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareAdapter = new ShareAdapter(list, 1);
        shareAdapter.bindToRecyclerView(recyclerView);

        Glide.with(context)
                .load(Contain.getImageUrl(context, postUrl))
                .into(ivPost);
        tvName.setText(name);
        // Width and height are 78 dp converted to pixels, e.g. 234 px on a screen of density 3.
        Bitmap bitmap = QrCodeUtil.createQRCodeBitmap(context, shareUrl, SizeUtils.dp2px(78), SizeUtils.dp2px(78));
        ivCode.setImageBitmap(bitmap);
        llShare.setOnClickListener(view1 -> {
            dismiss();
        });
        // Setting a listener makes rlShare clickable; its taps run nothing.
        rlShare.setOnClickListener(view1 -> {
        });
        //recyclerview点击事件监听
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem shareItem = (ShareItem) adapter.getItem(position);
                // The Activity check guards the cast that ShareAction needs; with any other
                // context, taps do nothing and the dialog stays open.
                if (context instanceof Activity && shareItem != null) {
                    // A millisecond timestamp as the file name gives each snapshot a new name.
                    String filename = System.currentTimeMillis() + "";
                    Bitmap bitmap = createBitmap(rlShare);
                    // The snapshot is saved for every item, share targets included, because
                    // sharing uses the saved file; a null path means the save failed.
                    String savePath = FileUtil.saveImageToGallery(context, bitmap, filename);
                    if (SHARE_MEDIA.MORE == shareItem.getShareType()) {
                        //保存到相册
                        String msg = (savePath != null) ? "已保存到相册" : "保存失败！";
                        ToastUtils.showShort(msg);
                    } else {
                        if (savePath != null) {
                            File file = new File(savePath);
                            UMImage umImage = new UMImage(context, file);
                            ShareAction shareAction = (umShareListener != null)
                                    ? new ShareAction((Activity) context).withMedia(umImage).setCallback(umShareListener)
                                    : new ShareAction((Activity) context).withMedia(umImage);

                            //分享保存的图片到指定平台
                            shareAction.setPlatform(shareItem.getShareType()).share();
                        } else {
                            ToastUtils.showShort("分享失败！");
                        }
                    }
                    // Runs after saving and after sharing alike, and so also recycles the QR
                    // bitmap.
                    dismiss();
                }
            }
        });
    }

    /**
     * Meant to be called after construction; the placeholder shows until the photo loads.
     */
    public void setAnchorInfo(String photoUrl, String name, String onlineNum) {
        Glide.with(context).load(Contain.getImageUrl(context, photoUrl)).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher).centerCrop()).into(mPhotoIv);
        mUserName.setText(name);
        mOnlineNum.setText(onlineNum);
    }


    /**
     * Captures the view as currently drawn, so the image holds the poster, QR code and anchor
     * fields as they are at tap time.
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
            // A bitmap recycled by an earlier dismiss is replaced by a fresh QR code for the same
            // shareUrl before showing; a missing or still-valid bitmap is left as is.
            Drawable drawable = ivCode.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                    && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                ivCode.setImageBitmap(QrCodeUtil.createQRCodeBitmap(context, shareUrl, SizeUtils.dp2px(78), SizeUtils.dp2px(78)));
            }
            dialog.show();
        }
    }

    public void dismiss() {
        // Recycles the QR bitmap on every call, even when the dialog is already hidden. The QR
        // code is built in initView and rebuilt by show when the bitmap has been recycled.
        releaseImageViewResouce(ivCode);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Overrides the true set in the constructor.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Recycles only when the drawable is a BitmapDrawable whose bitmap is not yet recycled, so
     * repeated calls do nothing; the ImageView keeps pointing at the recycled bitmap until show
     * replaces it.
     */
    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bmpDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
