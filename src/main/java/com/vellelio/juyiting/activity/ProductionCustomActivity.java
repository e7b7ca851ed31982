/*
 * Form for submitting a custom artwork order for a buyer. On start it asks the presenter for the
 * user matching the "account" extra and, if an "id" extra is given, for an existing order; those
 * callbacks fill the buyer header and prefill the form. Submitting checks each field in turn and
 * sends them with the buyer id to customProductionOrder. On success the activity returns the
 * draft's name, description and order id with result code 1001, then closes.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.ProductionDraft;
import com.vellelio.juyiting.bean.ProductionOrder;
import com.vellelio.juyiting.bean.ProductionSure;
import com.vellelio.juyiting.mvp.customProduction.CustomProductionPresenter;
import com.vellelio.juyiting.mvp.customProduction.CustomProductionView;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/productiob_custom", extras = 800)
public class ProductionCustomActivity extends BaseMVPActivity implements CustomProductionView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.buy_iv)
    ImageView buyIv;
    @BindView(R.id.buy_name)
    TextView buyNameTv;
    @BindView(R.id.author_name_et)
    EditText authorNameEt;
    @BindView(R.id.production_name_et)
    EditText productionNameEt;
    @BindView(R.id.length_et)
    EditText lengthEt;
    @BindView(R.id.width_et)
    EditText widthEt;
    @BindView(R.id.material_et)
    EditText materialEt;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.postage_et)
    EditText postageEt;
    @BindView(R.id.production_explain_et)
    EditText productionExplainEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private CustomProductionPresenter customProductionPresenter;
    /**
     * Last user delivered by getUserSuccess; its id becomes buyerId.
     */
    private APPUser mData;
    private ProductionOrder productionOrder;
    /**
     * Set only by getUserSuccess; it stays null if the user lookup has not returned before submit,
     * and is passed on as is.
     */
    private String buyerId;

    @Override
    public void onCreateView(@Nullable Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_production_custom);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        TextView tvTitle = topbar.findViewById(R.id.title);
        tvTitle.setText("作品定制");
    }

    private void initView() {
        String im = getIntent().getStringExtra("account");
        String id = getIntent().getStringExtra("id");
        customProductionPresenter = new CustomProductionPresenter(this);
        // Results come back through getUserSuccess and getProductionOrderSuccess.
        customProductionPresenter.findUserByIm(im);
        if (!TextUtils.isEmpty(id)) {
            customProductionPresenter.getProductionOrder(id);
        }
        // Fixed buyer label shown until getUserSuccess replaces it with the user's nickname.
        buyNameTv.setText("示例平台");
        submitTv.setOnClickListener(v -> {
            toCommit();
        });

    }

    /**
     * Checks the fields from top to bottom and stops at the first problem with a toast, so each
     * tap shows at most one message.
     */
    private void toCommit() {
        String authorName = authorNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(authorName)) {
            ToastUtils.showShort("请输入作者名称");
            return;
        }
        String productionName = productionNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(productionName)) {
            ToastUtils.showShort("请输入作品名称");
            return;
        }
        String length = lengthEt.getText().toString().trim();
        if (TextUtils.isEmpty(length)) {
            ToastUtils.showShort("请输入定制长度");
            return;
        }
        String width = widthEt.getText().toString().trim();
        if (TextUtils.isEmpty(width)) {
            ToastUtils.showShort("请输入定制宽度");
            return;
        }
        String material = materialEt.getText().toString().trim();
        if (TextUtils.isEmpty(material)) {
            ToastUtils.showShort("请输入定制材料");
            return;
        }
        String price = priceEt.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入定制售价");
            return;
        }

        // Price must parse as a number above zero: "abc" throws and shows the entry prompt, "0"
        // parses to 0.0 and is rejected, and "12.5" passes. The trimmed string, not priceValue, is
        // what gets sent.
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入定制售价");
            return;
        }
        if (priceValue <= 0) {
            ToastUtils.showShort("作品售价不能小于0元");
            return;
        }

        // Postage is only checked for being empty; it is not parsed.
        String postage = postageEt.getText().toString().trim();
        if (TextUtils.isEmpty(postage)) {
            ToastUtils.showShort("请输入快递运费");
            return;
        }
        String productionExplain = productionExplainEt.getText().toString().trim();
        if (TextUtils.isEmpty(productionExplain)) {
            ToastUtils.showShort("请输入定制需求说明");
            return;
        }
        // Length, width and postage are sent as the typed strings.
        customProductionPresenter.customProductionOrder(productionName, authorName, length, width, material, productionExplain, price, postage, buyerId);
    }

    private void refreshData() {
        // Without an order carrying artist goods there is nothing to prefill.
        if (productionOrder == null || productionOrder.getArtistGoods() == null) {
            return;
        }
        ProductionOrder.ArtistGoodsBean artistGoods = productionOrder.getArtistGoods();
        authorNameEt.setText(artistGoods.getAuthor());
        // Places the cursor after the prefilled author name.
        authorNameEt.setSelection(artistGoods.getAuthor().length());
        productionNameEt.setText(artistGoods.getName());
        materialEt.setText(artistGoods.getMaterial());
        productionExplainEt.setText(artistGoods.getDescription());
        // Numeric values are written back with String.valueOf, so the fields show whatever that
        // conversion gives for the bean's types.
        priceEt.setText(String.valueOf(artistGoods.getPrice()));
        lengthEt.setText(String.valueOf(artistGoods.getLength()));
        widthEt.setText(String.valueOf(artistGoods.getWidth()));
        postageEt.setText(String.valueOf(artistGoods.getPostage()));

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void customProductionOrderSuccess(ProductionDraft productionDraft) {
        ToastUtils.showShort("提交成功");
        // The result is set only when the draft carries artist goods; otherwise the activity just
        // closes. The status is passed as the fixed string "1".
        if (productionDraft != null && productionDraft.getArtistGoods() != null) {
            Intent intent = new Intent();
            intent.putExtra("name", productionDraft.getArtistGoods().getName());
            intent.putExtra("des", productionDraft.getArtistGoods().getDescription());
            intent.putExtra("id", productionDraft.getOrderCustomId());
            intent.putExtra("status", "1");
            setResult(1001, intent);
        }
        finish();
    }

    @Override
    public void sureProductionOrderSuccess(ProductionSure productionSure) {

    }

    @Override
    public void getProductionOrderSuccess(ProductionOrder productionOrder) {
        // Stored so refreshData can read it; a null order is ignored there.
        this.productionOrder = productionOrder;
        refreshData();
    }

    @Override
    public void getUserSuccess(APPUser mData) {
        // A null user leaves the header and buyerId unchanged.
        if (mData != null) {
            this.mData = mData;
            buyerId = mData.getId();
            buyNameTv.setText(mData.getNickname());
            // Contain.getImageUrl turns the avatar key into a loadable address before Glide loads
            // it into the buyer image.
            Glide.with(this).load(Contain.getImageUrl(this, mData.getAvatarKey())).into(buyIv);
        }
    }
}
