// Stub of com.vector.update_app.UpdateAppManager (update-app library, not served for
// android.support): asks its HttpManager for the update check answer (GET or POST with the
// params), has the UpdateCallback parse it and tells it whether there is a new version. Its
// update dialog shows the version, size and change log; confirming has the HttpManager download
// the APK into the target path and then opens it for installing; declining (when not forced)
// tells the dialog listener.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean isPost;
    private final Map<String, String> mParams;
    private final int mTopPic;
    private final int mThemeColor;
    private final String mTargetPath;
    private final ExceptionHandler mExceptionHandler;
    private final IUpdateDialogFragmentListener mDialogListener;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        isPost = builder.isPost;
        mParams = builder.params;
        mTopPic = builder.topPic;
        mThemeColor = builder.themeColor;
        mTargetPath = builder.targetPath;
        mExceptionHandler = builder.exceptionHandler;
        mDialogListener = builder.dialogListener;
    }

    /** Runs the update check and tells the callback what it found. */
    public void checkNewApp(final UpdateCallback callback) {
        if (callback == null) {
            return;
        }
        // Missing settings become a noNewApp message here, while the library's Builder.build()
        // throws a NullPointerException for them.
        if (mActivity == null || mHttpManager == null || TextUtils.isEmpty(mUpdateUrl)) {
            callback.noNewApp("activity, httpManager and updateUrl must be set");
            return;
        }
        callback.onBefore();
        Map<String, String> params = mParams != null ? mParams : new HashMap<String, String>();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                if (result == null) {
                    callback.noNewApp("empty answer");
                    return;
                }
                try {
                    mUpdateApp = callback.parseJson(result);
                    if (mUpdateApp != null && mUpdateApp.isUpdate()) {
                        callback.hasNewApp(mUpdateApp, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        try {
            if (isPost) {
                mHttpManager.asyncPost(mUpdateUrl, params, httpCallback);
            } else {
                mHttpManager.asyncGet(mUpdateUrl, params, httpCallback);
            }
        } catch (Exception e) {
            handle(e);
        }
    }

    /** Shows the update dialog for the version the check found. */
    public void showDialogFragment() {
        if (mActivity == null || mActivity.isFinishing() || mUpdateApp == null) {
            return;
        }
        final UpdateAppBean bean = mUpdateApp;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setAdjustViewBounds(true);
            top.setImageResource(mTopPic);
            content.addView(top);
        }
        TextView info = new TextView(mActivity);
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        info.setPadding(pad, pad, pad, pad);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            text.append("新版本大小：").append(bean.getTargetSize()).append("\n\n");
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            text.append(bean.getUpdateLog());
        }
        info.setText(text);
        content.addView(info);

        // A plain AlertDialog stands in for the library's UpdateDialogFragment: it offers no
        // ignore-version choice and shows no download progress.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + (bean.getNewVersion() == null ? "" : bean.getNewVersion()) + "版本？")
                .setView(content)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (dialog, which) -> download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (mDialogListener != null) {
                    mDialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        AlertDialog dialog = builder.show();
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positive != null && mThemeColor != 0) {
            positive.setTextColor(mThemeColor);
        }
    }

    /** Has the HttpManager fetch the APK into the target path, then opens it for installing. */
    private void download(final UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "app.apk";
        }
        String path = mTargetPath != null ? mTargetPath : mActivity.getCacheDir().getAbsolutePath();
        try {
            // Downloads straight through the HttpManager, dropping progress and errors, where the
            // library runs the download in its DownloadService with a progress notification.
            mHttpManager.download(url, path, fileName, new HttpManager.FileCallback() {
                @Override
                public void onProgress(float progress, long total) {
                }

                @Override
                public void onError(String error) {
                }

                @Override
                public void onResponse(File file) {
                    install(file);
                }

                @Override
                public void onBefore() {
                }
            });
        } catch (Exception e) {
            handle(e);
        }
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            handle(e);
        }
    }

    private void handle(Exception e) {
        if (mExceptionHandler != null) {
            mExceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean isPost;
        private Map<String, String> params;
        private int topPic;
        private int themeColor;
        private String targetPath;
        private ExceptionHandler exceptionHandler;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.isPost = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
