/*
 * Works the screens for goods, coupons, group-buy collages, shop applications and paged lists the
 * way the app opens them: through route, or from the intent the previous screen started. The
 * backend's replies are set per path first. Each test then acts on real views (clicks, typed text,
 * picked photos, dialogs, scrolling) and checks either the screen's state or the requests the
 * backend recorded. Request bodies are often checked as JSON substrings of the last POST. Image
 * uploads show up as POSTs to "/", and their key form fields are expected to come back in later
 * bodies. showsText and layOut are local helpers; the other helpers are inherited.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddCouponActivity;
import com.vellelio.juyiting.activity.CouponSettingActivity;
import com.vellelio.juyiting.activity.CreateCollageActivity;
import com.vellelio.juyiting.activity.GoodsAddDetailActivity;
import com.vellelio.juyiting.activity.GoodsDetail3Activity;
import com.vellelio.juyiting.activity.SelectGoodsActivity;
import com.vellelio.juyiting.activity.ShopApply1Activity;
import com.vellelio.juyiting.activity.ShopApply2Activity;
import com.vellelio.juyiting.activity.ShopApply3Activity;
import com.vellelio.juyiting.activity.ShopManagerActivity;
import com.vellelio.juyiting.activity.UploadGoodsActivity;
import com.vellelio.juyiting.adapter.CouponSettingAdapter;
import com.vellelio.juyiting.adapter.NewcommerPassedAdapter;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.fragment.newCommerRecord.PassedFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;

/** The goods jobs: each screen opened as the app opens it, fed by the stand-in, used as a person would. */
public class GoodsJobsTest extends GoodsSupport {

