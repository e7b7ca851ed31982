/*
 * What a presenter may ask of its view: a Context, the launch Intent, and permission requests.
 */
package com.jalraZo.mvpbasemodule.mvp;

import android.content.Context;
import android.content.Intent;

import com.jalraZo.mvpbasemodule.permissions.IMVPViewPermissions;

public interface IView extends IMVPViewPermissions {
    Context getContext();

    Intent getIntent();

}
