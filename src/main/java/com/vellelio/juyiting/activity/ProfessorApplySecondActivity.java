/*
 * Second step of the appraiser application: receives the ApplicationAppraisalBean from the first
 * step under the "bean" extra and lets the user pick an ID photo and type an ID number. On submit
 * it adds both to the same bean and forwards it to the third-step route. The photo file arrives
 * through onActivityResult and is read by the submit branch, so submission fails until a picked
 * file exists.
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
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/visitor/professorApplySecond")
public class ProfessorApplySecondActivity extends BaseActivity {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request code that ties the picker result back to this screen.
     */
    private static final int REQUEST_CODE_PHOTO_SECOND = 222;
    private ImagePicker mImagePicker;
    private File mPhotoFile;
    private ApplicationAppraisalBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_professor_second);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Bound before topbar is used just below; until then the field is null.
        ButterKnife.bind(this);
        topbar.setTitleText("申请鉴定师");
        // The bean built in step one; this screen only adds the ID fields to it.
        bean = (ApplicationAppraisalBean) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.iv_add_image, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                // ImagePicker is not configured here, so the grid opens with whatever settings the
                // shared instance holds at the time, such as those set in the first step.
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PHOTO_SECOND);
                break;
            case R.id.btn_submit: {
                String code = etCode.getText().toString().trim();
                // Order of checks: photo present, number non-empty, then number format; the
                // message for a bad format is in the trailing else.
                if (mPhotoFile == null || !mPhotoFile.exists())
                    T.showShort(this, "请上传您的证件照");
                else if (TextUtils.isEmpty(code))
                    T.showShort(this, "请填写你的身份证号码");
                else if (ValidateUtil.isIDCard(code)) {
                    // The same bean object is updated and passed on, so step three receives step
                    // one's data as well.
                    bean.setId(code);
                    bean.setIdImg(mPhotoFile.getPath());
                    ARouter.getInstance()
                            .build("/visitor/professorApplyThree")
                            .withSerializable("bean", bean)
                            .navigation();
                } else
                    T.showShort(this, "请输入正确的身份证号码");
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on missing data without checking resultCode; what counts is a non-empty item
        // list.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_PHOTO_SECOND:
                ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //显示选择的证件照，待上传
                if (images1 != null && images1.size() > 0) {
                    mPhotoFile = new File(images1.get(0).path);
                    // Only the first item's path is kept, and Glide loads it center-cropped as a
                    // preview.
                    Glide.with(getContext()).load(images1.get(0).path).apply(new RequestOptions().centerCrop()).into(ivAddImage);
                }
                break;

        }
    }
}
