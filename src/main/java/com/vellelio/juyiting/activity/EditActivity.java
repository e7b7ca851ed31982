/*
 * Edits one text value chosen by the "title" extra and returns it to the caller. initView reads
 * the extras once, then shows either the plain field or the shop-name field with its lock overlay.
 * Tapping the toolbar's right text runs onClick, which checks the input and routes it by title and
 * publish status to the presenter or to submitLeaveWords. The presenter answers through the
 * UpLoadAuctionView callbacks, and each success path, like the leave-words request, sets RESULT_OK
 * with a "result" extra and finishes. Of the view callbacks, only the three modify callbacks do
 * anything.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SpecialAuctionBean;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

public class EditActivity extends BaseActivity implements View.OnClickListener, UpLoadAuctionView {


    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.info_et)
    EditText infoEt;
    @BindView(R.id.nickname_edit)
    CleanEditText nickNameEdit;
    @BindView(R.id.occlusion_view)
    View occlusionView;
    @BindView(R.id.modify_name_tip)
    TextView modifyNameTip;
    TextView rightTv, titleTv;

    /**
     * Record id from the caller, used as the special-auction id for the modify calls and as the
     * order id for the leave-words request.
     */
    private String id;
    private String title;
    /**
     * Publish state from the caller; onClick compares it with SpecialAuctionActivity.PUBLISHED to
     * choose between the published and unpublished request sets.
     */
    private int status;
    /**
     * Assigned on each submitLeaveWords call and not read anywhere else in this class.
     */
    private ShopAPI shopAPI;

    //修改店铺名的状态，为1时可以修改，否则显示遮挡层
    private int modifyStatu;
    /**
     * Created after initView, which only registers listeners; the presenter is first used when the
     * save text is tapped.
     */
    private UpLoadAuctionPresenter upLoadAuctionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        upLoadAuctionPresenter = new UpLoadAuctionPresenter(this);
    }

    private void initView() {
        titleTv = topbar.findViewById(R.id.title);
        rightTv = topbar.findViewById(R.id.right_tv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("保存");
        rightTv.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, which keeps the shop-name overlay visible below.
        modifyStatu = getIntent().getIntExtra("modifyStatu", 0);
        String content = getIntent().getStringExtra("content");
        // Without this extra the screen takes the unpublished branch in onClick, where only the
        // three special-auction titles send a request.
        status = getIntent().getIntExtra("status", SpecialAuctionActivity.UNPUBLISH);

        titleTv.setText(title);
        infoEt.setText(content);
        if (!TextUtils.isEmpty(content)) {
            // Put the cursor after the existing text; this is skipped for null or empty content.
            infoEt.setSelection(content.length());
        }
        if ("保证金".equals(title)) {
            // The margin amount takes digits only, and the cursor is moved to the end again after
            // the input type changes.
            infoEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            infoEt.setSelection(infoEt.getText().length());
        }
        // The shop-name title swaps in nickNameEdit and hides infoEt, and onClick reads from the
        // same field chosen here.
        if ("店铺名".equals(title)) {
            nickNameEdit.setVisibility(View.VISIBLE);
            infoEt.setVisibility(View.GONE);
            nickNameEdit.setText(content);
            modifyNameTip.setVisibility(View.VISIBLE);
            // Only modifyStatu 1 hides the overlay; any other value, including the default 0,
            // leaves it visible.
            if (modifyStatu == 1) {
                occlusionView.setVisibility(View.GONE);
            } else {
                occlusionView.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the overlay only opens a one-button dialog saying the shop name can be changed
        // once a year; it sends nothing.
        occlusionView.setOnClickListener(v -> {
            OneBtnDialog editReturnDialog = new OneBtnDialog(this);
            editReturnDialog.setImageVis(false);
            editReturnDialog.setTitle("店铺名一年只能更改一次，不能再次修改。");
            editReturnDialog.setConfirm("知道了");
            editReturnDialog.show();
        });
    }

    /**
     * Only rightTv registers this listener, so every call here is a save request.
     */
    @Override
    public void onClick(View v) {
        String content;
        // The shop name must be non-empty and pass ValidateUtil.isShopName; each failure shows a
        // dialog and stops before any request is made.
        if ("店铺名".equals(title)) {
            content = nickNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMessageDialog("请输入店铺名称");
                return;
            }
            if (!ValidateUtil.isShopName(content)) {
                showMessageDialog("店铺名称不允许特殊字符");
                return;
            }
        } else {
            content = infoEt.getText().toString().trim();
        }
        // Catches empty input for every other title; the shop name has already passed this check
        // above.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能未空");
            return;
        }

        // For published records the title picks the call. The three special-auction titles put
        // content into one position of modifyPublishedSpecialData (first for the title, second for
        // the introduction, fourth for the margin) with "" in all other positions. The store
        // introduction, shop name and order note each go to their own call.
        if (SpecialAuctionActivity.PUBLISHED == status) {
            switch (title) {
                case "专场标题":
                    upLoadAuctionPresenter.modifyPublishedSpecialData(id, content, "", "", "", "", "", "");
                    break;
                case "专场介绍":
                    upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", content, "", "", "", "", "");
                    break;
                case "保证金":
                    upLoadAuctionPresenter.modifyPublishedSpecialData(id, "", "", "", content, "", "", "");
                    break;
                case "店铺简介":
                    upLoadAuctionPresenter.submitStoreIntroduction(content);
                    break;
                case "店铺名":
                    upLoadAuctionPresenter.submitStoreNickName(content);
                    break;
                case "订单留言":
                    submitLeaveWords(content, id);
                    break;
            }
        } else {
            // For unpublished records only the three special-auction titles are handled; the store
            // introduction, shop name and order note titles send nothing in this branch.
            switch (title) {
                case "专场标题":
                    upLoadAuctionPresenter.modifyUnPublishSpecialData(id, content, "", "", "", "", "", "");
                    break;
                case "专场介绍":
                    upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", content, "", "", "", "", "");
                    break;
                case "保证金":
                    upLoadAuctionPresenter.modifyUnPublishSpecialData(id, "", "", "", content, "", "", "");
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess(String imgPath) {

    }

    @Override
    public void modifySuccess(String tag) {
        // Returns the fixed text "add callback" rather than the edited value, so the caller only
        // learns that a change happened.
        Intent intent = new Intent();
        intent.putExtra("result", "add callback");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyProfileSuccess(String profile) {
        ToastUtils.showShort("修改成功");
        // Hands the saved introduction back as "result" after the success toast.
        Intent intent = new Intent();
        intent.putExtra("result", profile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyNickNameSuccess(String nickName) {
        ToastUtils.showShort("修改成功");
        // Hands the accepted nickname back as "result" so the caller can show it without
        // reloading.
        Intent nickNameIntent = new Intent();
        nickNameIntent.putExtra("result", nickName);
        setResult(Activity.RESULT_OK, nickNameIntent);
        finish();
    }

    @Override
    public void getTimeFail() {

    }

    @Override
    public void getTimeSuccess(String startTime) {

    }

    @Override
    public void getSingleDataSuccess(SpecialAuctionBean.AuctionGoodsBean bean) {
    }

    @Override
    public void getSingleDataFail(String msg) {

    }

    @Override
    public void soldSuccess(String id) {

    }

    @Override
    public void publishSuccess(ResponseData<String> data) {

    }

    @Override
    public void saveSuccess(String id) {

    }

    @Override
    public void requestCatergoryFail(String message) {

    }

    @Override
    public void getMarginMoneySuccess(AmountBean amountBean) {

    }

    @Override
    public void toPayMarginMoney(MarginMoneyBean bean) {

    }

    @Override
    public void requestSpecialEditSuccess(SpecialAuctionBean bean) {

    }

    @Override
    public void requestCatergorySuccess(AuctionClass auctionClass) {

    }

    @Override
    public void getArtProductionDataSuccess(ProductionDetail bean) {

    }

    public void submitLeaveWords(String words, String orderId) {

        // Builds a ShopAPI for Contain.HTTPCONFIG.HOST on every call and sends the order id and
        // note; only onSuccessBody closes the screen.
        shopAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(shopAPI.submitLeaveWords(orderId, words))
                .call(new HttpResponseBodyCall<String>() {

                    @Override
                    public void onSuccessBody(String s) {
                        ToastUtils.showShort("保存成功");
                        Intent leaveWordsIntent = new Intent();
                        // The note itself, not the response body s, is returned as "result".
                        leaveWordsIntent.putExtra("result", words);
                        EditActivity.this.setResult(Activity.RESULT_OK, leaveWordsIntent);
                        EditActivity.this.finish();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // A failure shows the exception message and leaves the screen open so the
                        // user can save again.
                        T.showShort(EditActivity.this.getContext(), e.getMessage());
                    }
                });
    }
}
