// Stand-in for Umeng's WeChat callback activity (com.umeng.weixin.callback, not served by any
// registry). WeChat is not installed, so nothing ever calls back: the activity closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
