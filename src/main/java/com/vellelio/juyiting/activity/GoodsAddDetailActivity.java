/*
 * Collects one goods variant (a photo, sub-category text, price and stock) and returns it to the
 * caller as a GoodsDetailModel.ItemsBean under result code 222. When started with a beanData
 * extra, it prefills the form for editing. Tapping the image opens the ImagePicker grid, and
 * onActivityResult stores the chosen path in both mPhotoFile and imagesPath. mPhotoFile decides
 * validation, while imagesPath is what the result carries, so the two must be updated together.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsAddDetailActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_CODE_PHOTO_FIRST = 200;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.et_child_type)
    EditText etChildType;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private ImagePicker mImagePicker;
    /**
     * Must point at an existing file for confirm to pass validation.
     */
    private File mPhotoFile;
    /**
     * Holds at most one path, and this same list object is set on the result bean.
     */
    List<String> imagesPath = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        topbar.setTitleText("添加明细");
        iniView();
        initImagePicker();
    }

    private void initImagePicker() {
        // Configures the picker's shared instance for a single image with a camera entry, cropped
        // to a rectangle with an 800 by 800 focus area.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);
        mImagePicker.setMultiMode(false);
        mImagePicker.setCrop(true);
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(1);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        mImagePicker.setFocusWidth(800);
        mImagePicker.setFocusHeight(800);

    }

    /**
     * 初始化界面
     */
    private void iniView() {
        // 如果是修改的话，则需要显示
        GoodsDetailModel.ItemsBean itemsBean = (GoodsDetailModel.ItemsBean) getIntent().getSerializableExtra("beanData");
        // Edit mode uses only the first photo key, read as a local file path. getPhotosKeys must
        // be non-empty, since get(0) is called three times, and the file must exist or confirm
        // will ask for an image again.
        if (itemsBean != null) {
            etPrice.setText(itemsBean.getPrice() + "");
            etNum.setText(itemsBean.getStock() + "");
            etChildType.setText(itemsBean.getKey());
            Bitmap bitmap = BitmapFactory.decodeFile(itemsBean.getPhotosKeys().get(0));
            ivAddImage.setImageBitmap(bitmap);
            mPhotoFile = new File(itemsBean.getPhotosKeys().get(0));
            imagesPath.add(itemsBean.getPhotosKeys().get(0));
        }
    }

    @OnClick({R.id.btn_confirm, R.id.iv_add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 对数据进行校验，成功监测，回传给其他上一级Activity
                String childData = etChildType.getText().toString().trim();
                String numData = etNum.getText().toString().trim();
                String priceData = etPrice.getText().toString().trim();
                String tips = "";
                // Checks run in this order and only the first failure is shown: photo,
                // sub-category, price, quantity, then a leading zero. The leading-zero check
                // rejects "0" and also values such as "05".
                if (mPhotoFile == null || !mPhotoFile.exists()) {
                    tips = "请上传图片";
                } else {
                    if (TextUtils.isEmpty(childData)) {
                        tips = "请填写子分类";
                    } else if (TextUtils.isEmpty(priceData)) {
                        tips = "请填写价格";
                    } else if (TextUtils.isEmpty(numData)) {
                        tips = "请填写数量";
                    } else if (numData.startsWith("0")) {
                        tips = "商品数量不能为0";
                    } else {
                        // Builds the result from imagesPath, which iniView and onActivityResult
                        // fill, rather than from mPhotoFile.
                        double price;
                        // A parse failure shows its own toast and breaks out of the switch,
                        // skipping the tips toast below. For example, a price of "1.2.3" passes
                        // the empty check but fails here.
                        try {
                            price = Double.parseDouble(priceData);
                        } catch (NumberFormatException e) {
                            T.showShort(this, "请填写价格");
                            break;
                        }
                        int stock;
                        try {
                            stock = Integer.parseInt(numData);
                        } catch (NumberFormatException e) {
                            T.showShort(this, "请填写数量");
                            break;
                        }
                        GoodsDetailModel.ItemsBean itemsBean = new GoodsDetailModel.ItemsBean();
                        itemsBean.setPhotosKeys(imagesPath);
                        itemsBean.setPrice(price);
                        itemsBean.setStock(stock);
                        itemsBean.setKey(childData);
                        Intent intent = new Intent(this, UploadGoodsActivity.class);
                        intent.putExtra("childData", itemsBean);
                        // The launching activity receives result code 222 with the bean under the
                        // childData extra.
                        setResult(222, intent);
                        finish();
                        return;
                    }
                }
                // Reached only when a check failed, so tips is never empty here.
                T.showShort(this, tips);
                break;
            case R.id.iv_add_image:
                // Opens the grid without extras, so the settings from initImagePicker apply.
                Intent intent = new Intent(this, ImageGridActivity.class); // 直接进去就好了
                startActivityForResult(intent, REQUEST_CODE_PHOTO_FIRST);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any reply with data is processed. A missing or empty item
        // list leaves the previous photo in place.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO_FIRST:
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        mPhotoFile = new File(images.get(0).path);
                        Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                        ivAddImage.setImageBitmap(bitmap);
                        // Clearing before adding keeps imagesPath at a single path when the image
                        // is replaced.
                        imagesPath.clear();
                        imagesPath.add(mPhotoFile.getPath());
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
