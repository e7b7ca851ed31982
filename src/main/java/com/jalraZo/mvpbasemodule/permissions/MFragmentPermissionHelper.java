/*
 * EasyPermissions helper for a BaseFragment host. Requests go through the fragment so results
 * reach BaseFragment.onRequestPermissionsResult, and the rationale uses the module's dialog with
 * the same two actions as the activity helper.
 */
package com.jalraZo.mvpbasemodule.permissions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.R;
import com.jalraZo.mvpbasemodule.dialog.IOSDialogBuilder;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;

import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;

public class MFragmentPermissionHelper extends BaseSupportPermissionsHelper<BaseFragment> {

    public MFragmentPermissionHelper(@NonNull BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the host's child fragment manager rather than the activity's.
        return getHost().getChildFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        // Calling the fragment's own requestPermissions routes the result to the fragment rather
        // than only to the activity.
        getHost().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void showRequestPermissionRationale(@NonNull String rationale,
                                               @StringRes int positiveButton, @StringRes int negativeButton, int requestCode,
                                               @NonNull String... perms) {
        // The first action requests the permissions directly through OnPermissionClickListener,
        // and the second reports denial to the fragment; touching outside cannot close the dialog.
        new IOSDialogBuilder(getContext())
                .setTitle(R.string.on_permissions_title)
                .setContent(rationale)
                .addAction(positiveButton, new OnPermissionClickListener(getHost(), getHost(), requestCode, perms))
                .addAction(0, negativeButton, QMUIDialogAction.ACTION_PROP_NEGATIVE, new OnPermissionClickListener(getHost(), getHost(), requestCode, perms))
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    public Context getContext() {
        // Dialogs need the hosting activity; this is null while the fragment is not attached.
        return getHost().getActivity();
    }
}
