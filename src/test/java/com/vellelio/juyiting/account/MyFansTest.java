/*
 * Checks the fans screen, which is opened by route. It lists each fan with a follow toggle whose
 * label follows the isAttention flag, and tapping a toggle posts a follow and flips that row's
 * label. A second test covers an empty reply and a failed reply. Each test logs in, scripts the
 * replies it needs and only then routes, because routing is what triggers the load.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The fans list (/root/fans, 我的 → 粉丝): the follows list's sibling, with a follow-back toggle. */
public class MyFansTest extends AppTestBase {

    @Test
    public void fansAreListedAndOneIsFollowedBack() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/attention", ok("[{\"nickname\":\"Alice\",\"userId\":\"u5\",\"isAttention\":false},"
                + "{\"nickname\":\"Bob\",\"userId\":\"u6\",\"commentId\":\"c6\",\"isAttention\":true}]"));
        answer("POST", "/api/v2/attention/ok", ok("{\"id\":\"c5\",\"to\":\"u5\"}"));
        Activity screen = route("/root/fans", new Bundle());
        // The fans list uses the same endpoint as the follows list, and only the type query value
        // tells the two apart.
        assertEquals("fans", backend.last("GET", "/api/v2/my/attention").query("type"));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        String shown = LoginTest.texts(list);
        // Row texts are joined with "|" separators. So a fan with isAttention false shows the
        // follow prompt, and one with true shows the followed label.
        assertTrue(shown, shown.contains("Alice|+ 关注|") && shown.contains("Bob|已关注|"));

        list.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        idle();
        // The from id comes from the logged-in session, and the to id comes from the first row's
        // userId.
        assertEquals("u1", backend.last("POST", "/api/v2/attention/ok").form("from"));
        assertEquals("u5", backend.last("POST", "/api/v2/attention/ok").form("to"));
        // The label flips only after idle lets the POST reply be handled.
        assertEquals("已关注", text(list.getChildAt(0), R.id.tv_attention));
    }

    @Test
    public void emptyAnswerShowsTheEmptyViewAndAFailedOneToastsItsMessage() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/attention", ok("[]"));
        RecyclerView list = route("/root/fans", new Bundle()).findViewById(R.id.rv_content);
        // An empty array leaves one child in the list: the empty view, which carries a tips text.
        assertNotNull(list.getChildAt(0).findViewById(R.id.tips_tv));

        // The reply is replaced by a 500 whose body carries a message. The screen is then routed
        // afresh so it loads this reply, and the toast must show that message.
        answer("GET", "/api/v2/my/attention", "[{\"message\":\"服务繁忙\"}]");
        answerHeaders("GET", "/api/v2/my/attention", "Status: 500");
        route("/root/fans", new Bundle());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }
}
