package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.fragment.MFragmentPagerAdapter;

import org.junit.Test;

/** The second main screen: its message tab ("/main/mine") shows the user's messages and their unread count. */
public class Main2Test extends AppTestBase {

    @Test
    public void messageTabShowsTheMessages() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/message",
                "{\"objects\":[{\"title\":\"订单已发货\",\"content\":\"您的拍品已发出\",\"detailType\":1}]}");
        Main2Activity main = route("/visitor/main2", new Bundle());

        main.findViewById(R.id.rl_home).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.main_page);
        assertEquals(3, pager.getCurrentItem());
        RecyclerView list = ((MFragmentPagerAdapter) pager.getAdapter()).getMessageFragment().getView()
                .findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("订单已发货", text(list, R.id.title_tv));
        assertEquals("您的拍品已发出", text(list, R.id.content_tv));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.message_count_tv));
    }
}
