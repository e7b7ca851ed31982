/*
 * Lifecycle callbacks a presenter receives from its view; the extended interface adds
 * EasyPermissions' granted and denied callbacks, so permission outcomes can reach the presenter.
 */
package com.jalraZo.mvpbasemodule.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

public interface IPresenter extends EasyPermissions.PermissionCallbacks {
    /**
     * bundle中拿取参数
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 返回键点击事件处理
     *
     * @return true:终止后续事件分发,false:继续后续的事件分发
     */
    boolean onBackPress();


}
