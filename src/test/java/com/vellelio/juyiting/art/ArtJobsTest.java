/*
 * Runs one job per test across the art and appraisal screens. Each screen is opened from its
 * route, with replies set by answer before it opens, and the test then checks what the screen
 * shows, which screen it starts and what it sends. Most tests log in, act on views, let pending
 * work run with idle(), and read the requests recorded by backend. Two helpers build shared
 * setups: an appraisal request with a given number of photos, and the last page of the expert
 * application. That page's text entries go through edit, which opens each editor and hands its
 * result back by hand.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.ArtDetailActivity;
import com.vellelio.juyiting.activity.PayActivity;
import com.vellelio.juyiting.activity.ProfessorApplyActivity;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.base.EventConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** One test a job of the art and appraisal screens, each run from the screen's route. */
public class ArtJobsTest extends ArtScreens {

    @Test
    public void artistApplicationSendsEachValueUnderItsOwnKey() throws Exception {
        logIn();
        Activity screen = route("/root/apply_artist", new Bundle());
        ((EditText) screen.findViewById(R.id.name_et)).setText("李白");
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.indentity_et)).setText("11010519491231002X");
        // Each image is picked right after the tap that asks for it, and the uploaded keys are
        // read after each pick so the two uploads can be told apart.
        screen.findViewById(R.id.add_id_iv).performClick();
        pick(screen, photo("id.jpg"));
        List<String> idKey = uploadedKeys();
        screen.findViewById(R.id.add_cover_iv).performClick();
        pick(screen, photo("cover.jpg"));
        List<String> coverKey = uploadedKeys();
        // The key list read after the cover still holds the ID photo's key, so removing those keys
        // leaves only the cover's; for example, [id] and then [id, cover] gives [cover].
        coverKey.removeAll(idKey);
        // Work photos start from the first slot of the photo list; choice 1 of the dialog it opens
        // is taken before the file is picked.
        row((RecyclerView) screen.findViewById(R.id.photo_recyclerview), 0).performClick();
        chooseInDialog(1);
        pick(screen, photo("work.jpg"));
        ((EditText) screen.findViewById(R.id.simple_introduction_et)).setText("山水画家");
        ((EditText) screen.findViewById(R.id.introduction_et)).setText("擅长水墨山水");
        // Profession, job, education, constellation and address are posted as events on the
        // default EventBus rather than chosen on screen, while the birthday is written straight
        // into its text view.
        EventBus bus = EventBus.getDefault();
        bus.post(new CommonEvent(EventConfig.PROFESSION_SELECT, "画家", 2));
        bus.post(new CommonEvent(EventConfig.JOB_INFO, "画院|画师", 0));
        bus.post(new CommonEvent(EventConfig.EDUCTION_INFO, "美院|国画|本科", 0));
        bus.post(new CommonEvent(EventConfig.CONSTELLATION_SELECT, "天秤座", 6));
        bus.post(new CommonEvent(EventConfig.ADDRESS_INFO, "四川成都武侯", new AddressBean("成都", "四川", "武侯")));
        ((TextView) screen.findViewById(R.id.birthday_tv)).setText("1990-01-01");
        // Pending work runs before the submit so that the posted values are in place when the form
        // is read.
        idle();

        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        // The POST body is parsed as JSON so each field can be checked by its key, which catches a
        // value sent under the wrong key.
        JsonObject sent = new JsonParser().parse(backend.last("POST", "/api/artist/apply").body()).getAsJsonObject();
        String[][] expected = {{"realname", "李白"}, {"phone", "13800138000"}, {"idCard", "11010519491231002X"},
                {"idCardPhotoKey", idKey.get(0)}, {"coverKey", coverKey.get(0)}, {"oneIntro", "山水画家"},
                {"intro", "擅长水墨山水"}, {"profession", "画家"}, {"work", "画院|画师"}, {"education", "美院|国画|本科"},
                {"constellation", "天秤座"}, {"birthday", "1990-01-01"}};
        // The key is the failure message, so a mismatch names the field that went wrong.
        for (String[] each : expected) assertEquals(each[0], each[1], sent.get(each[0]).getAsString());
        assertEquals("四川", sent.getAsJsonObject("address").get("province").getAsString());
        // Only one work photo was picked, so exactly one key is expected, and it must be one of
        // the uploaded keys.
        assertEquals(1, sent.getAsJsonArray("photoKeys").size());
        assertTrue(uploadedKeys().contains(sent.getAsJsonArray("photoKeys").get(0).getAsString()));
        // A successful submit ends the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void galleryListsWorksAndOpensTheDetailOfOne() throws Exception {
        // This test runs without logIn and uses only /visitor routes.
        answer("GET", "/api/artist/category", ok("[{\"id\":\"c1\",\"name\":\"油画\"}]"));
        answer("GET", "/api/artistGoods", ok("[{\"id\":\"g1\",\"name\":\"秋山图\",\"author\":\"张三\",\"description\":\"设色\"}]"));
        answer("GET", "/api/artistGoods/g1", ok("{\"id\":\"g1\",\"name\":\"秋山图\",\"price\":\"1200\",\"postage\":10,"
                + "\"author\":\"张三\",\"length\":\"60\",\"width\":\"40\",\"material\":\"绢本\",\"photos\":[],"
                + "\"user\":{\"id\":\"u9\",\"nickname\":\"张三工作室\"},\"artist\":{\"artistGoodsCount\":\"5\"}}"));
        Activity gallery = route("/visitor/artGallery", new Bundle());

        RecyclerView works = gallery.findViewById(R.id.rv_art_gallery);
        // The first row shows the work's name from the list reply.
        assertEquals("秋山图", text(row(works, 0), R.id.tv_name));
        row(works, 0).performClick();
        idle();
        Intent next = nextStarted(gallery);
        assertEquals(ArtDetailActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is opened so that the detail built from the /api/artistGoods/g1 reply
        // can be checked.
        Activity detail = open(ArtDetailActivity.class, next);
        assertEquals("秋山图", text(detail.getWindow().getDecorView(), R.id.tv_name));
        // Price 1200 shows as ￥1200, length 60 and width 40 show as 60cm*40cm, and
        // artistGoodsCount 5 shows as 5个作品.
        assertEquals("￥1200", text(detail.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("60cm*40cm", text(detail.getWindow().getDecorView(), R.id.tv_size));
        assertEquals("5个作品", text(detail.getWindow().getDecorView(), R.id.tv_artist_works_count));
    }

    @Test
    public void aFailedNextPageOfWorksIsAskedAgainOnATap() throws Exception {
        // Builds a first page of ten works, g1 to g10, as a JSON array with commas between the
        // items but not before the first.
        StringBuilder works = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            works.append(i == 1 ? "" : ",").append("{\"id\":\"g").append(i).append("\",\"name\":\"Work ").append(i).append("\"}");
        }
        answer("GET", "/api/artist/category", ok("[{\"id\":\"c1\",\"name\":\"油画\"}]"));
        answer("GET", "/api/artistGoods", ok("[" + works + "]"));
        Activity gallery = route("/visitor/artGallery", new Bundle());
        RecyclerView list = gallery.findViewById(R.id.rv_art_gallery);

        // The adapter is read as a BaseQuickAdapter to get both the loaded data count and the item
        // count, whose last row is the footer tapped later.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        int shown = adapter.getData().size();

        // From here on, the works endpoint is set to answer with a 500 status line, so the next
        // page fails.
        answerHeaders("GET", "/api/artistGoods", "Status: 500");
        // Scrolling to the last row triggers the request for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        int asked = backend.requests("GET", "/api/artistGoods").size();
        // With 10 works shown, the page asked for is 10 / 10 + 1 = 2; asked keeps the request
        // count so that the retry can be counted.
        assertEquals(String.valueOf(shown / 10 + 1), backend.last("GET", "/api/artistGoods").query("pageIndex"));

        // The footer offers to ask again, and a tap asks for the same page, here the last one.
        answerHeaders("GET", "/api/artistGoods", "");
        // The 500 header is replaced by an empty one and the list reply by [], so the retried
        // request gets an empty page.
        answer("GET", "/api/artistGoods", ok("[]"));
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        idle();
        // Exactly one more request, and again for page 2, shows that the tap retried the failed
        // page instead of skipping ahead.
        assertEquals(asked + 1, backend.requests("GET", "/api/artistGoods").size());
        assertEquals(String.valueOf(shown / 10 + 1), backend.last("GET", "/api/artistGoods").query("pageIndex"));
    }

    @Test
    public void appraisalRequestUploadsAnExtraPhotoToo() throws Exception {
        // Five photos is one more than the four the request needs before it can be sent, as
        // checked in ArtRulesTest.
        Activity request = appraisalRequestWithPhotos(5);

        request.findViewById(R.id.commit_button).performClick();
        idle();

        assertEquals(5, uploadedKeys().size());
        // All five keys must reach the next screen's imagepath list, not only the first four.
        assertEquals(5, nextStarted(request).getStringArrayListExtra("imagepath").size());
    }

    @Test
    public void appraisalRequestSendsItsUploadedPhotosAndItsRecordIsListed() throws Exception {
        Activity request = appraisalRequestWithPhotos(4);
        // Four photos, a category and a note are enough to enable the commit button.
        assertTrue(request.findViewById(R.id.commit_button).isEnabled());

        request.findViewById(R.id.commit_button).performClick();
        idle();
        Intent pay = nextStarted(request);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The keys are compared as sets, so only the same keys matter and not the order of the
        // uploads.
        assertEquals(new java.util.HashSet<>(uploadedKeys()), new java.util.HashSet<>(pay.getStringArrayListExtra("imagepath")));
        assertEquals(4, uploadedKeys().size());

        // The order reply is set before the pay screen opens and sends the order.
        answer("POST", "/api/v2/order/appraisal", ok("{\"id\":\"ord1\",\"payment\":{\"order\":{}}}"));
        Activity payScreen = open(PayActivity.class, pay);
        // The zhifubao_rl option is selected before pay_button is tapped.
        payScreen.findViewById(R.id.zhifubao_rl).performClick();
        payScreen.findViewById(R.id.pay_button).performClick();
        idle();
        String sent = backend.last("POST", "/api/v2/order/appraisal").body();
        for (String key : uploadedKeys()) assertTrue(sent, sent.contains(key));
        // The body must also carry the note, the category k1 chosen in the helper, and the
        // appraiser a1 from the route extras.
        assertTrue(sent, sent.contains("明代青花？") && sent.contains("k1") && sent.contains("a1"));

        answer("POST", "/api/v2/my/appraisal/record", ok("[{\"user\":{\"nickname\":\"我\",\"self\":true},"
                + "\"record\":[{\"id\":\"r1\",\"questions\":\"明代青花？\",\"status\":\"wait\","
                + "\"photoKeys\":[\"a\",\"b\",\"c\",\"d\"]}]}]"));
        Bundle user = new Bundle();
        user.putString("userId", "u1");
        Activity history = route("/visitor/kampoHistory", user);
        // The record list is asked for with the userId extra u1, sent as form field id.
        assertEquals("u1", backend.last("POST", "/api/v2/my/appraisal/record").form("id"));
        // Row 0 is the header, so the first record is row 1, and its four photoKeys show as 共4张.
        android.view.View record = row((RecyclerView) history.findViewById(R.id.history_recycle), 1);
        assertEquals("明代青花？", text(record, R.id.comment_view));
        assertEquals("共4张", text(record, R.id.image_count));
    }

    @Test
    public void walletAppraisalAnsweredAfterTheUserLeftShowsNoDialog() throws Exception {
        logIn();
        // A user with payPassWord true and id u1 is set on the app instance before the screen
        // opens.
        com.vellelio.juyiting.APP.getInstance().setUser(new com.google.gson.Gson().fromJson(
                "{\"payPassWord\":true,\"user\":{\"id\":\"u1\"}}", com.vellelio.juyiting.bean.UserData.class));
        answer("GET", "/api/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        // The order reply names the wallet channel.
        answer("POST", "/api/v2/order/appraisal", "{\"id\":\"ord1\",\"payment\":{\"channel\":\"wallet\",\"order\":{}}}");
        Bundle extras = new Bundle();
        // The route already carries one photo key, p1, so no photos are picked here.
        extras.putStringArrayList("photoKeys", new ArrayList<>(java.util.Arrays.asList("p1")));
        Activity screen = route("/root/apply_kampo", extras);
        row((RecyclerView) screen.findViewById(R.id.category_recycler), 0).performClick();
        ((EditText) screen.findViewById(R.id.et_message)).setText("明代青花？");
        screen.findViewById(R.id.wallet_rl).performClick();

        screen.findViewById(R.id.bottom_btn).performClick();
        screen.finish();   // the user leaves before the reply comes
        idle();

        // Exactly one order request went out, and no dialog appears for the reply that lands after
        // finish.
        assertEquals(1, backend.requests("POST", "/api/v2/order/appraisal").size());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expertShowsHisDetailAndCollectorsComments() throws Exception {
        // The expert reply is a one-element array whose fields feed the name, intro and comment
        // entry shown below.
        answer("GET", "/api/v2/appraiser/expert_introduce", ok("[{\"user\":\"u7\",\"appraiser\":\"a7\",\"real_name\":\"王鉴\",\"avatar_key\":\"a/w.png\","
                + "\"honorary_name\":\"瓷器专家\",\"area\":\"景德镇\",\"fans_num\":12,\"appraise_count\":88,"
                + "\"expert_details\":{\"intro\":\"三十年瓷器鉴定\"},\"user_praise_obj\":{\"num\":1,\"praiseData\":[]}}]"));
        answer("GET", "/api/v2/appraisal/assess/all", ok("[{\"nickname\":\"藏友甲\",\"content\":\"眼力好\",\"star\":5,"
                + "\"userid\":\"u3\",\"createdAt\":\"2024-01-02T03:04:05.000Z\"}]"));
        Bundle extras = new Bundle();
        extras.putString("professorId", "a7");
        Activity expert = route("/visitor/professor", extras);
        // The professorId extra a7 is sent as query id.
        assertEquals("a7", backend.last("GET", "/api/v2/appraiser/expert_introduce").query("id"));
        assertEquals("王鉴", text(expert.getWindow().getDecorView(), R.id.name_view));
        assertEquals("三十年瓷器鉴定", text(expert.getWindow().getDecorView(), R.id.professor_detail_text));
        // The comment entry shows a count of 1 as 藏友评价(1).
        assertEquals("藏友评价(1)", text(expert.getWindow().getDecorView(), R.id.kampo_friend_comment_text));

        expert.findViewById(R.id.kampo_friend_comment_layout).performClick();
        idle();
        Intent next = nextStarted(expert);
        // The started comment screen is opened, and it must ask for the comments of appraiser a7.
        Activity comments = open(com.vellelio.juyiting.activity.KampoCommentActivity.class, next);
        assertEquals("a7", backend.last("GET", "/api/v2/appraisal/assess/all").query("appraiser"));
        android.view.View comment = row((RecyclerView) comments.findViewById(R.id.kampo_recomment_recycle_view), 0);
        assertEquals("藏友甲", text(comment, R.id.nickname_view));
        assertEquals("眼力好", text(comment, R.id.comment_view));
    }

    @Test
    public void followedExpertIsUnfollowed() throws Exception {
        logIn();
        // The attention value at1 marks the expert as followed, so the button starts as 已关注.
        answer("GET", "/api/v2/appraiser/expert_introduce", ok("[{\"user\":\"u7\",\"appraiser\":\"a7\",\"real_name\":\"王鉴\","
                + "\"avatar_key\":\"a/w.png\",\"fans_num\":12,\"attention\":\"at1\",\"expert_details\":{},"
                + "\"user_praise_obj\":{\"num\":0,\"praiseData\":[]}}]"));
        answer("POST", "/api/v2/attention/cancel", ok("\"ok\""));
        Bundle extras = new Bundle();
        extras.putString("professorId", "a7");
        Activity expert = route("/visitor/professor", extras);
        assertEquals("已关注", text(expert.getWindow().getDecorView(), R.id.star_button));

        expert.findViewById(R.id.star_button).performClick();
        idle();

        // Unfollowing sends the attention id at1, not the expert id a7.
        assertEquals("at1", backend.last("POST", "/api/v2/attention/cancel").form("id"));
        assertEquals("+ 关注", text(expert.getWindow().getDecorView(), R.id.star_button));
        // The fan count drops from 12 to 11, and the button turns back to + 关注.
        assertEquals("11", text(expert.getWindow().getDecorView(), R.id.fans_count_view));
    }

    @Test
    public void appraisalSquareListsAppraisalsAndOpensOne() throws Exception {
        logIn();
        answer("GET", "/api/v2/appraisal/list", ok("[{\"id\":\"t1\",\"questions\":\"这是什么窑口？\",\"pv\":\"12\","
                + "\"photoKeys\":[\"p1\"],\"appraiser\":{\"nickname\":\"王鉴\"}}]"));
        Activity square = route("/root/appraisal_square", new Bundle());
        // The first request asks for page 1.
        assertEquals("1", backend.requests("GET", "/api/v2/appraisal/list").get(0).query("pageIndex"));
        android.view.View item = row((RecyclerView) square.findViewById(R.id.rv_square), 0);
        assertEquals("这是什么窑口？", text(item, R.id.tv_content));
        // A pv of 12 shows as 12人看过.
        assertEquals("12人看过", text(item, R.id.tv_views));
        assertEquals("王鉴", text(item, R.id.professor_name_view));

        item.performClick();
        idle();
        Intent next = nextStarted(square);
        assertEquals(com.vellelio.juyiting.activity.KampoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The trade extra carries the appraisal id t1.
        assertEquals("t1", next.getStringExtra("trade"));
    }

    @Test
    public void expertApplicationStepsSendTheApplication() throws Exception {
        logIn();
        answer("GET", "/api/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        // Step one takes an avatar, a name, a phone number and then an address from the picker
        // dialog.
        Activity first = route("/visitor/professorApplyFirst", new Bundle());
        first.findViewById(R.id.iv_photo).performClick();
        pick(first, photo("avatar.jpg"));
        ((EditText) first.findViewById(R.id.et_name)).setText("王鉴");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800138000");
        first.findViewById(R.id.tv_address).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are found through the first NumberPicker's parent, and the third wheel is set
        // to 3.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(3);
        // The bar is the first child of the wheels' parent, and tapping its third child confirms
        // the choice.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        first.findViewById(R.id.btn_next_step).performClick();
        idle();

        // Each step's started intent is opened as the next step: the ID photo and number, then the
        // certificate photo and number, then the final page.
        Activity second = open(com.vellelio.juyiting.activity.ProfessorApplySecondActivity.class, nextStarted(first));
        second.findViewById(R.id.iv_add_image).performClick();
        pick(second, photo("idcard.jpg"));
        ((EditText) second.findViewById(R.id.et_code)).setText("11010519491231002X");
        second.findViewById(R.id.btn_submit).performClick();
        idle();

        Activity third = open(com.vellelio.juyiting.activity.ProfessorApplyThreeActivity.class, nextStarted(second));
        third.findViewById(R.id.iv_add_image).performClick();
        pick(third, photo("cert.jpg"));
        ((EditText) third.findViewById(R.id.et_qualification_code)).setText("ZG-001");
        third.findViewById(R.id.btn_submit).performClick();
        idle();

        Activity apply = open(com.vellelio.juyiting.activity.ProfessorApplyActivity.class, nextStarted(third));
        fillAndSubmitExpertApplication(apply);

        // Four uploads are expected: the avatar, ID photo, certificate photo and life photo.
        assertEquals(4, uploadedKeys().size());
        standin.BackendStandIn.Call sent = backend.last("POST", "/api/appraiser/apply");
        assertEquals("王鉴", sent.form("realname"));
        assertEquals("11010519491231002X", sent.form("idCard"));
        assertEquals("ZG-001", sent.form("certification"));
        assertEquals("瓷器专家", sent.form("honoraryname"));
        // Each photo field must hold one of the uploaded keys, whatever order the uploads came in.
        for (String field : new String[]{"avatarKey", "idCardPhotoKey", "certificationPhotoKey", "lifestyle"}) {
            assertTrue(field, uploadedKeys().contains(sent.form(field)));
        }
        // area carries the category id k1, chosen as the first row on the final page.
        assertEquals("k1", sent.form("area"));
        assertEquals("北京市海淀区", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        // The address is sent as a JSON string whose city, province and region match the text
        // shown on step one.
        assertEquals("{\"city\":\"北京市\",\"province\":\"北京市\",\"region\":\"海淀区\"}", sent.form("address"));
    }

    @Test
    public void expertApplicationSendsSpecialtyAndResearchUnderTheirOwnKeys() throws Exception {
        logIn();
        answer("GET", "/api/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        // The bean is filled as the earlier steps would leave it, so the final page can be opened
        // directly with it as appraisalData.
        ApplicationAppraisalBean filled = new ApplicationAppraisalBean();
        filled.setName("王鉴");
        filled.setLogo_img(photo("avatar.jpg").getPath());
        filled.setIdImg(photo("idcard.jpg").getPath());
        filled.setCardNumberImg(photo("cert.jpg").getPath());
        Activity apply = open(ProfessorApplyActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ProfessorApplyActivity.class).putExtra("appraisalData", filled));
        fillAndSubmitExpertApplication(apply);

        standin.BackendStandIn.Call sent = backend.last("POST", "/api/appraiser/apply");
        // The tv_specialty text must go under speintroduce and the tv_research text under
        // acaresearch.
        assertEquals("明清瓷器", sent.form("speintroduce"));
        assertEquals("青花断代", sent.form("acaresearch"));
    }

    @Test
    public void consultHistoryListsTheNegotiationSteps() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/order/swap/history", ok("[{\"flag\":1,\"type\":\"1\",\"identity\":\"buy\",\"amount\":\"10\","
                + "\"reason\":\"破损\",\"buyer\":{\"nickname\":\"买家乙\"},\"updatedAt\":\"2024-01-02T03:04:05.000Z\"}]"));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("goodsName", "青花碗");
        // The reply has no goods name, so the goods row can only show the goodsName extra.
        extras.putInt("goodsNum", 1);
        extras.putDouble("amount", 10);
        Activity history = route("/root/my_order_counsult_history", extras);
        // The orderId o1 is sent as query order.
        assertEquals("o1", backend.last("GET", "/api/v2/my/order/swap/history").query("order"));
        RecyclerView steps = history.findViewById(R.id.recylerview);
        assertEquals("青花碗", text(row(steps, 0), R.id.goods_name));
        android.view.View step = row(steps, 1);
        assertEquals("买家乙", text(step, R.id.user_name));
        // Row 1 is the step, showing the buyer's nickname and a status text built from the record,
        // with reason 破损 and amount 10 shown as ￥ 10.
        assertEquals("创建了仅退款申请\n货物状态：未收到货\n退款原因：破损\n退款金额：￥ 10", text(step, R.id.status));
    }

    @Test
    public void historyRecordWithAResultTimeInWholeSecondsIsListed() throws Exception {
        // This resultAt has no milliseconds (05Z), unlike the .000Z in the other replies, and the
        // record must still be listed.
        answer("POST", "/api/v2/my/appraisal/record", ok("[{\"user\":{\"nickname\":\"藏友\"},"
                + "\"record\":[{\"id\":\"r1\",\"questions\":\"汝窑？\",\"status\":\"wait\","
                + "\"resultAt\":\"2024-01-02T03:04:05Z\",\"photoKeys\":[\"a\",\"b\",\"c\"]}]}]"));
        Bundle user = new Bundle();
        user.putString("userId", "u2");
        Activity history = route("/visitor/kampoHistory", user);
        assertEquals("汝窑？", text(row((RecyclerView) history.findViewById(R.id.history_recycle), 1), R.id.comment_view));
    }

    @Test
    public void historyScrolledBackUpShowsEachDaysDateOnItsFirstRecord() throws Exception {
        StringBuilder records = new StringBuilder();
        // The day is 1 + i / 2, so records 0 and 1 fall on 01-01, records 2 and 3 on 01-02, and so
        // on up to records 28 and 29 on 01-15.
        for (int i = 0; i < 30; i++) {   // two records a day
            records.append(i == 0 ? "" : ",").append("{\"id\":\"r").append(i).append("\",\"status\":\"wait\",\"resultAt\":\"2024-01-")
                    .append(String.format("%02d", 1 + i / 2)).append("T03:04:05.000Z\",\"photoKeys\":[\"a\",\"b\",\"c\"]}");
        }
        answer("POST", "/api/v2/my/appraisal/record", ok("[{\"user\":{\"nickname\":\"藏友\"},\"record\":[" + records + "]}]"));
        Bundle user = new Bundle();
        user.putString("userId", "u2");
        RecyclerView list = route("/visitor/kampoHistory", user).findViewById(R.id.history_recycle);
        // Measuring and laying out at 720x1280 gives the list a real size, so scrolling binds and
        // recycles rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Scrolling down 40 times by 300 px and back up again rebinds the top rows from recycled
        // views, where a stale date label would show.
        for (int i = 0; i < 40; i++) list.scrollBy(0, 300);
        for (int i = 0; i < 40; i++) list.scrollBy(0, -300);

        // Record 2, at position 3, is the first record of 01-02 and shows its date; record 3, at
        // position 4, is on the same day and shows none.
        assertEquals("01-02", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.day));   // the header is row 0
        assertEquals("", text(list.findViewHolderForAdapterPosition(4).itemView, R.id.day));
    }

    @Test
    public void artistApplicationPhotoCanBeRemovedAgain() throws Exception {
        logIn();
        Activity screen = route("/root/apply_artist", new Bundle());
        RecyclerView works = screen.findViewById(R.id.photo_recyclerview);
        row(works, 0).performClick();
        chooseInDialog(1);
        pick(screen, photo("work.jpg"));
        // After a photo is picked, its row shows a visible delete button.
        android.view.View delete = row(works, 0).findViewById(R.id.iv_delete);
        assertEquals(android.view.View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        // After the delete, the list is back to a single item.
        assertEquals(1, works.getAdapter().getItemCount());
    }

    /** Opens the appraisal request as a logged-in user, fills that many photo slots, a category and a note. */
    private Activity appraisalRequestWithPhotos(int photos) throws Exception {
        logIn();
        // Categories come from /api/v2/categories/all here, a different path from the
        // /api/categories/all used by the expert application.
        answer("GET", "/api/v2/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        Bundle extras = new Bundle();
        // charge and appraserid are passed as route extras, and a1 is checked later in the order
        // body.
        extras.putDouble("charge", 300);
        extras.putString("appraserid", "a1");
        Activity request = route("/root/registerKampo", extras);
        RecyclerView slots = request.findViewById(R.id.recyclerView);
        // Slots are filled in order, each with choice 1 and its own file vase<slot>.jpg, so every
        // upload comes from a different file.
        for (int slot = 0; slot < photos; slot++) {
            row(slots, slot).performClick();
            chooseInDialog(1);
            pick(request, photo("vase" + slot + ".jpg"));
        }
        // The category list is opened and its first row, k1, is chosen.
        request.findViewById(R.id.category_layout).performClick();
        row((RecyclerView) request.findViewById(R.id.category_recycler), 0).performClick();
        ((EditText) request.findViewById(R.id.note_view)).setText("明代青花？");
        return request;
    }

    /** Fills the last page of the expert application (texts, consent, first category, a life photo) and submits it. */
    private void fillAndSubmitExpertApplication(Activity apply) throws Exception {
        // Each text entry opens its own editor screen through edit.
        edit(apply, R.id.tv_title_honor, "瓷器专家");
        edit(apply, R.id.tv_bg_desc, "博物馆研究员");
        edit(apply, R.id.tv_specialty, "明清瓷器");
        edit(apply, R.id.tv_research, "青花断代");
        ((android.widget.CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        row((RecyclerView) apply.findViewById(R.id.rv_category), 0).performClick();
        // The first picture slot takes the life photo.
        row((RecyclerView) apply.findViewById(R.id.rv_picture), 0).performClick();
        pick(apply, photo("life.jpg"));
        apply.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    /** Taps an entry of the expert application, writes the text on the editor it opens and confirms it. */
    private static void edit(Activity apply, int entry, String text) {
        apply.findViewById(entry).performClick();
        // The editor is the activity that the tap started, read from the application screen's
        // shadow.
        Intent request = org.robolectric.Shadows.shadowOf(apply).getNextStartedActivity();
        Activity editor;
        try {
            // The editor class is taken from the intent by name, so one helper serves all four
            // entries; a missing class fails the test as an AssertionError, because edit declares
            // no checked exception.
            editor = open(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ((EditText) editor.findViewById(R.id.et_contnet)).setText(text);
        // After the rl_right tap, the editor's result code and intent are read from its shadow.
        editor.findViewById(R.id.rl_right).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(editor);
        // Robolectric does not deliver an activity's result to its caller on its own, so
        // receiveResult passes it to the application screen.
        org.robolectric.Shadows.shadowOf(apply).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    @Test
    public void recordedVoiceCanBeRemovedWithoutPlayingIt() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("tradeId", "t1");
        Activity screen = route("/root/appraiser_help_kampo", extras);
        screen.findViewById(R.id.iv_yuyin).performClick();
        idle();
        // The recorder started for a result is not run; its answer is supplied with result code
        // 102 and an audioKey extra.
        Intent recorder = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(screen).receiveResult(recorder, 102, new Intent().putExtra("audioKey", "audio/v1"));
        idle();
        // The voice row shows once an audio key has come back.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rl_comment_voice).getVisibility());

        screen.findViewById(R.id.iv_delete_voice).performClick();
        idle();
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.rl_comment_voice).getVisibility());
        // Deleting hides the voice row and brings back the text input, without anything being
        // played.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.input_layout).getVisibility());
    }

    @Test
    public void failedAppraiserRefreshStopsTheSpinner() throws Exception {
        logIn();
        Activity screen = route("/visitor/appraiser", new Bundle());
        android.support.v4.widget.SwipeRefreshLayout refresh = screen.findViewById(R.id.appraise_refresh);
        // The spinner is turned on by hand, as a pull would do.
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener, and reflection
        // fetches it so onRefresh can be called as a swipe would call it.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();

        // Two GETs to /api/appraiser are expected: the first load and the refresh, with no reply
        // set for that path in this test.
        assertEquals(2, backend.requests("GET", "/api/appraiser").size());
        // The spinner must be off once the refresh request has ended.
        assertFalse(refresh.isRefreshing());
    }
}
