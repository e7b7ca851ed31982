/*
 * Collects a new visitor's profile: avatar, nickname, password entered twice, and sex. It then
 * uploads the avatar and asks the presenter to save everything together with the phone number
 * passed in by the caller. Each edit to the three text fields and each picked image recomputes
 * whether the commit button is enabled. On commit, toCommit validates the form and uploadHeadPic
 * uploads the image file. The first returned string is passed to mPresenter.setPassword, whose
 * outcome arrives in setPasswordSuccess or setPasswordFailed. Leaving by either back path logs the
 * user out through LoginManager.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.registeUser.DaggerRegisterUserCompnent;
import com.vellelio.juyiting.mvp.registeUser.RegisterUserContract;
import com.vellelio.juyiting.mvp.registeUser.RegisterUserModule;
import com.vellelio.juyiting.mvp.registeUser.RegisterUserPresenter;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the activity under this path so it can be opened by path rather than by class.
 */
@Route(
  path = "/visitor/registerEdit"
)
public class RegisterUserActivity extends BaseMVPActivity implements RegisterUserContract.IRegisterUserView, TextWatcher {
    @BindView(R.id.register_nick_name)
    CustomEditLayout mRegisterNickName;
    @BindView(R.id.register_password)
    CustomEditLayout mRegisterPassword;
    @BindView(R.id.register_repassword)
    CustomEditLayout mRegisterRepassword;
    @BindView(R.id.login_sing_up_commit)
    TextView mLoginSingUpCommit;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    /**
     * Stays "M" unless the user changes the radio selection, because the group listener is the
     * only other writer.
     */
    private String sex = "M";//M男 F 女
    /**
     * Filled by toCommit and read later by the upload callback, so they hold the values entered at
     * the moment of commit.
     */
    private String password, rePassword, nickName;

    @Inject
    public RegisterUserPresenter mPresenter;

    /**
     * Read from the "phone" extra and passed unchanged to setPassword; it is null if the caller
     * did not supply it.
     */
    private String phone;

