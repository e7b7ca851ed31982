/*
 * Lets the signed-in user attach a phone number to the account, driving a BindingPhonePresenter
 * and reacting to its callbacks. The code button checks the number and requests a code.
 * checkBindingSuccess reads a bind status and records bindId and isRegister, which
 * checkCodeSuccess later reads to pick the next screen. The confirm button sends number and code
 * through bindPhone, and bindPhoneSuccess branches on the returned type. A direct bind and a
 * finished rebind both end in getNewUser, which reloads the profile and closes the screen, while
 * every back action logs out.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.bindingPhone.BindingPhonePresenter;
import com.vellelio.juyiting.mvp.bindingPhone.BindingPhoneView;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeManager;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/bindphone")
public class BindPhoneActivity extends BaseMVPActivity<BindingPhonePresenter> implements
		View.OnClickListener, BindingPhoneView {
	@BindView(R.id.bind_phone_authcode)
	CleanEditText    mAuthCodeEdit;
	@BindView(R.id.bind_phone_phone)
	CleanEditText    mRegisterPhoneEdit;
	@BindView(R.id.bindphone_get_authCode)
	CountDownTimeView mAuthButton;
	@BindView(R.id.bind_phone_title)
	YFToolbar        mToolbar;
	@BindView(R.id.bind_phone_sure)
	TextView         mBindPhoneSure;
	/**
	 * Created in onCreateView; every presenter call in this class goes through this field.
	 */
	private BindingPhonePresenter bindingPhonePresenter;
	/**
	 * Evaluates to "BindPhoneActivity". It registers this screen as the countdown listener and is
	 * also returned by getKey.
	 */
	private static final String   KEY   = BindPhoneActivity.class.getSimpleName();
	private              String   bindId;
	/**
	 * Set to true when the last bind-status check returned "blind" or "unblind", and to false for
	 * "unsignup". checkCodeSuccess branches on it.
	 */
	private              boolean  isRegister = false;
	private              TwoBtnDialog  mTwoBtnDialog;
	
	@Override
	public void onCreateView(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_phone);
		ButterKnife.bind(this);
		QMUIStatusBarHelper.translucent(this);
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		
		mToolbar.setTitleText("绑定手机号");
		// The toolbar back button logs out before finishing instead of only closing the screen.
		mToolbar.findViewById(R.id.back_button).setOnClickListener(v -> removeSession());
		
		mAuthButton.setTagView(mRegisterPhoneEdit);
		mAuthButton.setCountDownListener(KEY, this);
		mAuthButton.setOnClickListener(this);
		
		bindingPhonePresenter = new BindingPhonePresenter(this);
		
		mBindPhoneSure.setOnClickListener(v -> commit());
	}
	
	private void removeSession(){
		LoginManager.getInstance().loginOut();
		finish();
	}
	
	/**
	 * True for an empty bindId, and for the literal texts null, (null) and <null> in any letter
	 * case.
	 */
	private boolean isBindIdEmtpy() {
		return TextUtils.isEmpty(bindId) || bindId.equalsIgnoreCase("null") || bindId.equalsIgnoreCase(
				"(null)") || bindId.equalsIgnoreCase("<null>");
	}
	
	@Override
	public void currentTime(long currentTime) {
		// On each countdown tick, the button label is replaced with the formatted remaining time.
		mAuthButton.setText(CountDownTimeManager.getDefaultTimeString(currentTime));
	}
	
	@Override
	public void countDownfinish() {
	}
	
	@Override
	public String getKey() {
		return KEY;
	}
	
	@Override
	protected void onDestroy() {
		mAuthButton.stopCountSucess();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bindphone_get_authCode:
				// The trimmed number must pass RegexUtils.isMobileSimple: a 1 followed by ten more
				// digits. For example, 13800000000 passes, while 1380000000 (ten digits) fails and
				// only shows a toast.
				if (RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
					bindingPhonePresenter.newGetAuthCode(mRegisterPhoneEdit.getText().toString().trim());
				} else
					ToastUtils.showShort("请输入正确手机号码");
				break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		removeSession();
	}

	@Override
	public void authCodeSuccess(String phone) {
		ToastUtils.showShort("验证码发送成功");
	}
	
	@Override
	public void authCodeFail(String msg) {
		ToastUtils.showShort(msg);
		mAuthButton.stopCount();
	}
	
	@Override
	public void checkCodeSuccess(APPUser response) {
		mAuthButton.stopCountSucess();
		// When isRegister is true, the user goes to the main screen, listeners get LOGIN_REFRENSH,
		// and this screen closes. When it is false, the set-password screen opens with type 0, the
		// stored user's nickname, gender and avatar key, and the phone from the response.
		if (isRegister) {
			Main2Activity.toTopFromGuide(this);
			EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
			ToastUtils.showShort("已成功绑定手机号");
			finish();
		} else {
			APPUser mUser = LoginManager.getInstance().getUser();
			ARouter.getInstance()
					.build("/visitor/setpassword")
					.withString("nickname", mUser.getNickname())
					.withString("gender", mUser.getGender())
					.withString("avatarkey", mUser.getAvatarKey())
					.withString("phone", response.getPhone())
					.withInt("type", 0).navigation();
			finish();
		}
	}
	
	@Override
	public void checkCodeFail(String msg) {
		ToastUtils.showShort(msg);
	}
	
	@Override
	public void checkBindingSuccess(BindingStatusBean response, String authCode) {
		// With no data, no code is requested and the countdown is stopped.
		if (response.getData() != null) {
			bindId = response.getData().getId();
			// Statuses are compared ignoring case. "blind" first asks for confirmation, "unblind"
			// requests a code for "bind", and "unsignup" requests one for "signup". Any other
			// status requests nothing and leaves isRegister unchanged.
			if (response.getData().getBlindStatus().equalsIgnoreCase("blind")) {
				showBindingDialog(authCode, response.getData().getId());
				isRegister = true;
			} else if (response.getData().getBlindStatus().equalsIgnoreCase("unblind")) {
				bindingPhonePresenter.getAuthCode(mRegisterPhoneEdit.getText().toString().trim(), "bind");
				isRegister = true;
			} else if (response.getData().getBlindStatus().equalsIgnoreCase("unsignup")) {
				bindingPhonePresenter.getAuthCode(mRegisterPhoneEdit.getText().toString().trim(), "signup");
				isRegister = false;
			}
		} else {
			mAuthButton.stopCount();
		}
	}
	
	/**
	 * 确定绑定
	 */
	private void showBindingDialog(String code, String id) {
		TwoBtnDialog dialog = new TwoBtnDialog(this);
		dialog.show();
		dialog.setTitle(getString(R.string.binding_phone_title));
		dialog.setImage(R.mipmap.login_icon_associate);
		dialog.setContent(getString(R.string.binding_phone_content));
		dialog.setLeft(getString(R.string.no));
		dialog.setRight(getString(R.string.yes));
		dialog.setOnLeftListent(v -> {
			dialog.dismiss();
			mAuthButton.stopCount();
		});
		// Yes sends the unbind for the old id and then asks for a bind code straight away, without
		// waiting for the unbind result.
		dialog.setOnRightListent(v -> {
			dialog.dismiss();
			bindingPhonePresenter.unBinding(code, id);
			bindingPhonePresenter.getAuthCode(mRegisterPhoneEdit.getText().toString().trim(), "bind");
		});
	}
	
	@Override
	public void checkBindingFail(String msg) {
		ToastUtils.showShort(msg);
		mAuthButton.stopCount();
	}
	
	@Override
	public void changeBindingSuccess() {
		getNewUser();
	}
	
	/**
	 * 绑定手机号
	 */
	private void commit() {
		String msg = "";
		// Only one toast is shown: a bad number is reported before the code is checked. A valid
		// number with a non-empty code sends bindPhone and returns without a toast.
		if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
			msg = "请输入正确手机号码";
		} else {
			if (!TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim())) {
				bindingPhonePresenter.bindPhone(mRegisterPhoneEdit.getText().toString().trim(), mAuthCodeEdit.getText().toString().trim());
				return;
			} else {
				msg = "请输入验证码";
			}
		}
		ToastUtils.showShort(msg);
	}
	
	@NonNull
	@Override
	public BindingPhonePresenter initDaggerPresenter() {
		return null;
	}

	@Override
	public void bindPhoneSuccess(NewAPPUser response) {
		if (response == null || response.getData() == null) {
			return;
		}
		// Types are matched exactly against the constants below; an unmatched type does nothing.
		switch (response.getType()) {
			case BIND_TYPE_BIND:
				getNewUser();
				break;
			// QQ or WeChat type: choosing yes calls changeBind with the returned id, while
			// choosing no only dismisses the dialog.
			case BIND_TYPE_QQ:
			case BIND_TYPE_WECHAT:
				mTwoBtnDialog = new TwoBtnDialog(this);
				mTwoBtnDialog.setImageVis(false);
				mTwoBtnDialog.setTitle("此手机号码已绑定其他账号，是否解绑，并绑定为现在账号");
				mTwoBtnDialog.setLeft("否");
				mTwoBtnDialog.setRight("是");
				mTwoBtnDialog.setOnLeftListent((View v) -> {
					mTwoBtnDialog.dismiss();
				});
				mTwoBtnDialog.setOnRightListent((View v) -> {
					changeBind(response.getData().getId());
				});
				mTwoBtnDialog.show();
				break;
			// The reset-password screen opens in SET_TYPE mode for the returned user id.
			case BIND_TYPE_NOPWD:
				ARouter.getInstance()
						.build("/visitor/resetpassword")
						.withInt("type", ResetPasswordActivity.SET_TYPE)
						.withString("userId", response.getData().getId())
						.navigation(getContext());
				break;
		}
	}
	
	public static final String BIND_TYPE_BIND = "bind";
	public static final String BIND_TYPE_QQ = "qq";
	public static final String BIND_TYPE_WECHAT = "wechat";
	public static final String BIND_TYPE_NOPWD = "noPwd";
	
	public void getNewUser() {
		// 获取个人信息
		MeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
		// Only a body code of 200 counts as success. Any other code toasts the server message and
		// the screen stays open.
		HttpController.getInstance().getService().setRequsetApi(api.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {
			@Override
			public void onSuccessBody(ResponseData<UserData> response) {
				if (response.getCode() != 200) {
					ToastUtils.showShort(response.getMessage());
					return;
				}
				APP.getInstance().setUser(response.getData());
				EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
				Main2Activity.toTopFromGuide(BindPhoneActivity.this);
				BindPhoneActivity.this.finish();
			}
			
			@Override
			public void onFailed(HttpException e) {
				// Request failures show the exception message and leave the screen open.
				ToastUtils.showShort(e.getMessage());
			}
		});
	}
	
	/**
	 * Closes the rebind dialog if there is one and asks the presenter to move the binding. Success
	 * arrives in changeBindingSuccess, which reloads the profile.
	 */
	private void changeBind(String userId){
		/**
		 * 取消原来的绑定关系
		 */
		if (mTwoBtnDialog != null){
			mTwoBtnDialog.dismiss();
		}
		bindingPhonePresenter.changeBind(userId);
	}
}
