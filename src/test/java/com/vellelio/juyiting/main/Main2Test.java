/*
 * Opens the second main screen through its route and checks five behaviours. Its rl_home button
 * opens the message page with the answered message and an unread badge. A 401 answer to the user
 * request leaves the user set before it. A vip banner opens the vip web page. A MALL_CLASS event
 * makes the mall ask for that category. A ninth category, picked in the sort tab's left list,
 * shows in the right list. Each test answers its requests before routing and then runs the main
 * looper with idle before it asserts.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.activity.X5WebActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.MFragmentPagerAdapter;
import com.vellelio.juyiting.fragment.main2.NewMallFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The second main screen: its message tab ("/main/mine") shows the user's messages and their unread count; its 分类 tab its
 * categories; its mall asks for the category picked.
 */
public class Main2Test extends AppTestBase {

    @Test
    public void messageTabShowsTheMessages() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/message",
                "{\"objects\":[{\"title\":\"订单已发货\",\"content\":\"您的拍品已发出\",\"detailType\":1}]}");
        Main2Activity main = route("/visitor/main2", new Bundle());

        // On this screen rl_home moves the pager to page 3, where the message fragment sits.
        main.findViewById(R.id.rl_home).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.main_page);
        assertEquals(3, pager.getCurrentItem());
        // The fragment is taken from the pager's adapter. Its list is laid out at 720x1280 so the
        // first row is bound before its texts are read.
        RecyclerView list = ((MFragmentPagerAdapter) pager.getAdapter()).getMessageFragment().getView()
                .findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("订单已发货", text(list, R.id.title_tv));
        assertEquals("您的拍品已发出", text(list, R.id.content_tv));
        // With exactly one message answered, the badge in the window must read 1.
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.message_count_tv));
    }

    @Test
    public void refusedUserDataKeepsTheUserLoadedBefore() throws Exception {
        logIn();
        // A user with the nickname tester is put in place before the screen asks /api/v2/my. The
        // answer is a 401 with null data, so the assertions require both that the request was made
        // and that this user is not replaced.
        APP.getInstance().onlySetUser(new com.google.gson.Gson().fromJson(
                "{\"user\":{\"id\":\"u1\",\"nickname\":\"tester\"}}", com.vellelio.juyiting.bean.UserData.class));
        answer("GET", "/api/v2/my", "{\"code\":401,\"message\":\"登录已过期\",\"data\":null}");
        route("/visitor/main2", new Bundle());

        assertNotNull(backend.last("GET", "/api/v2/my"));
        assertEquals("tester", APP.getInstance().getUser_2().getUser().getNickname());
    }

    @Test
    public void vipBannerOpensTheVipPageForAVisitor() throws Exception {
        // No logIn here. A banner whose MUri carries type=myVip must open X5WebActivity at the vip
        // page with system=Android.
        answer("GET", "/api/v2/home/iconConfig", ok("{\"banners\":[{\"MImgKey\":\"b1.jpg\",\"MUri\":\"yfg://m.native.com?type=myVip\"}]}"));
        Main2Activity main = route("/visitor/main2", new Bundle());

        NewMallFragment mall = null;
        // Keeps the last NewMallFragment found. If there is none, mall stays null and the next
        // line throws.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof NewMallFragment) mall = (NewMallFragment) each;
        }
        RecyclerView list = mall.getView().findViewById(R.id.rv_mall);
        // Exact width and an AT_MOST height of 4000 let the list size itself to its content, so
        // the banner header is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // The banner's first child is treated as its ViewPager, and the pager's first page is
        // clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner_mall)).getChildAt(0);
        banner.getChildAt(0).performClick();
        idle();

        Intent next = nextStarted(main);
        assertEquals(X5WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("yftdwap/user/vip/myVip.html?system=Android"));
    }

    @Test
    public void mallCategoryPickAsksForThatCategory() throws Exception {
        route("/visitor/main2", new Bundle());
        // Posting MALL_CLASS with a ChildrenClass keyed k1 acts as a category pick. The mall must
        // then request the auction-goods list with categoryId k1.
        EventBus.getDefault().post(new CommonEvent(EventConfig.MALL_CLASS, new ChildrenClass("书画", "k1")));
        idle();

        assertEquals("k1", backend.last("GET", "/api/v2/auction-goods/list").query("categoryId"));
    }

    @Test
    public void sortTabShowsACategoryPastTheEighth() throws Exception {
        // Builds nine categories, c1 to c9, named 类1 to 类9, each with one child k1 to k9. The
        // ninth, at position 8, lies past the first eight.
        StringBuilder categories = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            categories.append(i == 1 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"name\":\"类").append(i)
                    .append("\",\"children\":[{\"id\":\"k").append(i).append("\",\"name\":\"子").append(i).append("\"}]}");
        }
        answer("GET", "/api/v2/categories/allNew", "{\"code\":200,\"data\":[" + categories + "]}");
        Main2Activity main = route("/visitor/main2", new Bundle());
        main.findViewById(R.id.rl_sort).performClick();
        idle();

        RecyclerView left = main.findViewById(R.id.first_list);
        // Scrolls first so that position 8 has a view holder. Without the scroll,
        // findViewHolderForAdapterPosition may return null.
        left.scrollToPosition(8);
        idle();
        left.findViewHolderForAdapterPosition(8).itemView.performClick();
        idle();
        RecyclerView right = main.findViewById(R.id.second_list);
        List<String> shown = new ArrayList<>();
        // Collects the class_name text of every laid-out child of the right list, skipping
        // children without that view. The assertion message prints what was shown.
        for (int i = 0; i < right.getChildCount(); i++) {
            View name = right.getChildAt(i).findViewById(R.id.class_name);
            if (name != null) shown.add(((TextView) name).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("类9"));
    }
}