    /**
     * Becomes true only after an image is picked in onActivityResult. Both setCommitBg and
     * toCommit refuse to proceed while it is false.
     */
    private boolean isPicture = false;
    private ImagePicker imagePicker;
    /**
     * Shared by both picker launches in take and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_register_edit_layout);
        // Must follow setContentView, because binding searches the decor view for the layout's
        // ids.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        phone = getIntent().getStringExtra("phone");

        initImagePicker();

        mToolbar.setTitleText(getString(R.string.create_account));
        mToolbar.setBottomLineVis(true);
        mToolbar.setOnBackListener(new YFToolbar.OnBackListener() {
            @Override
            public void onBackClick() {
                LoginManager.getInstance().loginOut();
                finish();
            }
        });
        // The mapping uses the checked button's label, not its id: a label of "男" gives "M" and
        // any other label gives "F".
        sexRg.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton rb = (RadioButton) findViewById(i);
            sex = rb.getText().toString();
            sex = sex.equals("男")?"M":"F";
        });
        // The activity is the watcher for all three fields, so any edit ends in afterTextChanged
        // and then setCommitBg.
        mRegisterPassword.setWatcher(this);
        mRegisterRepassword.setWatcher(this);
        mRegisterNickName.setWatcher(this);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The component's module receives this view, and injection fills mPresenter through
        // RegisterUserActivity_MembersInjector. Injection must run before the return, or null
        // would be returned.
        DaggerRegisterUserCompnent.builder()
                .registerUserModule(new RegisterUserModule(this)).build().injects(this);
        return mPresenter;
    }

    private void initImagePicker(){
        // The picker is a shared instance, so these settings configure what ImageGridActivity
        // uses. It is set to a single image, cropped as a rectangle with an 800 by 800 focus area.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
    }

    @Override
    public void onBackPressed() {
        // Back both finishes the activity and logs out, matching the toolbar's back button.
        super.onBackPressed();
        LoginManager.getInstance().loginOut();
    }

    @OnClick({R.id.login_sing_up_commit, R.id.head_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sing_up_commit:
                toCommit();
                break;
            case R.id.head_iv:
                take();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: avatar chosen, no
     * field empty after trimming, ValidateUtil's length rule, then both passwords equal. For
     * example, "abc123" and "abc124" pass the emptiness check and fail only at the equality step.
     */
    private void toCommit() {
        try {
            if (!isPicture){
                ToastUtils.showShort("请先上传头像");
                return;
            }
            // getText can throw CustomEditLayout.EditTextEmptException. That exception is handled
            // by the catch below, which shows its message followed by a generic prompt.
            password = mRegisterPassword.getText().toString().trim();
            rePassword = mRegisterRepassword.getText().toString().trim();
            nickName = mRegisterNickName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)||TextUtils.isEmpty(password)||TextUtils.isEmpty(rePassword)){
                ToastUtils.showShort("请完善相关信息");
                return;
            }
            if (!ValidateUtil.passwordLength(password)){
                ToastUtils.showShort(getString(R.string.set_password_tip));
                return;
            }
            if (!password.equals(rePassword)){
                ToastUtils.showShort("两次密码输入不一致");
                return;
            }
            uploadHeadPic();
        } catch (CustomEditLayout.EditTextEmptException e) {
            ToastUtils.showShort(e.getMessage());
            ToastUtils.showShort("请完善相关信息");
        }
    }

    /**
     * The loading dialog stays up across the upload. It is dismissed here only when the upload
     * result is unusable; otherwise setPasswordSuccess or setPasswordFailed dismisses it.
     */
    private void uploadHeadPic() {
        showLoding("资料上传中",false);
        UploadQiNiuUtils.UploadImage(mImageFilePath,s -> {
            // A result counts as usable only if it is non-null, has at least one element, and its
            // first element is non-empty. Anything else asks the user to pick again.
            if (s != null && s.length > 0 && !TextUtils.isEmpty(s[0])){
                mPresenter.setPassword(password,rePassword,nickName,sex,s[0],phone);
            }else {
                ToastUtils.showShort("上传头像有问题  请重新选择上传");
                dismissLoging();
            }
        });
    }

    @Override
    public void setPasswordSuccess(APPUser appUser) {
        dismissLoging();
        LoginManager.getInstance().setUser(appUser);
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
        Main2Activity.toTopFromGuide(this);
        finish();
    }

    @Override
    public void setPasswordFailed(HttpException e) {
        // A message containing "超时" also finishes the activity. The toast and dismissal still run
        // afterwards.
        if (e.getMessage().contains("超时")){
            finish();
        }
        ToastUtils.showShort(e.getMessage());
        dismissLoging();
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setCommitBg();
    }

    /**
     * Enables the button only when an image is chosen and all three trimmed fields are non-empty.
     * Password length and equality are left to toCommit. For example, with an image chosen, "Li",
     * "123456" and an empty repeat field leave the button disabled.
     */
    private void setCommitBg() {
        try {
            if (isPicture){
                String nickName = mRegisterNickName.getText().toString().trim();
                String password = mRegisterPassword.getText().toString().trim();
                String prePassword = mRegisterRepassword.getText().toString().trim();
                if (!TextUtils.isEmpty(nickName)&&!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(prePassword)){
                    mLoginSingUpCommit.setEnabled(true);
                    return;
                }
            }
            mLoginSingUpCommit.setEnabled(false);
        } catch (CustomEditLayout.EditTextEmptException e) {
            e.printStackTrace();
            mLoginSingUpCommit.setEnabled(false);
        }
    }

    /**
     * Offers two choices. Position 0 opens ImageGridActivity with "TAKE" set to true to go
     * straight to the camera. Position 1 opens it without that extra, and any other position does
     * nothing.
     */
    private void take(){
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(RegisterUserActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        intent = new Intent(RegisterUserActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, list);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way;
     * take ignores the return value.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The local file path of the picked image, read by uploadHeadPic.
     */
    private String mImageFilePath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. A null intent or an empty "extra_result_items" list
        // leaves the avatar, the path and isPicture unchanged. Only the first item is used,
        // matching the picker's limit of one.
        if (requestCode == REQUEST_CODE_SELECT) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    Glide.with(getContext()).load(images.get(0).path)
                            .apply(new RequestOptions().dontAnimate())
                            .into(headIv);
                    mImageFilePath = images.get(0).path;
                    // isPicture is set before setCommitBg, so the button can become enabled at
                    // once if the text fields are already filled.
                    isPicture = true;
                    setCommitBg();
                }
            }
        }
    }
}
