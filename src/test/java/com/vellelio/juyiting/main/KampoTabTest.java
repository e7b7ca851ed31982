package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 鉴宝 tab of the main screen lists the recommended experts once. */
public class KampoTabTest extends AppTestBase {

    @Test
    public void kampoTabAsksForItsExpertsOnce() throws Exception {
        answer("GET", "/api/appraiser/recom", ok("[{\"id\":\"p1\",\"realname\":\"王鉴\"},{\"id\":\"p2\",\"realname\":\"李鉴\"}]"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = open(MainActivity.class, nextStarted(open(SplashActivity.class, launch)));

        main.findViewById(R.id.rl_kampo).performClick();
        idle();

        assertEquals(1, backend.requests("GET", "/api/appraiser/recom").size());
        RecyclerView experts = main.findViewById(R.id.kampo_recycle_view);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) experts.getAdapter()).getData().size());
    }
}
