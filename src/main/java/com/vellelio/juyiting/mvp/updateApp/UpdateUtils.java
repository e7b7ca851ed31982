/*
 * Static helpers for app update checks and the notification-permission prompt. updateApp
 * configures the update library to GET the check endpoint, turns the server JSON into an
 * UpdateAppBean by comparing the server versionCode with the installed one, and shows the
 * library's dialog when an update is offered. getVersionCode and getVersionName read the installed
 * package info. showTips opens a dialog leading to system notification settings when notifications
 * are off, throttled by a timestamp kept in SharedPreferences.
 */
package com.vellelio.juyiting.mvp.updateApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.UpdateBeanVo;
import com.vellelio.juyiting.utils.NotificationsUtils;
import com.vellelio.juyiting.utils.UpdateAppHttpUtil;
import com.vellelio.juyiting.widget.dialog.SystemPushDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新工具类
 */
public class UpdateUtils {
    /**
     * Passed as the type argument of updateApp; with this value nothing is shown when no update is
     * found.
     */
    public static final int HOME_TYPE = 0;//home页检测更新
    /**
     * Only this value makes noNewApp show a toast, either "up to date" or "check failed".
     */
    public static final int SETTING_TYPE = 1;//setting页检测更新，无新版本时提示

    //检测更新
    public static void updateApp(final Activity activity, final int type) {
        // Downloaded APKs go to the root of external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The check is a GET, because setPost is false, to HOST plus api/app/check, with the
        // single parameter type=android.
        String url = Contain.HTTPCONFIG.HOST + "api/app/check";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "android");
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(activity)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                .setPost(false)
                .setParams(paramsMap)
                //设置头部topban背景的图片资源
                .setTopPic(R.mipmap.home_img_update)
                .setThemeColor(0xffffac5d)
                //这个属性是设置下载的apk存放的地址，非必要设置
                .setTargetPath(path)
                //在忽略此版本复选框选中点击了确认的监听，返回apk 版本信息
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                })
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    // Set only when parseJson throws. noNewApp reads it to tell a failed check
                    // apart from an app that is already current. Each updateApp call creates a new
                    // callback, so the flag is per check.
                    private boolean parseFailed;

                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            UpdateBeanVo beanVo = JSON.parseObject(json, UpdateBeanVo.class);
                            int sysVersion = getVersionCode(activity);
                            // A versionCode that is not numeric, or a missing data object, throws
                            // here and lands in the catch, which marks the check as failed.
                            int apkVersion = Integer.parseInt(beanVo.getData().getVersionCode());
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(apkVersion > sysVersion ? (beanVo.getData().getUpdate() ? "Yes" : "NO") : "NO")
                                    //（必须）新版本号，
                                    .setNewVersion(beanVo.getData().getNew_version())
                                    //（必须）下载地址
                                    .setApkFileUrl(beanVo.getData().getApk_file_url())
                                    .setUpdateLog(beanVo.getData().getUpdate_log().replace("\\n", "\n"))
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(beanVo.getData().getTarget_size() + "M")
                                    .setConstraint(beanVo.getData().isConstraint())
                                    .setNewMd5(beanVo.getData().getNew_md5());
                        } catch (Exception e) {
                            parseFailed = true;
                            e.printStackTrace();
                        }
                        // Returned even after a parse failure, in which case the bean keeps
                        // whatever fields were set before the exception.
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's update dialog, which uses the top picture, theme
                        // color and target path configured above.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void noNewApp(String error) {
                        // On the home screen a missing update stays silent; only the settings
                        // screen shows a toast.
                        if (type == SETTING_TYPE)
                            ToastUtils.showShort(parseFailed ? "检查更新失败" : "无需更新\n当前已是最新版本");
                    }
                });
    }

    /**
     * 通过包管理器获取versionCode
     *
     * @param ctx 上下文
     * @return int 返回版本号
     */
    public static int getVersionCode(Context ctx) {
        // Stays 0 if the package lookup fails, so any server versionCode of 1 or more counts as
        // newer.
        int versionCode = 0;
        try {
            // 通过包管理器获得指定包名的包信息
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    "com.vellelio.juyiting", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Prompts at most once per Constants.PERIOD_DAY days, and only while notifications are
     * disabled for the app.
     */
    public static void showTips(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!NotificationsUtils.isNotificationEnabled(activity.getApplicationContext())) {
            // The time the prompt was last shown, stored in the SharedPreferences file "KEY". The
            // default of 0 means the first check always exceeds the interval.
            long lastTime = SPUtils.getInstance("KEY").getLong(Constants.SHOW_SYSTEM_PUSH, 0);
            long time = System.currentTimeMillis();
            long interval = time - lastTime;
            // Converts days to milliseconds. For example, a PERIOD_DAY of 3 gives 3 * 24 * 3600 *
            // 1000 = 259,200,000 ms.
            long diff = Constants.PERIOD_DAY * 24 * 3600 * 1000;
            if (interval > diff) {
                // The timestamp is saved only when the dialog is actually shown, so a finishing
                // activity does not use up the interval.
                if (!activity.isFinishing()) {
                    showNotificationDialog(activity);
                    SPUtils.getInstance("KEY").put(Constants.SHOW_SYSTEM_PUSH, time);
                }
            }
        }
    }

    /**
     * Returns an empty string when the context is null or the package cannot be found.
     */
    public static String getVersionName(Context context) {
        String name = "";
        if (context != null) {
            try {
                name = context.getPackageManager().getPackageInfo(
                        "com.vellelio.juyiting", 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    private static void showNotificationDialog(Activity activity) {
        SystemPushDialog dialog = new SystemPushDialog(activity);
        dialog.show();
        // The left button only closes the dialog; the right one closes it and opens system
        // settings.
        dialog.setOnLeftListent(v -> dialog.dismiss());
        dialog.setOnRightListent(v -> {
            dialog.dismiss();
            Intent localIntent = new Intent();
            // API 26 and above opens the app details page. API 21 to 25 opens notification
            // settings, with the package name and uid passed as extras. Older versions fall back
            // to the app details page.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT >= 21) {
                // android 5.0-7.0
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", activity.getPackageName());
                localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                // 其他
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(localIntent);
        });
    }
}
