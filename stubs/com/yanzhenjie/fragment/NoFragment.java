// Stand-in for com.yanzhenjie:fragment 1.0.1 (unserved by Maven Central), needed by com.yanzhenjie:album 2.0.2:
// a support Fragment hosted by CompatActivity, with a toolbar helper and fragment-for-result plumbing.
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class NoFragment extends Fragment {

    private Toolbar mToolbar;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResult;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private CompatActivity host() {
        return (CompatActivity) getActivity();
    }

    /**
     * Uses the toolbar as this page's bar: its menu is built by onCreateOptionsMenu and its item clicks go to
     * onOptionsItemSelected; the navigation button closes the page like the back key.
     */
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        if (toolbar == null) return;
        toolbar.getMenu().clear();
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitle(CharSequence title) {
        if (mToolbar != null) mToolbar.setTitle(title);
    }

    public void displayHomeAsUpEnabled(Drawable icon) {
        if (mToolbar != null) mToolbar.setNavigationIcon(icon);
    }

    public void displayHomeAsUpEnabled(int iconRes) {
        if (mToolbar != null) mToolbar.setNavigationIcon(iconRes);
    }

    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle argument) {
        return host().fragment(clazz, argument);
    }

    public void startFragment(NoFragment fragment) {
        host().startFragment(fragment);
    }

    /** Starts the fragment; when it is closed its result comes back to onFragmentResult(requestCode, ...). */
    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        fragment.setTargetFragment(this, requestCode);
        host().startFragment(fragment);
    }

    /** Called with the result of a fragment started by startFragmentForResult. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Bundle result) {
        mResultCode = resultCode;
        mResult = result;
    }

    int getResultCode() {
        return mResultCode;
    }

    Bundle getResult() {
        return mResult;
    }

    /** Closes this page as the back key would: pops it, or lets the activity close when it is the root. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }
}
