// Stand-in for com.yanzhenjie:fragment 1.0.1 (unserved by Maven Central), needed by com.yanzhenjie:album 2.0.2:
// an AppCompatActivity hosting NoFragment pages in the container fragmentLayoutId(), with its own back stack.
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatActivity extends AppCompatActivity {

    private final List<NoFragment> mFragmentStack = new ArrayList<>();

    /** Id of the view that holds the fragments. */
    protected abstract int fragmentLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        mFragmentStack.clear();
        super.onDestroy();
    }

    /** Creates a fragment of the given class with the given arguments. */
    @SuppressWarnings("unchecked")
    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle argument) {
        return (T) Fragment.instantiate(this, clazz.getName(), argument);
    }

    /** Shows the fragment on top of the stack, hiding the current one. */
    public void startFragment(NoFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!mFragmentStack.isEmpty()) transaction.hide(mFragmentStack.get(mFragmentStack.size() - 1));
        transaction.add(fragmentLayoutId(), fragment, fragment.getClass().getName() + mFragmentStack.size());
        transaction.commit();
        mFragmentStack.add(fragment);
    }

    /**
     * Pops the top fragment if there is one below it, delivering its result to the fragment that started it for
     * result. Returns false when only the root fragment (or none) is left.
     */
    public boolean onBackStackFragment() {
        if (mFragmentStack.size() <= 1) return false;
        NoFragment top = mFragmentStack.remove(mFragmentStack.size() - 1);
        NoFragment below = mFragmentStack.get(mFragmentStack.size() - 1);
        getSupportFragmentManager().beginTransaction().remove(top).show(below).commit();
        Fragment target = top.getTargetFragment();
        if (target instanceof NoFragment) {
            ((NoFragment) target).onFragmentResult(top.getTargetRequestCode(), top.getResultCode(), top.getResult());
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!onBackStackFragment()) super.onBackPressed();
    }
}