    @Test
    public void goodsDetailShowsTheStandInsGoods() throws Exception {
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":3,"
                + "\"postage\":5,\"photoKeys\":[\"p1\",\"p2\"],\"pv\":\"12\",\"shopInfo\":{\"id\":\"s1\"}}"));
        Bundle extras = new Bundle();
        extras.putString(GoodsDetail3Activity.GOODS_ID, "g1");
        GoodsDetail3Activity screen = route("/visitor/goodsDetailNew", extras);

        // The detail request must carry appraisal=true as a query parameter.
        assertEquals("true", backend.last("GET", "/api/v2/goods/g1").query("appraisal"));
        assertEquals("Blue vase", text(screen.getWindow().getDecorView(), R.id.tv_goods_name));
        assertEquals("88", text(screen.getWindow().getDecorView(), R.id.tv_goods_price));
        // The number 5 from the reply is shown with a label and a unit around it.
        assertEquals("运费: 5元", text(screen.getWindow().getDecorView(), R.id.tv_goods_postage));
        // Two photoKeys make the image counter read 1/2 while the first image is showing.
        assertEquals("1/2", text(screen.getWindow().getDecorView(), R.id.tv_image_num));
    }

    @Test
    public void refusedCollectShowsWhyAndLeavesTheGoodsUncollected() throws Exception {
        logIn();
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":3,"
                + "\"photoKeys\":[\"p1\"],\"collectionStatus\":\"nokeep\",\"shopInfo\":{\"id\":\"s1\"}}"));
        // The collect POST answers with code 400 and a message, which the toast must repeat.
        answer("POST", "/api/v2/goods/collection", "{\"code\":400,\"message\":\"收藏失败\",\"data\":null}");
        Bundle extras = new Bundle();
        extras.putString(GoodsDetail3Activity.GOODS_ID, "g1");
        GoodsDetail3Activity screen = route("/visitor/goodsDetailNew", extras);

        click(screen.findViewById(R.id.ll_collect));
        assertEquals("收藏失败", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The second tap must send another POST to the same path. Two requests there are what the
        // test takes as proof that the refusal left the goods uncollected.
        click(screen.findViewById(R.id.ll_collect));
        assertEquals(2, backend.requests("POST", "/api/v2/goods/collection").size());
    }

    @Test
    public void uploadGoodsFromADraftSendsTwoUploadedImagesAndItsFields() throws Exception {
        logIn();
        userDataLoaded("{\"user\":{\"id\":\"u1\",\"type\":\"shop\"},\"categoryMargin\":0}");
        answer("GET", "/api/v2/goodsDraft", "{\"data\":[{\"id\":\"d1\",\"name\":\"Tea bowl\",\"postage\":\"6\","
                + "\"price\":\"120\",\"stock\":\"2\",\"description\":\"<p>Hand thrown</p>\",\"photoKeys\":[]}]}");
        // The rate choices are 5 and 10; child 1, picked below, is 10, and the body must carry it
        // as rate 10.
        answer("GET", "/api/v2/categories/rate", "{\"code\":200,\"data\":[\"5\",\"10\"]}");
        Bundle draftTab = new Bundle();
        // Position 2 opens the manager on its drafts tab, where the draft reply above is listed.
        draftTab.putInt("position", 2);
        ShopManagerActivity manager = route("/root/shopmanager", draftTab);
        RecyclerView drafts = (RecyclerView) manager.findViewById(R.id.recycle_view);
        // Tapping the first draft's shelf button starts the upload screen, which is then opened
        // from the started intent.
        drafts.getChildAt(0).findViewById(R.id.item_draftbox_shelf).performClick();
        idle();
        UploadGoodsActivity screen = open(UploadGoodsActivity.class, nextStarted(manager));

        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.photo_recyclerview);
        // Photos go into the first two slots of the photo grid; the idle between them lets the
        // grid update before child 1 is used.
        takePhoto(screen, photos.getChildAt(0));
        idle();
        takePhoto(screen, photos.getChildAt(1));
        screen.findViewById(R.id.commission_rl).performClick();
        idle();
        RecyclerView rates = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        rates.getChildAt(1).performClick();
        idle();
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        // Each photo is uploaded in its own POST to "/", and the goods body must list both
        // returned keys in upload order.
        java.util.List<BackendStandIn.Call> uploads = backend.requests("POST", "/");
        assertEquals(2, uploads.size());
        String sent = backend.last("POST", "/api/v2/goods").body();
        assertTrue(sent, sent.contains("\"photoKey\":[\"" + uploads.get(0).form("key") + "\",\"" + uploads.get(1).form("key") + "\"]"));
        // The draft's text fields pass through as strings, the rate goes as a number, and the
        // description keeps its text.
        assertTrue(sent, sent.contains("\"name\":\"Tea bowl\"") && sent.contains("\"price\":\"120\"")
                && sent.contains("\"stock\":\"2\"") && sent.contains("\"postage\":\"6\"") && sent.contains("\"rate\":10")
                && sent.contains("Hand thrown"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editedSpecRowKeepsItsPhoto() throws Exception {
        // A real temp file, so the row's photo path points at a file that exists.
        java.io.File photo = java.io.File.createTempFile("spec", ".jpg");
        GoodsDetailModel.ItemsBean row = new GoodsDetailModel.ItemsBean();
        row.setKey("Large");
        row.setPrice(120);
        row.setStock(2);
        row.setPhotosKeys(new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath())));
        // The row is passed as the beanData extra and then confirmed without any edits.
        GoodsAddDetailActivity screen = open(GoodsAddDetailActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), GoodsAddDetailActivity.class).putExtra("beanData", row));
        screen.findViewById(R.id.btn_confirm).performClick();

        GoodsDetailModel.ItemsBean edited = (GoodsDetailModel.ItemsBean) shadowOf(screen).getResultIntent()
                .getSerializableExtra("childData");
        // The childData result must keep the single photo path exactly as it came in.
        assertEquals(java.util.Collections.singletonList(photo.getPath()), edited.getPhotosKeys());
    }

    @Test
    public void photoDeletedInThePreviewIsNotSent() throws Exception {
        logIn();
        userDataLoaded("{\"user\":{\"id\":\"u1\",\"type\":\"shop\"},\"categoryMargin\":0}");
        answer("GET", "/api/v2/categories/rate", "{\"code\":200,\"data\":[\"5\",\"10\"]}");
        Bundle draft = new Bundle();
        // The draft is passed straight in as goods_from_draftbox, so the manager screen is skipped
        // here.
        draft.putSerializable("goods_from_draftbox", new com.google.gson.Gson().fromJson("{\"id\":\"d1\",\"name\":\"Tea bowl\","
                + "\"postage\":\"6\",\"price\":\"120\",\"stock\":\"2\",\"description\":\"<p>Hand thrown</p>\",\"photoKeys\":[]}",
                com.vellelio.juyiting.bean.GoodsDraftBoxData.class));
        UploadGoodsActivity screen = route("/root/uploadgoods", draft);
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.photo_recyclerview);
        takePhoto(screen, photos.getChildAt(0));
        idle();
        takePhoto(screen, photos.getChildAt(1));
        idle();

        // Tapping the first photo starts the picker's preview screen. That screen is built from
        // the started intent so its result can be fed back to the upload screen.
        click(photos.getChildAt(0));
        Intent show = shadowOf(screen).getNextStartedActivity();
        Activity preview = Robolectric.buildActivity(com.lzy.imagepicker.ui.ImagePreviewDelActivity.class, show).setup().get();
        // The top bar is found by child positions under the content view, so any change to the
        // preview's layout breaks this lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick(); // 删除
        preview.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the preview's result
        // code and intent are handed back by hand.
        shadowOf(screen).receiveResult(show, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();
        screen.findViewById(R.id.commission_rl).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(1).performClick();
        idle();
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        java.util.List<BackendStandIn.Call> uploads = backend.requests("POST", "/");
        String sent = backend.last("POST", "/api/v2/goods").body();
        // Of the two uploaded photos only the one left after the delete may be sent: photoKey must
        // hold just the last upload's key.
        assertTrue(sent, sent.contains("\"photoKey\":[\"" + uploads.get(uploads.size() - 1).form("key") + "\"]"));
    }

    @Test
    public void couponIsCreatedAndListed() throws Exception {
        logIn();
        // The list starts empty. Its reply is replaced before create, so the list that reloads
        // after the create shows the new coupon.
        answer("GET", "/api/v2/my/couponsType", "{\"data\":{}}");
        CouponSettingActivity list = route("/root/coupon_setting", new Bundle());
        list.findViewById(R.id.rl_right).performClick();
        idle();
        AddCouponActivity add = open(AddCouponActivity.class, nextStarted(list));
        ((EditText) add.findViewById(R.id.edt_name)).setText("Spring");
        ((EditText) add.findViewById(R.id.edt_money)).setText("20");
        ((EditText) add.findViewById(R.id.edt_limit_count)).setText("1");
        ((EditText) add.findViewById(R.id.edt_circulation)).setText("100");
        add.findViewById(R.id.rl_click_effective_time).performClick();
        idle();
        ((EditText) add.findViewById(R.id.edt_effective_time)).setText("48");
        answer("GET", "/api/v2/my/couponsType", "{\"data\":{\"receiving\":[{\"id\":\"c1\",\"name\":\"Spring\",\"price\":\"20\","
                + "\"doorPrice\":-1,\"count\":\"100\",\"timeLimit\":2,\"status\":\"receiving\"}]}}");
        add.findViewById(R.id.tv_create).performClick();
        idle();

        String sent = backend.last("POST", "/api/v2/my/couponsType").body();
        // The 48 typed into the time field must reach the body as timeLimit 2, and the door price
        // that was left untouched must reach it as -1. Every value is sent as a string.
        assertTrue(sent, sent.contains("\"name\":\"Spring\"") && sent.contains("\"price\":\"20\"")
                && sent.contains("\"doorPrice\":\"-1\"") && sent.contains("\"timeLimit\":\"2\"") && sent.contains("\"count\":\"100\""));
        assertTrue(add.isFinishing());
        // The new coupon must appear as shown text on the list screen that started the add screen.
        assertTrue(showsText(list.getWindow().getDecorView(), "Spring"));
    }

    @Test
    public void couponTabsKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/couponsType", "{\"data\":{\"receiving\":[{\"id\":\"c1\",\"name\":\"Spring\",\"price\":\"20\","
                + "\"doorPrice\":-1,\"count\":\"100\",\"timeLimit\":2,\"status\":\"receiving\"}]}}");
        org.robolectric.android.controller.ActivityController<CouponSettingActivity> screen =
                Robolectric.buildActivity(CouponSettingActivity.class).setup();
        idle();

        // recreate tears the activity down and rebuilds it from its saved state; the tab's list
        // must still show the coupon afterwards.
        screen.recreate();   // a rotation
        idle();

        assertTrue(showsText(screen.get().getWindow().getDecorView(), "Spring"));
        // The controller is taken down so the rebuilt screen does not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void couponDeletedWhileAnEarlierDeleteIsAnsweredRemovesItsOwnRow() throws Exception {
        logIn();
        StringBuilder coupons = new StringBuilder();
        // Builds four not-yet-started coupons, a to d, named with the same prefix. Only a and c
        // get a DELETE reply.
        for (String id : new String[]{"a", "b", "c", "d"}) {
            coupons.append(coupons.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"name\":\"券")
                    .append(id).append("\",\"price\":\"20\",\"doorPrice\":-1,\"count\":\"100\",\"timeLimit\":2}");
        }
        answer("GET", "/api/v2/my/couponsType", "{\"data\":{\"noStart\":[" + coupons + "]}}");
        answer("DELETE", "/api/v2/my/couponsType/a", ok("\"\""));
        answer("DELETE", "/api/v2/my/couponsType/c", ok("\"\""));
        CouponSettingActivity screen = route("/root/coupon_setting", new Bundle());
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle_view);
        // The list is measured and laid out by hand so that positions 0 and 2 have view holders to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete).performClick();
        // tv_left is taken as the confirming button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();   // delete 券a
        // Position 2 is still c here, because a's delete has not been answered yet.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_delete).performClick();
        idle();   // 券a's delete is answered while the dialog for 券c is open
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();   // delete 券c
        idle();

        java.util.List<String> left = new java.util.ArrayList<>();
        for (ShopCoupon.DataBean.ShopCouponBean each : ((CouponSettingAdapter) list.getAdapter()).getData()) {
            left.add(each.getName());
        }
        // Once a's row is gone, c sits at position 1 and d at position 2. So b and d remaining
        // shows that c's delete removed its own row.
        assertEquals("[券b, 券d]", left.toString());
    }

    @Test
    public void collageListScrolledToItsEndAsksTheNextPage() throws Exception {
        logIn();
        StringBuilder collages = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            collages.append(i == 1 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"goods\":{\"name\":\"Cup ").append(i).append("\"}}");
        }
        answer("GET", "/api/my/groupGoods", "{\"data\":[" + collages + "]}");
        Activity screen = route("/root/collage_setting", new Bundle());
        // Requests made while opening are dropped, so the checks below only see what the scroll
        // asked for.
        backend.clearRequests();

        RecyclerView list = (RecyclerView) screen.getWindow().getDecorView().findViewById(R.id.recycle_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();

        assertTrue(backend.requests("GET", "/api/my/groupGoods").size() > 0);
        BackendStandIn.Call next = backend.last("GET", "/api/my/groupGoods");
        // The next page keeps the status filter no_start and asks for page 2 after the ten rows of
        // page 1.
        assertEquals("no_start", next.query("status"));
        assertEquals("2", next.query("pageIndex"));
    }

    @Test
    public void collageIsSetUpForAChosenGoods() throws Exception {
        logIn();
        // This goods id g7 must come back as goods in the collage POST.
        answer("GET", "/api/goods/shop/list", ok("[{\"goosdId\":\"g7\",\"name\":\"Ink stone\",\"price\":\"100\","
                + "\"minPrice\":\"100\",\"maxPrice\":\"100\"}]"));
        CreateCollageActivity screen = route("/root/create_collage", new Bundle());
        screen.findViewById(R.id.add_tv).performClick();
        idle();
        SelectGoodsActivity select = open(SelectGoodsActivity.class, nextStarted(screen));
        ((RecyclerView) select.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        select.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("Ink stone", text(screen.getWindow().getDecorView(), R.id.name_tv));

        ((EditText) screen.findViewById(R.id.time_et)).setText("12");
        ((EditText) screen.findViewById(R.id.num_et)).setText("2");
        View row = ((RecyclerView) screen.findViewById(R.id.rv_specification)).getChildAt(0);
        ((EditText) row.findViewById(R.id.edt_price)).setText("60");
        ((EditText) row.findViewById(R.id.edt_stock)).setText("80");
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        String sent = backend.last("POST", "/api/my/groupGoods").body();
        // memberNum 2 is sent as a number while the typed fields are sent as strings. The spec
        // row's price of 60 and stock of 80 are expected as groupPrice and salePrice.
        assertTrue(sent, sent.contains("\"validTime\":\"12\"") && sent.contains("\"numLimit\":\"2\"")
                && sent.contains("\"memberNum\":2") && sent.contains("\"goods\":\"g7\"")
                && sent.contains("\"groupPrice\":\"60\"") && sent.contains("\"salePrice\":\"80\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shopApplicationSendsItsThreeSteps() throws Exception {
        logIn();
        Bundle personal = new Bundle();
        // type 0 is expected to send isPersonal 1 in the final body.
        personal.putInt("type", 0);
        // Both the code check and the shop-name check answer with null data, which lets each step
        // move on.
        answer("GET", "/api/otp/shopApply", ok("null"));
        answer("GET", "/api/v2/shop/apply/shopName", ok("null"));
        ShopApply1Activity step1 = route("/visitor/shopapply1", personal);
        ((EditText) step1.findViewById(R.id.name_et)).setText("Li Ming");
        ((EditText) step1.findViewById(R.id.identity_et)).setText("11010519491231002X");
        ((EditText) step1.findViewById(R.id.phone_et)).setText("13800000000");
        ((EditText) step1.findViewById(R.id.code_et)).setText("1234");
        // Three photo slots filled in order become the three uploads checked at the end, where the
        // first and third keys must sit in their fields.
        takePhoto(step1, step1.findViewById(R.id.indentity_z_iv));
        takePhoto(step1, step1.findViewById(R.id.indentity_f_iv));
        takePhoto(step1, step1.findViewById(R.id.hand_iv));
        click(step1.findViewById(R.id.next_tv));
        assertEquals("1234", backend.last("GET", "/api/otp/shopApply").query("code"));

        ShopApply2Activity step2 = open(ShopApply2Activity.class, nextStarted(step1));
        ((EditText) step2.findViewById(R.id.name_et)).setText("LiMingArts");
        ((EditText) step2.findViewById(R.id.des_et)).setText("Ceramics");
        click(step2.findViewById(R.id.next_tv));
        assertEquals("LiMingArts", backend.last("GET", "/api/v2/shop/apply/shopName").query("shopName"));

        ShopApply3Activity step3 = open(ShopApply3Activity.class, nextStarted(step2));
        click(step3.findViewById(R.id.next_tv));
        String sent = backend.last("POST", "/api/v2/shop/apply").body();
        java.util.List<BackendStandIn.Call> uploads = backend.requests("POST", "/");
        // The photos from step 1 are uploaded only now, at step 3, as three POSTs to "/".
        assertEquals(3, uploads.size());
        assertTrue(sent, sent.contains("\"realname\":\"Li Ming\"") && sent.contains("\"idCard\":\"11010519491231002X\"")
                && sent.contains("\"phone\":\"13800000000\"") && sent.contains("\"shopname\":\"LiMingArts\"")
                && sent.contains("\"shopInfo\":\"Ceramics\"") && sent.contains("\"isPersonal\":\"1\"")
                && sent.contains("\"idCardFront\":\"" + uploads.get(0).form("key") + "\"")
                && sent.contains("\"idCardHand\":\"" + uploads.get(2).form("key") + "\""));
        assertTrue(step3.isFinishing());
    }

    @Test
    public void clearAllStaysOfferedWhenTheNextPageOfDraftsIsEmpty() throws Exception {
        logIn();
        StringBuilder page = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":\"d").append(i).append("\",\"name\":\"Draft ").append(i)
                    .append("\",\"photoKeys\":[]}");
        }
        answer("GET", "/api/v2/goodsDraft", page.append("]}").toString());
        Bundle draftTab = new Bundle();
        draftTab.putInt("position", 2);
        ShopManagerActivity screen = route("/root/shopmanager", draftTab);
        RecyclerView drafts = null;
        View clearAll = null;
        // The draft box fragment holds both the list and the clear-all button, so both are found
        // together.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.vellelio.juyiting.fragment.shopmanager.GoodsDraftBoxFragment) {
                drafts = f.getView().findViewById(R.id.recycle_view);
                clearAll = f.getView().findViewById(R.id.draft_clear_iv);
            }
        }
        assertEquals(View.VISIBLE, clearAll.getVisibility());

        // The next page of drafts comes back empty.
        answer("GET", "/api/v2/goodsDraft", "{\"data\":[]}");
        drafts.scrollToPosition(10);
        idle();

        assertEquals("2", backend.last("GET", "/api/v2/goodsDraft").query("pageIndex"));
        // Page 2 was asked for and came back empty, but ten drafts are still listed, so clear-all
        // must stay visible.
        assertEquals(View.VISIBLE, clearAll.getVisibility());
    }

    @Test
    public void companyShopRegistrationIsSentAgainAfterAFailedOne() throws Exception {
        logIn();
        // Every POST to the apply path answers status 500, so both submits fail, and the second
        // one must still be sent.
        answerHeaders("POST", "/api/shop/apply", "Status: 500");
        Bundle company = new Bundle();
        company.putInt("type", 0);
        Activity screen = route("/root/my_shop_regist", company);
        ((EditText) screen.findViewById(R.id.edt_company_name)).setText("LiMing Arts Ltd");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_credit_code)).setText("91110000MA01");
        ((EditText) screen.findViewById(R.id.edt_id_name)).setText("Li Ming");
        ((EditText) screen.findViewById(R.id.edt_id_code)).setText("11010519491231002X");
        ((EditText) screen.findViewById(R.id.et_shop_name)).setText("LiMingArts");
        // Each image slot starts the picker. Its result is handed back by hand with a single temp
        // file as the picked image.
        for (int slot : new int[]{R.id.iv_id_card_image, R.id.iv_credit_image}) {
            screen.findViewById(slot).performClick();
            idle();
            ImageItem photo = new ImageItem();
            photo.path = java.io.File.createTempFile("shop", ".jpg").getPath();
            java.util.ArrayList<ImageItem> picked = new java.util.ArrayList<>();
            picked.add(photo);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        }

        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(1, backend.requests("POST", "/api/shop/apply").size());
        // After the first submit fails, submitting again must send a second request instead of
        // being blocked.
        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(2, backend.requests("POST", "/api/shop/apply").size());
    }

    @Test
    public void shopManagementListsTheGoodsOnSale() throws Exception {
        logIn();
        answer("GET", "/api/v2/goods/shop/list-sold", "{\"code\":200,\"pageIndex\":1,\"data\":[{\"goosdId\":\"g1\","
                + "\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":\"3\"}]}");
        ShopManagerActivity screen = route("/root/shopmanager", new Bundle());

        // Opening with no extras shows the goods-on-sale list, which asks for page 1.
        assertEquals("1", backend.last("GET", "/api/v2/goods/shop/list-sold").query("pageIndex"));
        View row = ((RecyclerView) screen.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals("Blue vase", ((TextView) row.findViewById(R.id.shop_goods_name)).getText().toString());
        // The raw price 88 and stock 3 are shown with a prefix in front of each.
        assertEquals("￥ 88", ((TextView) row.findViewById(R.id.shop_commodity_price)).getText().toString());
        assertEquals("库存：3", ((TextView) row.findViewById(R.id.shop_commodity_count)).getText().toString());
    }

    @Test
    public void newcomerRecordsPageThatFailedIsLoadedOnRetry() throws Exception {
        logIn();
        StringBuilder page1 = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= 10; i++) page1.append(i > 1 ? "," : "").append("{\"id\":\"n").append(i).append("\",\"name\":\"Bowl ").append(i).append("\",\"photoKeys\":[\"p.jpg\"]}");
        answer("GET", "/api/v2/my/goods/newComer", page1 + "]}");
        FragmentActivity screen = route("/root/newcommer_join_record", new Bundle());
        RecyclerView passed = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PassedFrag) passed = f.getView().findViewById(R.id.recycle_view);
        }

        // Page 2 answers status 500 with a body that is a JSON array rather than the usual object.
        answer("GET", "/api/v2/my/goods/newComer", "[{\"message\":\"服务繁忙\"}]");
        answerHeaders("GET", "/api/v2/my/goods/newComer", "Status: 500");
        layOut(passed);                                         // scrolled to the end: page 2 fails
        idle();
        // Clearing the status header lets the retried request succeed with n11 as page 2's single
        // row.
        answerHeaders("GET", "/api/v2/my/goods/newComer", "");
        answer("GET", "/api/v2/my/goods/newComer", "{\"data\":[{\"id\":\"n11\",\"name\":\"Bowl 11\",\"photoKeys\":[\"p.jpg\"]}]}");
        layOut(passed);
        passed.getChildAt(passed.getChildCount() - 1).performClick();   // the footer's retry
        layOut(passed);
        idle();

        // Ten rows from page 1 plus n11 make 11, and the retry asked for page 2 again rather than
        // page 3.
        assertEquals(11, ((NewcommerPassedAdapter) passed.getAdapter()).getData().size());
        assertEquals("2", backend.last("GET", "/api/v2/my/goods/newComer").query("pageIndex"));
    }

    /**
     * Lays the list out at 1000 by 50000 pixels, so that the rows and the footer get views; the
     * end-of-list load and the footer click depend on this.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
    }

    @Test
    public void aFailedPageOfGoodsOnSaleIsAskedAgainFromTheFooter() throws Exception {
        logIn();
        StringBuilder page = new StringBuilder("{\"code\":200,\"pageIndex\":1,\"hasNext\":true,\"data\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"goosdId\":\"g").append(i).append("\",\"name\":\"Vase ").append(i)
                    .append("\",\"price\":\"88\",\"stock\":\"3\"}");
        }
        answer("GET", "/api/v2/goods/shop/list-sold", page.append("]}").toString());
        ShopManagerActivity screen = route("/root/shopmanager", new Bundle());
        RecyclerView list = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.vellelio.juyiting.fragment.shopmanager.SellFragment) list = f.getView().findViewById(R.id.recycle_view);
        }

        // The second page fails: the footer offers to ask again, and a tap asks for that page.
        answerHeaders("GET", "/api/v2/goods/shop/list-sold", "Status: 500");
        // Position 10 is past the ten rows of page 1, so scrolling there asks for page 2, which
        // fails.
        list.scrollToPosition(10);
        idle();
        answerHeaders("GET", "/api/v2/goods/shop/list-sold", "");
        answer("GET", "/api/v2/goods/shop/list-sold", "{\"code\":200,\"pageIndex\":2,\"hasNext\":false,\"data\":["
                + "{\"goosdId\":\"g11\",\"name\":\"Jade seal\",\"price\":\"99\",\"stock\":\"1\"}]}");
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle();

        java.util.List<BackendStandIn.Call> asked = backend.requests("GET", "/api/v2/goods/shop/list-sold");
        // The three requests are page 1, the failed page 2 and the retried page 2.
        assertEquals(3, asked.size());
        assertEquals("2", asked.get(2).query("pageIndex"));
        list.scrollToPosition(10);
        idle();
        // Position 10 is the eleventh row, the first row from the retried page.
        assertEquals("Jade seal", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.shop_goods_name));
    }

    @Test
    public void categoryPickerScrollsToTheNinthCategory() throws Exception {
        logIn();
        StringBuilder categories = new StringBuilder("[");
        for (int i = 1; i <= 9; i++) {
            categories.append(i > 1 ? "," : "").append("{\"main\":\"Class ").append(i)
                    .append("\",\"children\":[{\"id\":\"k").append(i).append("\",\"name\":\"Kind ").append(i).append("\"}]}");
        }
        // Nine main classes, each with one kind.
        answer("GET", "/api/v2/categories/pureNew", ok(categories.append("]").toString()));
        UploadGoodsActivity screen = route("/root/uploadgoods", new Bundle());
        screen.findViewById(R.id.select_type_rl).performClick();
        idle();
        android.widget.PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView second = picker.getContentView().findViewById(R.id.second_list);

        second.scrollBy(0, 100000);   // a fling to the end of the second list
        idle();

        assertTrue(picker.isShowing());
        // A last visible position of 17 means the second list holds 18 items for the nine classes.
        // The long scroll must reach the end and leave the picker open.
        assertEquals(17, ((android.support.v7.widget.LinearLayoutManager) second.getLayoutManager()).findLastVisibleItemPosition());
    }

    /**
     * Searches the tree depth first for a TextView whose text equals the given string exactly.
     * isShown also requires every ancestor to be visible, so text on hidden tabs does not count.
     */
    private static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
