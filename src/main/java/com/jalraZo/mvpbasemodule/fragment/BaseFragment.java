/*
 * Base support-library fragment that builds its view through a subclass hook and hands status tips
 * and permission requests on to its host. The framework's onCreateView calls the abstract
 * onCreateView(Bundle), which must call setContentView so that mRootView is set before it is
 * returned. setContentView either wraps the root or flags it for status-bar insets, depending on
 * translucentFull. Loading and tip dialogs are delegated to a BaseActivity host. Permission
 * requests go through EasyPermissions with MFragmentPermissionHelper, and their results come back
 * through onRequestPermissionsResult.
 */
package com.jalraZo.mvpbasemodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.jalraZo.mvpbasemodule.R;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.ViewStatusTipPresenter;
import com.jalraZo.mvpbasemodule.permissions.IMVPViewPermissions;
import com.jalraZo.mvpbasemodule.permissions.MFragmentPermissionHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements IViewStatusTip, EasyPermissions.PermissionCallbacks,
        IMVPViewPermissions {
    /**
     * Root returned to the framework; it stays null until setContentView runs, so findViewById and
     * getContentView depend on that call.
     */
    private View mRootView;
    /**
     * Last layout passed to setContentView(int); it starts as the module's empty root layout.
     */
    @LayoutRes
    private int layoutId = R.layout.fragment_root_empt_layout;

    /**
     * Final, so subclasses cannot hook creation here; their setup belongs in onCreateView(Bundle).
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If the subclass hook never calls setContentView, mRootView is null and the fragment has
        // no view.
        onCreateView(savedInstanceState);
        return mRootView;
    }

    public abstract void onCreateView(@Nullable Bundle savedInstanceState);

    public void setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        // Inflates without a parent and hands the view to setContentView(View), which decides the
        // final root.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public void setContentView(View viewRoot) {
        // With translucentFull true, the content must handle the top inset itself, so
        // system-window fitting is turned off and a QMUIWindowInsetLayout takes the insets.
        if (translucentFull()) {
            // 状态栏
            if (viewRoot instanceof QMUIWindowInsetLayout) {
                // 如果这个布局本身是 QMUIWindowInsetLayout，那么它本身就可以处理 top inset
                viewRoot.setFitsSystemWindows(false);
                mRootView = viewRoot;
            } else {
                // 如果不是 QMUIWindowInsetLayout，主动添加一层 QMUIWindowInsetLayout 包裹它
                mRootView = new QMUIWindowInsetLayout(getActivity());
                // Here the wrapper, not viewRoot, becomes mRootView, and viewRoot is added inside
                // it filling both directions.
                mRootView.setFitsSystemWindows(false);
                ((QMUIWindowInsetLayout) mRootView).addView(viewRoot,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // In the non-translucent case the root fits system windows, so the platform pads it
            // clear of the status bar.
            viewRoot.setFitsSystemWindows(true);
            mRootView = viewRoot;
        }
        // Asks the window to dispatch insets again so the new fitsSystemWindows setting takes
        // effect; this needs an attached activity.
        QMUIViewHelper.requestApplyInsets(getActivity().getWindow());
    }

    /**
     * 是否是透明状态栏
     */
    protected boolean translucentFull() {
        // Subclasses return true to draw under a translucent status bar; setContentView reads this
        // each time it runs.
        return false;
    }

    public View getContentView() {
        return mRootView;
    }


    /**
     * Searches only inside mRootView; call it after setContentView, since a null root throws
     * NullPointerException.
     */
    public <T extends View> T findViewById(@IdRes int viewId) {
        return mRootView.findViewById(viewId);
    }


    @Override
    public void showLoding(final String tipWord, final boolean cancelable) {
        // Status tips are shown only when the host is a BaseActivity; any other host makes this a
        // no-op.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoding(tipWord, cancelable);
        }
    }

    @Override
    public ViewStatusTipPresenter showErrorDialog(final String tipWord) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showErrorDialog(tipWord);
        }
        // Null when the host is not a BaseActivity, so callers chaining on the result must check
        // for null.
        return null;
    }

    @Override
    public ViewStatusTipPresenter showSuccessDialog(final String tipWord) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showSuccessDialog(tipWord);
        }
        return null;
    }

    @Override
    public ViewStatusTipPresenter showMessageDialog(String tipWord) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showMessageDialog(tipWord);
        }
        return null;
    }

    @Override
    public void dismissLoging() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoging();
        }
    }

    /**
     * Builds a fresh Intent on each call and copies the fragment arguments in as extras, so
     * presenters read inputs the same way for fragments as for activities; with no arguments the
     * Intent is empty.
     */
    public Intent getIntent() {
        Intent intent = new Intent();
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which sorts the permissions and calls
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows a fixed error tip (permission request failed) through the host
        // activity.
        showErrorDialog("权限申请失败");
    }


    @Override
    public void requestPermissions(String rationale, int requestCode, String... perms) {
        // MFragmentPermissionHelper makes the rationale use the module's dialog and sends the
        // request through this fragment, so results return to onRequestPermissionsResult above;
        // the OK and cancel labels come from string resources.
        EasyPermissions.requestPermissions(new MFragmentPermissionHelper(this), rationale,
                R.string.request_permissions_ok, R.string.request_permissions_cancel, requestCode, perms);
    }
}
