/*
 * Gives each activity that extends it the same setup and teardown. onCreate registers it with
 * SwipeBackHelper and AppManager and builds the tip presenter, and onPostCreate finishes the
 * swipe-back setup. onDestroy closes any loading tip and unregisters the activity before calling
 * super. Tip calls go to the ViewStatusTipPresenter. Permission requests go out through
 * EasyPermissions, and their results come back through onRequestPermissionsResult to
 * onPermissionsGranted or onPermissionsDenied.
 */
package com.jalraZo.mvpbasemodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalraZo.mvpbasemodule.R;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.ViewStatusTipPresenter;
import com.jalraZo.mvpbasemodule.permissions.IMVPViewPermissions;
import com.jalraZo.mvpbasemodule.permissions.MActivityPermissionHelper;
import com.jalraZo.mvpbasemodule.utils.AppManager;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base activity: registers itself in AppManager and SwipeBackHelper (swipe from the edge to close),
 * shows status tips through ViewStatusTipPresenter, and asks for permissions through
 * EasyPermissions with the module's rationale dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements IViewStatusTip,
        EasyPermissions.PermissionCallbacks, IMVPViewPermissions {
    /**
     * Created in onCreate, so the tip methods must not be called before super.onCreate has run.
     */
    private ViewStatusTipPresenter mTipPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
        mTipPresenter = new ViewStatusTipPresenter(this);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        // Any loading tip is closed first, while the activity is still alive. super.onDestroy runs
        // only after AppManager and SwipeBackHelper have released it.
        mTipPresenter.dismissLoging();
        AppManager.getInstance().removeActivity(this);
        SwipeBackHelper.onDestroy(this);
        super.onDestroy();
    }

    public void setSwipeBackEnable(boolean enable) {
        // Works only after onCreate has registered this activity with SwipeBackHelper.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(enable);
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showLoding(String tipWord, boolean cancelable) {
        mTipPresenter.showLoding(tipWord, cancelable);
    }

    @Override
    public ViewStatusTipPresenter showErrorDialog(String tipWord) {
        return mTipPresenter.showErrorDialog(tipWord);
    }

    @Override
    public ViewStatusTipPresenter showSuccessDialog(String tipWord) {
        return mTipPresenter.showSuccessDialog(tipWord);
    }

    @Override
    public ViewStatusTipPresenter showMessageDialog(String tipWord) {
        return mTipPresenter.showMessageDialog(tipWord);
    }

    @Override
    public void dismissLoging() {
        mTipPresenter.dismissLoging();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this object with the same requestCode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whether of one permission or of several, shows the same fixed error tip.
        showErrorDialog("权限申请失败");
    }

    @Override
    public void requestPermissions(String rationale, int requestCode, String... perms) {
        // When needed, the rationale is shown with the module's ok and cancel strings before the
        // system prompt. The answer comes back through onRequestPermissionsResult with this
        // requestCode.
        EasyPermissions.requestPermissions(new MActivityPermissionHelper(this), rationale,
                R.string.request_permissions_ok, R.string.request_permissions_cancel, requestCode, perms);
    }
}
