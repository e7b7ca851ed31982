/*
 * Handles a click on a permission rationale dialog. The first action requests the permissions
 * directly, any other action reports them all as denied, and the dialog is closed afterwards.
 */
package com.jalraZo.mvpbasemodule.permissions;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class OnPermissionClickListener implements QMUIDialogAction.ActionListener {
    private Object mHost;
    private EasyPermissions.PermissionCallbacks callbacks;
    private int requestCode;
    private String[] permissions;

    public OnPermissionClickListener(
            Object host, EasyPermissions.PermissionCallbacks callbacks, int requestCode,
            String[] permissions) {
        mHost = host;
        this.callbacks = callbacks;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        //点击第一个目录申请权限
        if (index == 0) {
            PermissionHelper helper;
            // Builds an EasyPermissions helper that matches the host type, so the request goes
            // through the same component that receives the result.
            if (mHost instanceof Fragment) {
                helper = PermissionHelper.newInstance((Fragment) mHost);
            } else if (mHost instanceof android.app.Fragment) {
                helper = PermissionHelper.newInstance((android.app.Fragment) mHost);
            } else if (mHost instanceof Activity) {
                helper = PermissionHelper.newInstance((Activity) mHost);
            } else {
                // Any other host fails here, before the dialog is dismissed.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
            // Asks without another rationale, since the user has just accepted this one.
            helper.directRequestPermissions(requestCode, permissions);
        } else {
            notifyPermissionDenied();
        }
        dialog.dismiss();
    }

    private void notifyPermissionDenied() {
        if (callbacks != null) {
            // Wraps the array as a fixed-size list; with no callbacks the denial goes unreported,
            // but the dialog still closes.
            callbacks.onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }
    }
}
