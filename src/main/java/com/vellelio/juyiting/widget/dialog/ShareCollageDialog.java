/*
 * Builds a non-cancelable share panel with three targets in a three-column grid: two platform
 * targets and a copy-link item. A click on the copy-link item puts the share URL on the clipboard.
 * A click on either platform item passes that item's target, the ShareData given to the
 * constructor and the listener stored by setShareListener to ShareUtils.share. Every item click
 * then dismisses the panel. The listener is read when the item is tapped, so setShareListener must
 * be called before the panel is shown.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.share.ShareItem;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareCollageDialog {
    private final CustomDialog dialog;
    private Context context;
    private RecyclerView recyclerView;
    private ShareAdapter shareAdapter;
    private ShareUtils.ShareData shareData;
    private UMShareListener shareListener;
    private ImageView cloaseIv;
    private TextView numTv;

    public ShareCollageDialog(Context context, ShareUtils.ShareData shareData) {
        this.context = context;
        this.shareData = shareData;
        View view = View.inflate(context, R.layout.dialog_share_collage, null);
        // The panel cannot be cancelled, so the back key does not close it. Only an item click,
        // the handler set through setCloseListent or a caller's dismiss can close it.
        dialog = new CustomDialog(context, view, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        cloaseIv = view.findViewById(R.id.close_iv);
        numTv = view.findViewById(R.id.num_tv);
        // A span count of 3 lays the three items out as a single row. The variable is typed as
        // LinearLayoutManager, which GridLayoutManager extends, so setOrientation still applies.
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        list.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));
        // SHARE_MEDIA.MORE is not a real share platform here; it marks the copy-link item, and the
        // click handler checks for it.
        list.add(new ShareItem("复制链接", R.mipmap.share_icon_link, SHARE_MEDIA.MORE));
        shareAdapter = new ShareAdapter(list);
        shareAdapter.bindToRecyclerView(recyclerView);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem shareItem = shareAdapter.getData().get(position);
                if (SHARE_MEDIA.MORE == shareItem.getShareType()) {
                    // When no ShareData was supplied, an empty string is copied, and the success
                    // toast still appears.
                    copyToClipboard(context, shareData != null ? shareData.getShareUrl() : "");
                } else {
                    // The context is cast to Activity here, so this dialog must be built with an
                    // Activity for the platform items to work.
                    ShareUtils.share((Activity) context, shareItem.getShareType(), shareData, shareListener);
                }
                // The panel closes after both branches, including after the asynchronous share
                // call has started.
                dismiss();
            }
        });
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null)
            dialog.setCancelable(cancel);
    }

    /**
     * The close icon has no handler of its own. Without this setter, the non-cancelable panel
     * closes only through an item click or a caller's dismiss.
     */
    public void setCloseListent(View.OnClickListener click) {
        if (cloaseIv != null)
            cloaseIv.setOnClickListener(click);
    }

    public void setShareListener(UMShareListener listener) {
        shareListener = listener;
    }

    /**
     * 复制文本信息至剪贴板
     */
    public static void copyToClipboard(Context mContext, String strInfo) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", strInfo);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("复制链接成功");
    }

}
