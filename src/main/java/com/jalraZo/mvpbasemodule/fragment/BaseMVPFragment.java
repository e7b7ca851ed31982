/*
 * Creates the subclass's presenter on the first view creation and keeps it across later view
 * rebuilds. Until onDestroy, the fragment's lifecycle, result and permission callbacks are
 * forwarded to it. If initDaggerPresenter returns null, every forward becomes a no-op.
 */
package com.jalraZo.mvpbasemodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.jalraZo.mvpbasemodule.mvp.IView;

import java.util.List;

/**
 * Fragment with a presenter: initDaggerPresenter builds it once, before the first
 * onCreateView(Bundle), and the fragment's lifecycle, results and permission results are passed on
 * to it.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment implements IView {
    private P presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter outlives the view. When the view is rebuilt, for example after a
        // back-stack return, the presenter is already set, so neither initDaggerPresenter nor
        // presenter.onCreate runs again. If initDaggerPresenter returned null, the next
        // onCreateView calls it again.
        boolean first = presenter == null;
        if (first) presenter = initDaggerPresenter();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // presenter.onCreate runs after super.onCreateView has built the view, and it receives the
        // same savedInstanceState.
        if (first && presenter != null) presenter.onCreate(savedInstanceState);
        return view;
    }

    public abstract P initDaggerPresenter();

    public P getPresenter() {
        return presenter;
    }

    /** Hides the soft keyboard from the focused view of the host activity. */
    protected void hideSoftKeyboard() {
        // getActivity is null while the fragment is not attached, and then there is no window to
        // hide the keyboard from.
        if (getActivity() == null) {
            return;
        }
        View view = getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle forward runs after the superclass's own handling.
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to onDestroy rather than to the view's lifecycle, so the presenter lives as long as
        // the fragment object.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass handles the results first, and then the presenter gets the same arrays.
        if (presenter != null) presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (presenter != null) presenter.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (presenter != null) presenter.onPermissionsDenied(requestCode, perms);
    }
}
