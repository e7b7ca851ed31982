/*
 * Tests the appraisal request screen at /root/my_kampo through its three tab fragments, each
 * holding an rv_content list. One test deletes an unpaid request and checks the trade id that is
 * posted. The other reaches the screen from the 我的 tab of MainActivity and checks that each tab
 * queries the appraisal endpoint with its own type and status and draws its first row.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.MyKampoActivity;
import com.vellelio.juyiting.fragment.mykampo.KampoCompleteFrag;
import com.vellelio.juyiting.fragment.mykampo.KampoUnIdentifyFrag;
import com.vellelio.juyiting.fragment.mykampo.KampoUnpaidFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.TreeMap;

import standin.BackendStandIn;

/** 行家说 (/root/my_kampo), from the 我的 tab: the user's appraisal requests, unpaid, waiting and done. */
public class MyKampoTest extends ArtScreens {

    /**
     * Looks the tab up by fragment class among those the fragment manager holds. It throws with
     * the class name instead of returning null, so a missing tab shows up plainly in the failure.
     */
    private static View firstRow(MyKampoActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return row((RecyclerView) f.getView().findViewById(R.id.rv_content), 0);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void deletingAnUnpaidRequestSendsItsTradeId() throws Exception {
        logIn();
        // The single unpaid order has orderId t1, and the delete is expected to send that same
        // value under the form name tradeId.
        answer("GET", "/api/v2/my/appraisal", "[{\"orderId\":\"t1\",\"questions\":\"Is this bowl Ming?\",\"amount\":\"30\"}]");
        MyKampoActivity screen = route("/root/my_kampo", new android.os.Bundle());
        firstRow(screen, KampoUnpaidFrag.class).findViewById(R.id.iv_delete).performClick();
        // The confirm dialog's tv_right goes on with the delete; the posted form is only read
        // after idle lets the request run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();

        assertEquals("t1", backend.last("POST", "/api/v2/my/appraisal/orderdel").form("tradeId"));
    }

    @Test
    public void threeTabsListTheirOwnAppraisalRequests() throws Exception {
        logIn();
        answer("GET", "/api/v2/my", ok("{\"user\":{\"id\":\"u1\",\"nickname\":\"tester\",\"type\":\"user\"},\"allNews\":{}}"));
        answer("GET", "/api/v2/my/appraisal", "[{\"questions\":\"Is this bowl Ming?\",\"amount\":\"30\",\"result\":\"真\"}]");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_me).performClick();
        idle();
        RecyclerView items = main.findViewById(R.id.rv_buyer_item);
        // Clicks the buyer menu row whose name_tv reads 行家说, which is what starts MyKampoActivity
        // below.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("行家说".equals(text(items.getChildAt(i), R.id.name_tv))) items.getChildAt(i).performClick();
        }
        MyKampoActivity screen = open(MyKampoActivity.class, nextStarted(main));

        assertEquals(3, ((android.support.design.widget.TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        // A TreeMap keeps keys sorted, so the expected string has a fixed order: completed,
        // noappraisal, nopay, each with its status. If a type were requested twice, only its last
        // status would be kept.
        Map<String, String> types = new TreeMap<>();
        for (BackendStandIn.Call call : backend.requests("GET", "/api/v2/my/appraisal")) {
            types.put(call.query("type"), call.query("status"));
        }
        assertEquals("{completed=did, noappraisal=did-not, nopay=did-not}", types.toString());
        assertEquals("￥30", text(firstRow(screen, KampoUnpaidFrag.class), R.id.tv_price));
        assertEquals("催一下", text(firstRow(screen, KampoUnIdentifyFrag.class), R.id.tv_to_rush));
        assertEquals("鉴定结果:真", text(firstRow(screen, KampoCompleteFrag.class), R.id.tv_result_tip));
    }
}
