/*
 * Collects the third step of an appraiser application: one certificate photo picked through the
 * image picker and a qualification number typed by the user. onCreate reads the
 * ApplicationAppraisalBean passed from the previous step under "bean". onActivityResult stores the
 * first picked image as mPhotoFile and shows a preview. The submit click checks both inputs,
 * writes them into that same bean and routes to "/visitor/professorApply" with it under
 * "appraisalData". Submit cannot pass until a picker result has arrived, because mPhotoFile stays
 * null before then.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/visitor/professorApplyThree")
public class ProfessorApplyThreeActivity extends BaseActivity {

    /**
     * onActivityResult only handles this code, so the picker must be started with it.
     */
    private static final int REQUEST_CODE_PHOTO_THREE = 103;

    /**
     * Set once in onCreate from the "bean" extra; submit adds the card number and image path to
     * this same object before passing it on.
     */
    private ApplicationAppraisalBean bean;

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.et_qualification_code)
    EditText etQualificationCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    private ImagePicker mImagePicker;

    /**
     * Local file of the picked certificate photo: null until the picker returns at least one
     * image, and replaced by each later pick.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_professor_three);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Pan mode moves the window so the focused qualification-code field stays above the
        // keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        topbar.setTitleText("申请鉴定师");
        bean = (ApplicationAppraisalBean) getIntent().getSerializableExtra("bean");
    }


    @OnClick({R.id.iv_add_image, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image: //图片
                // The picker's selection comes back to onActivityResult under
                // REQUEST_CODE_PHOTO_THREE.
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_PHOTO_THREE);
                break;
            case R.id.btn_submit: // 提交
                String cardNum = etQualificationCode.getText().toString().trim();
                // The photo is checked first, so if both inputs are missing only the photo prompt
                // shows. exists() also rejects a path whose file was removed after it was picked.
                if (mPhotoFile == null || !mPhotoFile.exists()) {
                    T.showShort(this, "请上传您的资格证书照片");
                    return;
                }
                if (TextUtils.isEmpty(cardNum)) {
                    T.showShort(this, "请填写你的资格证号");
                    return;
                }
                // The card number is stored trimmed; the image is stored as a local file path and
                // is not uploaded here.
                bean.setCardNumber(cardNum);
                bean.setCardNumberImg(mPhotoFile.getPath());
                ARouter.getInstance().build("/visitor/professorApply")
                        .withSerializable("appraisalData", bean)
                        .navigation();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, such as a cancelled picker, is ignored and leaves any earlier
        // photo in place.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PHOTO_THREE:
                // The picker returns its selection as a serialized list under
                // "extra_result_items". Only the first item is used, so if several images are
                // picked, just one is kept.
                List<ImageItem> extraResult = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (extraResult != null && extraResult.size() > 0) {
                    mPhotoFile = new File(extraResult.get(0).path);
                    // The center-cropped preview replaces the add-image placeholder in the same
                    // view.
                    Glide.with(getContext())
                            .load(extraResult.get(0).path)
                            .apply(new RequestOptions().centerCrop())
                            .into(ivAddImage);
                }
                break;
        }
    }
}
