/*
 * Static helpers used across screens: two one-second click debouncers, a clipboard copy with a
 * confirmation toast, and switching which of two launcher activities is enabled. Each debouncer
 * keeps its last-call time in a static field, so all callers of the same method share one timer.
 * For states 0 to 2, changeLuncher disables the outgoing entry before enabling the incoming one;
 * the helpers skip the write when the component is already in that state.
 */
package com.vellelio.juyiting.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ToastUtils;

public class CommonUtils {
    /**
     * Reassigned on every changeLuncher call and read only within that call chain.
     */
    private static ComponentName defaultComponent;
    private static ComponentName newComponent;
    private static PackageManager packageManager;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first call's offset is the whole epoch time and it returns false.
     */
    private static long lastClickTime;
    private static long lastSecondClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long offset = currentTime - lastClickTime;
        boolean flag = false;
        if (offset < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated whether or not the click counted as fast, so taps 900 ms apart keep returning
        // true: the gap is measured from the previous tap, not the last accepted one.
        lastClickTime = currentTime;
        return flag;
    }

    /**
     * Same check with its own timestamp, so a second control can be debounced without resetting
     * the first.
     */
    public static boolean isSecondFastClick() {
        long currentTime = System.currentTimeMillis();
        long offset = currentTime - lastSecondClickTime;
        boolean flag = false;
        if (offset < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastSecondClickTime = currentTime;
        return flag;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }

    /**
     * 切换启动图标：
     * state 为 0 或 1 时启用默认入口（ADActivity），
     * state 为 2 时启用新入口（newsLuncherActivity），
     * 其他值不做处理。
     */
    public static void changeLuncher(Context context, final int state) {
        defaultComponent = new ComponentName(context, "com.vellelio.juyiting.activity.ADActivity");
        newComponent = new ComponentName(context, "com.vellelio.juyiting.newsLuncherActivity");
        packageManager = context.getPackageManager();
        switch (state) {
            case 0:
            case 1:
                disableComponent(newComponent, packageManager);
                enableComponent(defaultComponent, packageManager);
                break;
            case 2:
                disableComponent(defaultComponent, packageManager);
                enableComponent(newComponent, packageManager);
                break;
        }

    }

    private static void enableComponent(ComponentName componentName, PackageManager packageManager) {
        // A component never toggled reports COMPONENT_ENABLED_STATE_DEFAULT, which is not ENABLED,
        // so it gets an explicit setting; DONT_KILL_APP keeps the app process running after the
        // change.
        int state = packageManager.getComponentEnabledSetting(componentName);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        } else {//未打开
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    , PackageManager.DONT_KILL_APP);
        }
    }

    private static void disableComponent(ComponentName componentName, PackageManager packageManager) {
        int state = packageManager.getComponentEnabledSetting(componentName);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        } else {
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    , PackageManager.DONT_KILL_APP);
        }
    }

}
