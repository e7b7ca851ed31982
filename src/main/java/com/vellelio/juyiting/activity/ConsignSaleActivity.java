/*
 * Shows a consignment form with three CustomEditLayout text fields, a description box, a picture
 * picker and a sort selector, and passes the entered values to an injected presenter. onCreateView
 * binds the views and adds the toolbar's cancel and commit buttons, and onClick handles both of
 * them. The camera and album buttons go to onViewClicked, which drives the picture view. Picture
 * results return through onActivityResult and are forwarded to that view, and onCommit reads its
 * file list when the user commits.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.consign.ConsignSaleContract;
import com.vellelio.juyiting.mvp.consign.ConsignSaleModule;
import com.vellelio.juyiting.mvp.consign.ConsignSalePresenter;
import com.vellelio.juyiting.mvp.consign.DaggerConsignSaleCompnent;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.MToolbar;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.SortSelectionLayout;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/root/consignScale", extras = 800)
public class ConsignSaleActivity extends BaseMVPActivity<ConsignSalePresenter> implements ConsignSaleContract.IConsignSaleView {

    @BindView(R.id.consign_sale_title)
    MToolbar mConsignSaleTitle;//标题栏

    @BindView(R.id.consign_sale_name)
    CustomEditLayout mConsignSaleName;//寄卖艺术品名称
    @BindView(R.id.consign_sale_count)
    CustomEditLayout mConsignSaleCount;//寄卖作品尺寸
    @BindView(R.id.consign_sale_price)
    CustomEditLayout mConsignSalePrice;//期望出售价格
    @BindView(R.id.consign_sale_describe_edit)
    EditText mDescribe;//寄卖作品描述
    @BindView(R.id.post_select_pic_camera)
    Button mPostSelectPicCamera;//拍照片
    @BindView(R.id.post_select_pic_photo_album)
    Button mPostSelectPicPhotoAlbum;//相册
    @BindView(R.id.consign_pic_recycle_view)
    PicSelectRecycleView mPonsignPicRecycleView;//图片显示

    //排序方式
    @BindView(R.id.consign_sale_sort_select)
    SortSelectionLayout mConsignSaleSortSelect;//排序选择

    /**
     * Set by the Dagger component inside initDaggerPresenter and null before that call.
     */
    @Inject
    ConsignSalePresenter mPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_consign_sale_layout);
        ButterKnife.bind(this);
        mPonsignPicRecycleView.setOnItemClickListener(this, null);
        mConsignSaleTitle.setTitle(R.string.consign_sale_title);
        // Both toolbar buttons report to this activity's onClick, which tells them apart by the
        // ids given here.
        mConsignSaleTitle.addRightTextButton(R.string.commit_button_text_tip, R.id.topbar_right_button).setOnClickListener(this);
        mConsignSaleTitle.addLeftTextButton(R.string.cancel, R.id.topbar_left_button).setOnClickListener(this);
    }

    @NonNull
    @Override
    public ConsignSalePresenter initDaggerPresenter() {
        // The injection must happen before the return, because only the component's injects call
        // sets mPresenter. The module is built with this activity.
        DaggerConsignSaleCompnent.builder()
                .consignSaleModule(new ConsignSaleModule(this))
                .build().injects(this);
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picture view so that camera or album photos reach its list.
        // The request codes are not checked here.
        mPonsignPicRecycleView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the two picture buttons are routed here, and the toolbar buttons go through onClick
     * instead.
     */
    @OnClick({R.id.post_select_pic_camera, R.id.post_select_pic_photo_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_select_pic_camera:
                mPonsignPicRecycleView.take();
                break;
            case R.id.post_select_pic_photo_album:
                mPonsignPicRecycleView.album(6);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left_button:
                finish();
                break;
            case R.id.topbar_right_button:
                onCommit();
                break;
        }

    }

    /**
     * The catch below handles an EditTextEmptException raised anywhere in this block. It shows the
     * exception's message as a short toast and skips the submit.
     */
    private void onCommit() {
        try {
            String name = mConsignSaleName.getText().toString();
            String count = mConsignSaleCount.getText().toString();
            String price = mConsignSalePrice.getText().toString();
            String describe = mDescribe.getText().toString();

            // The description is a plain EditText, so its emptiness is checked here. An empty
            // description shows a toast and nothing is sent.
            if (TextUtils.isEmpty(describe)) {
                ToastUtils.showShort("请输入描述");
                return;
            }
            List<String> file = mPonsignPicRecycleView.getFile();
            // The argument order is name, description, count, price, then the selected sort id and
            // the picture paths, which differs from the order the values are read above.
            getPresenter().consignsale(name, describe, count, price, mConsignSaleSortSelect.getSelectId(), file);
        } catch (CustomEditLayout.EditTextEmptException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

}
