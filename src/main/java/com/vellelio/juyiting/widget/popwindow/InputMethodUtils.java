/*
 * Static helpers that show, hide and query the soft keyboard through InputMethodManager. The
 * View-based calls act on the given view, the EditText calls also give it focus or use its window
 * token, and the Activity calls go through the focused view of the window. The delayed variant
 * posts the plain show call to a Handler.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {
    
    
    /** 
     * Show the input method panel 
     */  
    public static void showInputMethod(View v) {  
        InputMethodManager imm = (InputMethodManager) v.getContext()  
                .getSystemService(Context.INPUT_METHOD_SERVICE);  
        if (imm != null) {  
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);  
        }  
    }  
  
    /** 
     * Show the input method panel 
     */  
    public static void showInputMethod(Context context) {  
        InputMethodManager imm = (InputMethodManager) context  
                .getSystemService(Context.INPUT_METHOD_SERVICE);  
        // Shows the keyboard for the focused view of an Activity. Otherwise it falls back to a
        // toggle, so if the keyboard is already up that call hides it.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, 0);
            return;
        }
        imm.toggleSoftInput(0,  
                InputMethodManager.HIDE_NOT_ALWAYS);  
    }  
  
    /** 
     * Delay to show the input method panel 
     */  
    public static void showInputMethod(final View v, long delayMillis) {  
        // The Handler is bound to the calling thread's Looper, so this must be called on a thread
        // that has one, usually the main thread.
        new Handler().postDelayed(new Runnable() {  
  
            @Override  
            public void run() {  
                showInputMethod(v);  
            }  
        }, delayMillis);  
    }  
  
    /** 
     * 强制弹出软键盘 
     */
    public static void openKeybord(EditText editText, Context context)
    {
        // Focus is forced first, because showSoftInput acts on the view that has input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        // Also toggles with SHOW_FORCED, so the keyboard is shown even where showSoftInput alone
        // had no effect.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

    }
    
    /**
     * 强制隐藏软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager)context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the EditText must be attached to a window for the
        // hide to apply.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 自动收回键盘
     */
    public static void hintKeyboard(Activity activity){
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点&& view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null){
            //拿到view的token 不为空
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 判断软键盘是否弹起 true:弹起，false:未弹起
     */
    public static boolean isSoftInputShow(Activity activity) {
        // The result is inferred from input method state and window focus: it is true whenever the
        // decor view exists, the manager is active and some view has focus.
        return activity.getWindow().peekDecorView() != null && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && activity.getWindow().getCurrentFocus() != null;
    }
}
