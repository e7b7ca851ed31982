/*
 * Drives the search route through its EditText. A search action sends the typed words and lists
 * the answered shops. One Enter key press, down and up, sends exactly one request. Blank text
 * shows a toast and sends none. Two tests answer thirty shops and scroll so that rows are rebound
 * in recycled holders, then check the follow label: a shop answered as followed shows 已关注 and a
 * tap posts nothing. A shop followed by a tap keeps 已关注 after scrolling away and back, and tapping
 * it again sends no second follow. searchedShopList shares the search for 店 and the fixed layout.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search screen: a typed search asks the backend and lists what it answers; an empty one is refused; a shop followed stays followed. */
public class SearchTest extends AppTestBase {

    @Test
    public void searchSendsWordsAndListsTheShops() throws Exception {
        answer("GET", "/api/v2/shop/home/search",
                "{\"code\":200,\"data\":[{\"user_uuid\":\"u9\",\"shop_name\":\"墨香斋\",\"fans_num\":3}]}");
        SearchActivity search = route("/visitor/search", new Bundle());
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("墨香");
        // Fires the editor action the keyboard's search key sends.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals("墨香", backend.last("GET", "/api/v2/shop/home/search").query("words"));
        RecyclerView list = search.findViewById(R.id.rv_content);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("墨香斋", text(list.getChildAt(0), R.id.search_store_name));
    }

    @Test
    public void tapOnAFollowedShopScrolledIntoViewFollowsNobody() throws Exception {
        logIn();
        StringBuilder shops = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            shops.append(i == 0 ? "" : ",").append("{\"user_uuid\":\"u").append(i).append("\",\"shop_name\":\"店")
                    .append(i).append("\",\"is_attention\":").append(i == 29).append("}");
        }
        answer("GET", "/api/v2/shop/home/search", "{\"code\":200,\"data\":[" + shops + "]}");
        RecyclerView list = searchedShopList();
        // Thirty scrolls of 200 pixels bring row 29 into view in a holder that earlier showed an
        // unfollowed row.
        for (int i = 0; i < 30; i++) list.scrollBy(0, 200);

        View followed = list.findViewHolderForAdapterPosition(29).itemView;
        assertEquals("已关注", text(followed, R.id.search_attention_tv));
        followed.findViewById(R.id.search_attention_tv).performClick();
        idle();
        // No follow request may be sent for a shop that is already followed.
        assertTrue(backend.requests("POST", "/api/attention/ok").isEmpty());
    }

    @Test
    public void followedShopScrolledAwayAndBackStaysFollowed() throws Exception {
        logIn();
        StringBuilder shops = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            shops.append(i == 0 ? "" : ",").append("{\"user_uuid\":\"u").append(i).append("\",\"shop_name\":\"店").append(i).append("\"}");
        }
        answer("GET", "/api/v2/shop/home/search", "{\"code\":200,\"data\":[" + shops + "]}");
        // The follow request is answered so that the tap on row 0 succeeds.
        answer("POST", "/api/attention/ok", ok("{\"id\":\"a1\"}"));
        RecyclerView list = searchedShopList();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_attention_tv).performClick();
        idle();
        // Scrolls down and then back up by the same total, so row 0 is bound again in a recycled
        // holder.
        for (int i = 0; i < 30; i++) list.scrollBy(0, 200);
        for (int i = 0; i < 30; i++) list.scrollBy(0, -200);

        View followed = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已关注", text(followed, R.id.search_attention_tv));
        followed.findViewById(R.id.search_attention_tv).performClick();
        idle();
        // Exactly one follow request, the first tap's. The tap after scrolling back must not send
        // a second one.
        assertEquals(1, backend.requests("POST", "/api/attention/ok").size());
    }

    @Test
    public void enterKeySearchesOnce() throws Exception {
        answer("GET", "/api/v2/shop/home/search", "{\"code\":200,\"data\":[]}");
        SearchActivity search = route("/visitor/search", new Bundle());
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("墨香");
        // Both the down and the up event of Enter are dispatched, yet only one search request may
        // result.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();

        assertEquals(1, backend.requests("GET", "/api/v2/shop/home/search").size());
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        SearchActivity search = route("/visitor/search", new Bundle());
        EditText edit = search.findViewById(R.id.et_search);
        // Text of spaces only counts as empty: the toast 请输入搜索内容！ appears and no search request is
        // sent.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("GET", "/api/v2/shop/home/search").isEmpty());
    }

    /** Searches 店 on the search screen and lays out its shop list on a 720x1280 screen. */
    private RecyclerView searchedShopList() throws Exception {
        SearchActivity search = route("/visitor/search", new Bundle());
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText("店");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        RecyclerView list = search.findViewById(R.id.rv_content);
        // Exact 720x1280 specs bound the list's height, so only the rows that fit are laid out and
        // the scrolling tests rebind rows as they scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }
}
