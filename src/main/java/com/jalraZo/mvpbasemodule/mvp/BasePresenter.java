/*
 * Presenter base bound to one view, reaching the context, launch intent and permission requests
 * through the IView rather than through Android classes. Every lifecycle, activity-result and
 * permission callback is an empty default, so subclasses override only what they need.
 */
package com.jalraZo.mvpbasemodule.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class BasePresenter<T extends IView> implements IPresenter {
    private T iView;

    public BasePresenter(T iView) {
        this.iView = iView;
    }

    public T getView() {
        return iView;
    }

    public Context getContext() {
        // Delegates to the view, so the presenter must be built with a non-null view.
        return iView.getContext();
    }

    @Nullable
    public Intent getIntent() {
        return iView.getIntent();
    }

    public void requestPermissions(String rationale, int requestCode, String... perms) {
        iView.requestPermissions(rationale, requestCode, perms);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onBackPress() {
        // False by default, so the back press still reaches the host's normal handling.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
