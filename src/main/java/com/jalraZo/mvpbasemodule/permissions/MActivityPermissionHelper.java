/*
 * EasyPermissions helper whose host is a BaseActivity. Requests go through ActivityCompat so
 * results arrive at the activity, and the rationale is shown with the module's IOSDialogBuilder.
 * Each rationale button gets an OnPermissionClickListener that uses the activity as both host and
 * callbacks.
 */
package com.jalraZo.mvpbasemodule.permissions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.R;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.jalraZo.mvpbasemodule.dialog.IOSDialogBuilder;

import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;

public class MActivityPermissionHelper extends BaseSupportPermissionsHelper<BaseActivity> {

    public MActivityPermissionHelper(@NonNull BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getHost().getSupportFragmentManager();
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public void showRequestPermissionRationale(@NonNull String rationale,
                                               @StringRes int positiveButton, @StringRes int negativeButton, int requestCode,
                                               @NonNull String... perms) {
        // The positive action is added first, matching the first-item check in
        // OnPermissionClickListener that requests the permissions directly; the other action
        // reports denial to the activity's onPermissionsDenied. Touching outside does not close
        // the dialog, so the user must choose one of the two.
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
        // The activity itself serves as the dialog context.
        return getHost();
    }
}
