/*
 * Shows one user's shop name, grade label image and introduction, and lets that shop's owner edit
 * the name, the introduction and the background. onResume asks the presenter for the shop detail
 * and the name-modify status each time the screen comes to the front, and the callbacks store the
 * results in model and dataBean; the click handler needs both before it opens the edit screens.
 * getUserCenterDetailSuccess compares the logged-in user's id with the shop's userId to choose
 * between the editable layout and the read-only one. A background change runs from the picker to
 * onActivityResult, then to the upload and the presenter submit, with one loading dialog that
 * whichever step ends the run dismisses. Results from the edit screens come back through
 * onActivityResult, keyed by request code.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.ModifyNameStatusBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.UserCenterDetailBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.usercenterdetail.UserCenterDetailPresenter;
import com.vellelio.juyiting.mvp.usercenterdetail.UserCenterDetailView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:店铺信息
 */
@Route(path = "/visitor/storeInformation")
public class StoreInformationActivity extends BaseMVPActivity<UserCenterDetailPresenter> implements UserCenterDetailView {

    /**
     * Request codes tell the startActivityForResult flows apart in onActivityResult: SELECT is the
     * image picker and STORE_INTRODUCTION is the introduction editor.
     */
    public static final int REQUEST_CODE_SELECT = 110;
    public static final int REQUEST_CODE_STORE_INTRODUCTION = 222;
    @BindView(R.id.topbar)
    YFToolbar mToolbar;
    @BindView(R.id.shop_backgroud_rl)
    RelativeLayout mShopBgRl;
    @BindView(R.id.shop_nickname_other)
    TextView mOtherNickName;
    @BindView(R.id.shop_nickname)
    TextView mNickName;
    @BindView(R.id.shop_grade_other_img)
    ImageView mOtherGradeImg;
    @BindView(R.id.shop_grade_img)
    ImageView mGradeImg;
    @BindView(R.id.shop_introduction)
    TextView mIntroduction;
    @BindView(R.id.shop_nickname_arrow)
    ImageView mNickNameArrow;
    @BindView(R.id.shop_nickname_rl)
    RelativeLayout mShopNickNameRl;

