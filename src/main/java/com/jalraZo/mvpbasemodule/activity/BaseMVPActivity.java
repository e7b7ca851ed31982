/*
 * Builds the subclass's presenter in onCreate and forwards the lifecycle, result, back-key and
 * permission callbacks to it once the base class has handled each one. initDaggerPresenter may
 * return null, and in that case every forward is skipped.
 */
package com.jalraZo.mvpbasemodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.jalraZo.mvpbasemodule.mvp.IView;

import java.util.List;

/**
 * Activity with a presenter: initDaggerPresenter builds it before onCreateView sets up the screen,
 * and the activity's lifecycle, results, back key and permission results are passed on to it.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements IView {
    private P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so the tips and swipe-back already exist. The presenter is
        // built before onCreateView, so the view setup can use getPresenter, and
        // presenter.onCreate runs after the view exists.
        presenter = initDaggerPresenter();
        onCreateView(savedInstanceState);
        if (presenter != null) presenter.onCreate(savedInstanceState);
    }

    public abstract void onCreateView(@Nullable Bundle savedInstanceState);

    public abstract P initDaggerPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after BaseActivity has closed any loading tip and
        // unregistered the activity.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If the presenter returns true from onBackPress, it consumes the key and the activity
        // stays. Otherwise the default back handling runs.
        if (presenter != null && presenter.onBackPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super hands the results to EasyPermissions, which calls the two overrides below. As a
        // result, the presenter sees both the raw results and the sorted grant and deny lists.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenter != null) presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (presenter != null) presenter.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // BaseActivity shows its error tip before the presenter is told of the denial.
        super.onPermissionsDenied(requestCode, perms);
        if (presenter != null) presenter.onPermissionsDenied(requestCode, perms);
    }
}
