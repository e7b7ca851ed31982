/*
 * Screen for adding or changing the user's bank card, with the type extra choosing the mode (1
 * add, 2 modify). On creation it binds views and injects type, then asks BindingCardPresenter for
 * the bank code list and the user's real-name data; results come back through the BindingCardView
 * callbacks. Typing a 16- or 19-character card number asks the presenter which bank the card
 * belongs to, and the answer fills the bank type field. The submit button stays enabled only while
 * name, phone, number and bank type all have text. A successful bind shows a toast, finishes the
 * screen and posts ADDBANKCARD_SUCCESS on EventBus.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.BankCardInfoBean;
import com.vellelio.juyiting.bean.BankCodeBean;
import com.vellelio.juyiting.bean.UserAuthBean;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.bindingcard.BindingCardPresenter;
import com.vellelio.juyiting.mvp.bindingcard.BindingCardView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
@Route(path = "/root/bindingcard", extras = 800)
public class BindingCardActivity extends BaseMVPActivity implements View.OnClickListener, TextWatcher, BindingCardView {

	public static final String TYPE = "usertype";

	@BindView(R.id.name_et)
	TextView nameEt;
	@BindView(R.id.phone_et)
	EditText phoneEt;
	@BindView(R.id.num_et)
	EditText numEt;
	@BindView(R.id.binding_tv)
	TextView bindingTv;
	@BindView(R.id.toolbar)
	YFToolbar toolbar;
	@BindView(R.id.iv_explain)
	ImageView mIvExplain;
	@BindView(R.id.tv_bank_type)
	TextView mTvBankType;


	/**
	 * 1,新增；2,修改
	 */
	@Autowired(name = "type", desc = "1,新增；2,修改")
	int type;
	WalletData walletData;
	private BindingCardPresenter bindingCardPresenter;
	/**
	 * Last list passed to requestBankCodeSuccess; its names are copied into options1Items.
	 */
	private List<BankCodeBean> list;
	/**
	 * Bank names gathered by initBankList; each call appends, so entries from earlier calls stay.
	 */
	private ArrayList<String> options1Items = new ArrayList<>();

	@Override
	public void onCreateView( @Nullable Bundle savedInstanceState ) {
		setContentView( R.layout.activity_binding_card );
		// Views must be bound before initListener and initTopBar use them below.
		ButterKnife.bind( this );
		QMUIStatusBarHelper.translucent( this );
		QMUIStatusBarHelper.setStatusBarLightMode( this );
		// Injection sets type, so it has to come before initTopBar and before any presenter
		// callback that checks type.
		ARouter.getInstance().inject( this );
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
		bindingCardPresenter = new BindingCardPresenter( this );
		// Both requests answer later through the BindingCardView callbacks below.
		bindingCardPresenter.requestBankCode();
		bindingCardPresenter.requestUserRealAuth();
		initTopBar();
		initListener();
	}

	private void initListener() {
		bindingTv.setOnClickListener( this );
		// The activity itself watches all four inputs, so afterTextChanged rechecks the button
		// state on every edit.
		nameEt.addTextChangedListener( this );
		numEt.addTextChangedListener( this );
		phoneEt.addTextChangedListener( this );
		mTvBankType.addTextChangedListener( this );
		mIvExplain.setOnClickListener( this );
		// A second watcher on numEt, separate from the activity's own, drives the bank lookup.
		numEt.addTextChangedListener( new TextWatcher() {
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// The lookup fires only at a trimmed length of exactly 16 or 19. While a 19-digit
				// number is typed, it requests at the 16th character and again at the 19th, but
				// not at the 17th or 18th. Text set by code, such as the stored card number in
				// requestUserRealAuthInfoSuccess, also triggers it.
				if (numEt.getText().toString().trim().length() == 16 || numEt.getText().toString().trim().length() == 19)
					bindingCardPresenter.requestBankCardInfo( numEt.getText().toString().trim() );
			}

			@Override
			public void afterTextChanged( Editable s ) {

			}
		} );
	}

	private void initTopBar() {
		// Any type other than 1 or 2 leaves the toolbar title and button text unchanged.
		if (type == 1) {
			toolbar.setTitleText( "添加银行卡" );
			bindingTv.setText( "确定并添加" );
		} else if (type == 2) {
			toolbar.setTitleText( "修改银行卡信息" );
			bindingTv.setText( "确定" );
		}

	}

	@Override
	public void onClick( View v ) {
		switch (v.getId()) {
			case R.id.binding_tv:
				// A number containing '*' is not submitted. Clearing the field fires the watchers,
				// which disables the button until a new number is typed.
				if (numEt.getText().toString().trim().contains( "*" )) {
					ToastUtils.showShort( "请输入要更换的银行卡卡号" );
					numEt.setText( "" );
					return;
				} else {
					// binding runs only when CommonUtils.isFastClick() returns false.
					if (!CommonUtils.isFastClick())
						binding();
				}

				break;
			case R.id.iv_explain:
				TwoBtnDialog twoBtnDialog = new TwoBtnDialog( this );
				twoBtnDialog.show();
				twoBtnDialog.setTitle( "持卡人说明" );
				twoBtnDialog.setContent( "为了资金安全，只能绑定当前持卡人的银行卡。如需绑定其他持卡人的银行卡，请更换实名信息" );
				twoBtnDialog.setImage( R.mipmap.card_icon_explain );
				twoBtnDialog.setLeft( "更换实名" );
				twoBtnDialog.setRight( "知道了" );
				// Choosing to change real-name info closes the dialog and opens the identity form
				// with type 4.
				twoBtnDialog.setOnLeftListent( view -> {
					twoBtnDialog.dismiss();
					/*实名认证*/
					ARouter.getInstance().build( "/root/fill_identity_info" )
							.withInt( "type", 4 )
							.navigation( BindingCardActivity.this );

				} );
				twoBtnDialog.setOnRightListent( view -> {
					twoBtnDialog.dismiss();
				} );
				break;
			default:
				break;
		}
	}

	/**
	 * 绑定银行卡
	 *
	 */
	private void binding() {
		String name = nameEt.getText().toString();
		String phone = phoneEt.getText().toString();
		String number = numEt.getText().toString();
		// Same four-field check as afterTextChanged, but on untrimmed text, so whitespace-only
		// input passes. The bank type is required here although only name, phone and number go to
		// the presenter.
		if (TextUtils.isEmpty( name ) || TextUtils.isEmpty( phone ) || TextUtils.isEmpty( number ) || TextUtils.isEmpty( mTvBankType.getText().toString() )) {
			ToastUtils.showShort( "请填写相关信息" );
			return;
		}
		bindingCardPresenter.requestBindingCard( name, phone, number );
		// The loading dialog is closed by requestBingdingBankSuccess or requestDataFail.
		showLoding( "请稍候", false );
	}


	@Override
	public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

	}

	@Override
	public void onTextChanged( CharSequence s, int start, int before, int count ) {

	}

	/**
	 * The button is enabled only when all four fields are non-empty. This runs on edits to all
	 * four watched fields, including when mTvBankType is set.
	 */
	@Override
	public void afterTextChanged( Editable s ) {
		if (TextUtils.isEmpty( nameEt.getText().toString() ) || TextUtils.isEmpty( phoneEt.getText().toString() ) || TextUtils.isEmpty( numEt.getText().toString() ) || TextUtils.isEmpty( mTvBankType.getText().toString() ))
			bindingTv.setEnabled( false );
		else
			bindingTv.setEnabled( true );
	}

	/*绑定银行卡绑定成功*/
	@Override
	public void requestBingdingBankSuccess( String data ) {
		dismissLoging();
		// For a type other than 1 or 2, the screen stays open and no toast shows, but the event
		// below is still posted.
		if (type == 1) {
			ToastUtils.showShort( "添加银行卡成功" );
			finish();
		} else if (type == 2) {
			ToastUtils.showShort( "修改银行卡成功" );
			finish();
		}

		// finish() only schedules closing, so this post runs after every successful bind.
		EventBus.getDefault().post( new CommonEvent( EventConfig.ADDBANKCARD_SUCCESS ) );
	}

	@Override
	public void requestBankCodeSuccess( List<BankCodeBean> bankCodeBeans ) {
		list = bankCodeBeans;
		initBankList( list );
	}

	@Override
	public void requestDataFail( String msg ) {
		dismissLoging();
		ToastUtils.showShort( msg );
	}

	@Override
	public void requestBankCodeFail( String s ) {
		// On failure, initBankList falls back to its built-in bank names.
		initBankList( null );
	}

	@Override
	public void requestUserRealAuthInfoSuccess( UserAuthBean userAuthBean ) {
		// The name always comes from the real-name record and overwrites whatever the field held.
		nameEt.setText( userAuthBean.getRealName().getName() );
		// Phone, number and bank type are prefilled from the first stored card, and only in modify
		// mode when at least one card exists. Setting them runs the watchers and can enable the
		// button.
		if (type == 2 && userAuthBean.getBankCard().size() != 0) {
			UserAuthBean.BankCardBean bankCardBean = userAuthBean.getBankCard().get( 0 );
			phoneEt.setText( bankCardBean.getPhoneNo() );
			numEt.setText( bankCardBean.getCardNo() );
			mTvBankType.setText( bankCardBean.getBankName() + "   " + bankCardBean.getBankType() );
		}
	}

	@Override
	public void requestBankCardInfoSuccess( BankCardInfoBean bankCardInfoBean ) {
		// A null result clears the bank type, which disables the button through afterTextChanged.
		// Bank and card type are joined by three spaces, the same format used when prefilling.
		mTvBankType.setText( bankCardInfoBean != null ? bankCardInfoBean.getBank() + "   " +
				bankCardInfoBean.getCardType() : "" );
	}

	private void initBankList( List<BankCodeBean> bankCodeBeans ) {
		// A null or empty list falls back to the fixed list of 16 names below; otherwise each
		// entry's name is added in order.
		if (bankCodeBeans != null && bankCodeBeans.size() > 0) {
			for (BankCodeBean s : bankCodeBeans) {
				options1Items.add( s.getName() );
			}
		} else {
			options1Items.add( "工商银行" );
			options1Items.add( "农业银行" );
			options1Items.add( "中国银行" );
			options1Items.add( "建设银行" );
			options1Items.add( "交通银行" );
			options1Items.add( "招商银行" );
			options1Items.add( "邮储银行" );
			options1Items.add( "民生银行" );
			options1Items.add( "兴业银行" );
			options1Items.add( "平安银行" );
			options1Items.add( "中信银行" );
			options1Items.add( "华夏银行" );
			options1Items.add( "广发银行" );
			options1Items.add( "光大银行" );
			options1Items.add( "北京银行" );
			options1Items.add( "宁波银行" );
		}

	}

	@NonNull
	@Override
	public BasePresenter initDaggerPresenter() {
		return null;
	}
}
