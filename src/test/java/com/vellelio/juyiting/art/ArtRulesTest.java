/*
 * Checks the rules the art and appraisal screens enforce before acting. A missing ID photo, fewer
 * than four appraisal photos, a missing avatar and a wrong ID number each stop their step. The
 * appraisal order detail offers a different action for each list it was opened from. Refusals are
 * checked through the toast text and through no request being sent and no screen started. The
 * order tests share the order helper, which opens trade t1 with a given origin and detail reply.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.vellelio.juyiting.R;

import org.junit.Test;

/** The rules the art and appraisal jobs rest on: required photos and fields, and the appraisal order states. */
public class ArtRulesTest extends ArtScreens {

    @Test
    public void artistApplicationWithoutIdPhotoIsRefused() throws Exception {
        logIn();
        // Name, phone and ID number are filled, but no ID photo is added.
        Activity screen = route("/root/apply_artist", new Bundle());
        ((EditText) screen.findViewById(R.id.name_et)).setText("李白");
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.indentity_et)).setText("11010519491231002X");

        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        // The toast must be the app's id_pic_tips string, no apply request may be sent, and the
        // screen stays open.
        assertEquals(screen.getString(R.string.id_pic_tips), toast());
        assertTrue(backend.requests("POST", "/api/artist/apply").isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void appraisalRequestWaitsForAllFourRequiredPhotos() throws Exception {
        logIn();
        answer("GET", "/api/v2/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        Bundle extras = new Bundle();
        extras.putDouble("charge", 300);
        extras.putString("appraserid", "a1");
        Activity request = route("/root/registerKampo", extras);
        request.findViewById(R.id.category_layout).performClick();
        row((RecyclerView) request.findViewById(R.id.category_recycler), 0).performClick();
        ((EditText) request.findViewById(R.id.note_view)).setText("明代青花？");
        RecyclerView slots = request.findViewById(R.id.recyclerView);
        // Three of the four slots get photos after the category and note are set, so only the
        // photo count keeps the button off.
        for (int slot = 0; slot < 3; slot++) {
            row(slots, slot).performClick();
            chooseInDialog(1);
            pick(request, photo("vase" + slot + ".jpg"));
        }
        assertFalse(request.findViewById(R.id.commit_button).isEnabled());

        // The fourth photo alone turns the button on.
        row(slots, 3).performClick();
        chooseInDialog(1);
        pick(request, photo("vase3.jpg"));
        assertTrue(request.findViewById(R.id.commit_button).isEnabled());
    }

    @Test
    public void expertApplicationFirstStepRefusesWithoutAvatar() throws Exception {
        // Name and phone are filled, but no avatar is picked.
        Activity first = route("/visitor/professorApplyFirst", new Bundle());
        ((EditText) first.findViewById(R.id.et_name)).setText("王鉴");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800138000");

        first.findViewById(R.id.btn_next_step).performClick();
        idle();

        assertEquals("请上传您的头像", toast());
        // No next step may be started.
        assertNull(nextStarted(first));
    }

    @Test
    public void expertApplicationSecondStepRefusesAWrongIdNumber() throws Exception {
        Bundle extras = new Bundle();
        // Step two is opened on its own, with an empty ApplicationAppraisalBean under the key
        // bean.
        extras.putSerializable("bean", new com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean());
        Activity second = route("/visitor/professorApplySecond", extras);
        second.findViewById(R.id.iv_add_image).performClick();
        pick(second, photo("idcard.jpg"));
        ((EditText) second.findViewById(R.id.et_code)).setText("110105194912310021");

        second.findViewById(R.id.btn_submit).performClick();
        idle();

        assertEquals("请输入正确的身份证号码", toast());
        assertNull(nextStarted(second));
    }

    @Test
    public void unidentifiedOrderIsRushedOnlyOnce() throws Exception {
        logIn();
        // With isSend false the order can be rushed, and its action reads 催一下.
        Activity order = order("from_unidentify", "{\"questions\":\"何时鉴定？\",\"nickname\":\"王鉴\",\"isSend\":false}");
        assertEquals("催一下", text(order.getWindow().getDecorView(), R.id.tv_commit));
        assertEquals("指定专家", text(order.getWindow().getDecorView(), R.id.tv_style_desc));

        // Tapping twice must send a single message for tradeId t1, after which the label turns to
        // 已催促.
        order.findViewById(R.id.tv_commit).performClick();
        idle();
        order.findViewById(R.id.tv_commit).performClick();
        idle();

        assertEquals(1, backend.requests("POST", "/api/v2/my/message/sendmsg").size());
        assertEquals("t1", backend.last("POST", "/api/v2/my/message/sendmsg").form("tradeId"));
        assertEquals("已催促", text(order.getWindow().getDecorView(), R.id.tv_commit));
    }

    @Test
    public void completedOrderNotYetAssessedOpensTheAssessment() throws Exception {
        logIn();
        // isAssess false with appraiserId a7 turns the action into 评价专家.
        Activity order = order("from_complete", "{\"questions\":\"真假？\",\"nickname\":\"王鉴\",\"appraiserId\":\"a7\",\"isAssess\":false}");
        assertEquals("评价专家", text(order.getWindow().getDecorView(), R.id.tv_commit));

        order.findViewById(R.id.tv_commit).performClick();
        idle();

        Intent next = nextStarted(order);
        assertEquals(com.vellelio.juyiting.activity.KampoAppraiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a7", next.getStringExtra("appraiserId"));
        // The assessment screen must get appraiserId a7 and the formDetail extra set to true.
        assertTrue(next.getBooleanExtra("formDetail", false));
    }

    @Test
    public void platformOrderOpensTheHelpScreenAndCloses() throws Exception {
        logIn();
        // The platform origin shows 平台鉴定 and offers 帮其鉴定.
        Activity order = order("from_platform", "{\"questions\":\"窑口？\"}");
        assertEquals("帮其鉴定", text(order.getWindow().getDecorView(), R.id.tv_commit));
        assertEquals("平台鉴定", text(order.getWindow().getDecorView(), R.id.tv_style_desc));

        order.findViewById(R.id.tv_commit).performClick();
        idle();

        Intent next = nextStarted(order);
        assertEquals(com.vellelio.juyiting.activity.AppraiserHelpKampoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("tradeId"));
        // After starting the help screen with tradeId t1, the order screen finishes.
        assertTrue(order.isFinishing());
    }

    /** The appraisal order t1 opened from the list it is in, with the stand-in's detail. */
    private static Activity order(String from, String detail) throws Exception {
        // The detail reply is set before routing, and the route must then ask for it with tradeId
        // t1.
        answer("GET", "/api/v2/my/appraisal/mydetails", ok(detail));
        Bundle extras = new Bundle();
        extras.putString("from", from);
        extras.putString("tradeId", "t1");
        Activity order = route("/visitor/kampoOrderDetail", extras);
        assertEquals("t1", backend.last("GET", "/api/v2/my/appraisal/mydetails").query("tradeId"));
        return order;
    }
}