    /**
     * Filled from the "userId" Intent extra by ARouter injection; it names the user whose shop is
     * shown and is passed to getUserInfoDetail on every resume.
     */
    @Autowired(name = "userId")
    String userId;
    /**
     * Created in onCreateView and also returned by initDaggerPresenter, so the base class and this
     * activity use the same instance.
     */
    private UserCenterDetailPresenter mPresenter;
    /**
     * Last detail result with a non-null shop; while it is null, taps on the name and introduction
     * are ignored.
     */
    private UserCenterDetailBean model;
    /**
     * Request code for the shop-name editor, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_NICKNAME = 333;
    /**
     * Shared ImagePicker instance: initDatas sets it to single selection once, and take sets its
     * crop options on each choice.
     */
    private ImagePicker imagePicker;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_information);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Must run before the first getUserInfoDetail call in onResume, which reads the injected
        // userId.
        ARouter.getInstance().inject(this);
        mPresenter = new UserCenterDetailPresenter(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        mToolbar.setTitleText("店铺信息");
    }

    /**
     * Single mode with a limit of 1 means the picker returns at most one image, and
     * onActivityResult uses only the first item.
     */
    private void initDatas() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);//图片选择模式
        imagePicker.setSelectLimit(1);//最多选择X张

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows fresh data after returning from other screens; the
        // status request fills dataBean, which the name editor requires.
        mPresenter.getUserInfoDetail(userId);
        mPresenter.getModifyNameStaus();
    }

    /**
     * Returns mPresenter, which is null if this is called before onCreateView assigns it.
     */
    @NonNull
    @Override
    public UserCenterDetailPresenter initDaggerPresenter() {
        return mPresenter;
    }

    /**
     * The name and introduction cases open EditActivity with a title, the current content and
     * status 101, and the request code picks the branch in onActivityResult. The background case
     * opens the choice dialog and leaves intent null, so nothing is started here.
     */
    @OnClick({R.id.shop_nickname_rl, R.id.shop_introduction, R.id.shop_backgroud_rl})
    public void onViewClicked(View view) {
        Intent intent = null;
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.shop_nickname_rl:
                // 店铺名称
                if (null == model || null == model.getShop() || null == dataBean) {
                    return;
                }
                intent = new Intent(this, EditActivity.class);
                intent.putExtra("title", "店铺名");
                intent.putExtra("content", model.getShop().getName());
                intent.putExtra("modifyStatu", dataBean.getModifyName());
                intent.putExtra("id", "");
                intent.putExtra("status", 101);
                requestCode = REQUEST_CODE_NICKNAME;
                break;
            case R.id.shop_introduction:
                // 店铺简介
                if (null == model || null == model.getShop()) {
                    return;
                }
                intent = new Intent(this, EditActivity.class);
                intent.putExtra("title", "店铺简介");
                intent.putExtra("content", model.getShop().getIntro());
                intent.putExtra("id", "");
                intent.putExtra("status", 101);
                requestCode = REQUEST_CODE_STORE_INTRODUCTION;
                break;
            case R.id.shop_backgroud_rl:
                // 店铺背景
                take();
                break;
        }
        // Only the two edit cases build an intent; the background flow starts its own activity
        // from the dialog callback.
        if (null != intent) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Offers camera or album. Both open ImageGridActivity with REQUEST_CODE_SELECT, and the camera
     * choice adds "TAKE" set to true.
     */
    private void take() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Crop settings are applied on each choice: the crop box spans the screen width,
                // and its height is 0.56 of that width, e.g. 1080 px wide gives (int)(1080 * 0.56)
                // = 604 px.
                imagePicker.setSaveRectangle(true);//是否按矩形区域保存
                imagePicker.setCrop(true);//设置为裁剪模式
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                imagePicker.setFocusWidth(dm.widthPixels);//裁剪框的宽度，单位像素
                imagePicker.setFocusHeight((int) (dm.widthPixels * 0.56));//裁剪框的高度，单位像素

                switch (position) {
                    case 0: {
                        // 拍照
                        Intent intent = new Intent(StoreInformationActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                    }
                    break;
                    case 1: {
                        // 相册
                        Intent intent = new Intent(StoreInformationActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
                }
            }
        }, items);
    }

    /**
     * Shows the dialog only while the activity is not finishing; the dialog is returned either
     * way, though take ignores it.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A null model or shop is ignored, which keeps the previous model and views. There are three
     * layouts: no logged-in user gives a read-only name with the background row hidden; the owner
     * gets editable views with the grade image in mGradeImg and clicks enabled; any other user
     * gets read-only views with the grade in mOtherGradeImg and clicks disabled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getUserCenterDetailSuccess(UserCenterDetailBean model) {
        if (null == model || null == model.getShop()) {
            return;
        }
        this.model = model;
        UserData user = APP.getInstance().getUser_2();
        // No grade image is loaded in this branch.
        if (user == null) {
            //未登录,店铺不允许编辑
            mShopBgRl.setVisibility(View.GONE);

            mOtherNickName.setVisibility(View.VISIBLE);
            mNickName.setVisibility(View.GONE);
            mOtherGradeImg.setVisibility(View.VISIBLE);
            mGradeImg.setVisibility(View.GONE);

            mOtherNickName.setText(model.getShop().getName());

            mNickNameArrow.setVisibility(View.GONE);
        } else {
            // 已登录 根据用户id判断是否可以编辑
            String id = APP.getInstance().getUser_2().getUser().getId();
            String userId = model.getUserId();
            // An empty shop userId counts as another user's shop, so the read-only layout is used.
            if (!TextUtils.isEmpty(userId) && userId.equals(id)) {
                // 自己店铺可以编辑
                mShopBgRl.setVisibility(View.VISIBLE);
                mOtherNickName.setVisibility(View.GONE);
                mNickName.setVisibility(View.VISIBLE);
                mOtherGradeImg.setVisibility(View.GONE);
                mGradeImg.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(Contain.getImageUrl(this, model.getSellLabel()), mGradeImg);
                mNickName.setText(model.getShop().getName());

                mNickNameArrow.setVisibility(View.VISIBLE);
                mShopNickNameRl.setClickable(true);
                mIntroduction.setClickable(true);
            } else {
                // 他人店铺不可以编辑
                mShopBgRl.setVisibility(View.GONE);
                mOtherNickName.setVisibility(View.VISIBLE);
                mNickName.setVisibility(View.GONE);
                mOtherGradeImg.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(Contain.getImageUrl(this, model.getSellLabel()), mOtherGradeImg);
                mGradeImg.setVisibility(View.GONE);
                mOtherNickName.setText(model.getShop().getName());

                mNickNameArrow.setVisibility(View.GONE);
                mShopNickNameRl.setClickable(false);
                mIntroduction.setClickable(false);
            }
        }
        // The introduction is set in all three layouts, with placeholder text when it is null or
        // empty.
        if (TextUtils.isEmpty(model.getShop().getIntro())) {
            mIntroduction.setText("暂无简介");
        } else {
            mIntroduction.setText(model.getShop().getIntro());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the returned Intent is checked, not resultCode; a null Intent ends the handling for
        // all three flows.
        if (null == data) {
            return;
        }
        if (REQUEST_CODE_STORE_INTRODUCTION == requestCode) {
            // 店铺简介
            String content = data.getStringExtra("result");
            mIntroduction.setText(content);
            // Posts the new introduction under SHOP_HOMEPAGE_REFRESH so EventBus subscribers can
            // update their copy.
            EventBus.getDefault().post(new CommonEvent(EventConfig.SHOP_HOMEPAGE_REFRESH, content, 0));
        } else if (REQUEST_CODE_SELECT == requestCode) {
            // The picker returns the chosen ImageItem list under "extra_result_items".
            ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != list && list.size() > 0) {
                // The loading dialog is shown before the upload starts, so an upload that ends at
                // once can still dismiss it. It is dismissed in modifyBackGroudSuccess or
                // modifyBackGroudFail, or in commitBackgroud when nothing is submitted.
                showLoding("图片上传中，请稍后", false);
                commitBackgroud(list.get(0).path);
            }
        } else if (REQUEST_CODE_NICKNAME == requestCode) {
            // 店铺名称
            String content = data.getStringExtra("result");
            // Only the label is updated here; the next onResume reloads the detail from the
            // presenter.
            mNickName.setText(content);
        }
    }

    /**
     * Uploads the local file as an image through UploadQiNiuUtils and submits the returned key.
     * The caller must already show the loading dialog, because every exit path dismisses it, and
     * an empty path dismisses it without uploading.
     */
    private void commitBackgroud(String url) {
        if (TextUtils.isEmpty(url)) {
            dismissLoging();
            return;
        }
        UploadQiNiuUtils.UploadFile(url, UploadQiNiuUtils.TYPE_IMAGE, mKey -> {
            // Only the first returned key is submitted as the background. An empty or null result,
            // or an empty first key (a failed upload), submits nothing.
            if (mKey != null && mKey.length > 0 && !TextUtils.isEmpty(mKey[0])) {
                mPresenter.submitBackGroud(mKey[0]);
            } else {
                dismissLoging();
            }
        });
    }

    @Override
    public void modifyBackGroudSuccess() {
        // Ends the loading dialog that onActivityResult opened for the upload.
        dismissLoging();
    }

    @Override
    public void modifyBackGroudFail() {
        dismissLoging();
    }

    /**
     * Name-modify status from the presenter; it is null until the first
     * getModifyNameStatusSuccess, and the name editor needs it.
     */
    private ModifyNameStatusBean.DataBean dataBean;

    @Override
    public void getModifyNameStatusSuccess(ModifyNameStatusBean.DataBean data) {
        this.dataBean = data;
    }
}
