/*
 * Lists the user's bound bank cards and lets the user add or unbind a card. Each time the screen
 * resumes, the presenter fetches wallet data. The success callback caches that data and fills the
 * list, or shows an empty view with its own add button. Adding checks identity verification and
 * whether a payment password exists, then routes to the password or identity screen. Unbinding is
 * two-phase: a row click opens a bottom dialog, confirming records the row and opens password
 * entry, and a VERIFICATION_SUCCESS event later triggers the actual unbind request.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyBankCardAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.MyBankCard.MyBankCardPresenter;
import com.vellelio.juyiting.mvp.MyBankCard.MyBankCardView;
import com.vellelio.juyiting.widget.BottomStyleDialog;
import com.vellelio.juyiting.widget.DrawableCenterTextView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MyBankCardActivity
 * @Description: 我的银行卡
 */
@Route(path = "/root/activity_mybankcard")
public class MyBankCardActivity extends BaseMVPActivity<MyBankCardPresenter> implements MyBankCardView,View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BottomStyleDialog.OnConfirmUntiedListener {
    @BindView(R.id.my_bankcard_topbar)
    YFToolbar topbar;
    @BindView(R.id.add_bank_card_dct)
    DrawableCenterTextView mAddBankCard;

    @BindView(R.id.my_bankcard_recyclerView)
    RecyclerView mRecyclerView;
    private MyBankCardAdapter mMyBankCardAdapter;
    private TextView mAddBankCardTv;  //添加银行卡

    /**
     * Created directly in init and used for every request; the value returned by
     * initDaggerPresenter is not used here.
     */
    private MyBankCardPresenter mPresenter;
    //弹框
    private BottomStyleDialog mBottomStyleDialog;
    /**
     * Latest successful wallet response; it stays null until the first request succeeds, and until
     * then add-card clicks do nothing.
     */
    private WalletData walletData;
    /**
     * Row index chosen in the unbind dialog, kept across the trip to the password screen so the
     * event handler knows which card to unbind; it is 0 before any confirmation.
     */
    private int mPosition;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_bankcard);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Order matters: initView creates mAddBankCardTv from the empty layout, so initListener
        // must run after it or setting the click listener would hit a null view.
        init();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //先去服务端认证数据, 判断是否已经认证
        mPresenter.requestSaleWallet();

    }

    private void init() {
        mPresenter = new MyBankCardPresenter(this);
    }

    private void initView() {
        topbar.setTitleText("我的银行卡");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(15)));
        // The adapter starts with no data, so the empty view set below is what the user sees until
        // the first response arrives.
        mMyBankCardAdapter = new MyBankCardAdapter(null);
        mMyBankCardAdapter.bindToRecyclerView(mRecyclerView);

        //设定空布局
        View emptyView = View.inflate(this, R.layout.layout_empty_mybankcard, null);
        mAddBankCardTv = (TextView) emptyView.findViewById(R.id.add_bankcard);

        mMyBankCardAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        mAddBankCardTv.setOnClickListener(this);
        mAddBankCard.setOnClickListener(this);

        mMyBankCardAdapter.setOnItemClickListener(this);

    }

    @Override
    @NonNull
    public MyBankCardPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestSaleWalletSuccess(WalletData walletData) {
        if (walletData != null) {
            this.walletData = walletData;
            // Guards both levels: a missing auth object or a missing card list both yield null and
            // fall through to the empty branch.
            List<WalletData.UserRealAuthBean.BankCardBean> bankCardData = walletData.getUserRealAuth() == null ? null : walletData.getUserRealAuth().getBankCard();
            if (bankCardData != null && bankCardData.size() > 0) {
                mMyBankCardAdapter.setNewData(bankCardData);
                // The header add button appears only when cards exist; with no cards it is hidden,
                // because the empty view offers its own add button.
                mAddBankCard.setVisibility(View.VISIBLE);
            } else {
                //空布局里有自己的添加按钮
                mMyBankCardAdapter.setNewData(null);
                mAddBankCard.setVisibility(View.GONE);
            }
        }
    }

    //解绑银行卡成功之后
    @Override
    public void requestUntiedBankCardSuccess(String msg) {
        ToastUtils.showShort(msg);
        // Re-fetches the wallet after unbinding so the removed card disappears from the list.
        mPresenter.requestSaleWallet();
    }

    @Override
    public void requestDataFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bank_card_dct:
            // Both add buttons share one handler, so the header button and the empty-view button
            // behave identically.
            case R.id.add_bankcard:
                if (walletData == null) {
                    return;
                }
                if (walletData.getUserRealAuth() == null) {
                    return;
                }
                // Counts as verified only when a real-name record exists and reports done; a
                // missing record is treated as unverified and leads to the dialog below.
                boolean done = walletData.getUserRealAuth().getRealName() != null && walletData.getUserRealAuth().getRealName().isDone();
                if (done) {
                    if(walletData.getUserRealAuth().getPayPassWord()){
                        //如果设置过安全密码,则去输入安全密码
                        ARouter.getInstance().build("/root/set_secure_psw")
                                .withInt("type", 5).navigation(MyBankCardActivity.this);
                    }else {
                        //如果没有设置过安全密码,则去设置安全密码
                        ARouter.getInstance().build("/root/set_secure_psw")
                                .withInt("type", 1).navigation(MyBankCardActivity.this);
                    }
                } else {
                    //未经过实名认证 --> dialog 提示并且 跳转到实名认证页面
                    TwoBtnDialog twoBtnDialog = new TwoBtnDialog(MyBankCardActivity.this);
                    twoBtnDialog.show();
                    twoBtnDialog.setTitle("身份验证");
                    twoBtnDialog.setContent("为保障资金安全，添加银行卡必须进行身份验证");
                    twoBtnDialog.setImage(R.mipmap.icon_authentication);
                    twoBtnDialog.setLeft("算了");
                    twoBtnDialog.setRight("身份验证");
                    twoBtnDialog.setOnLeftListent(v1 -> {
                        twoBtnDialog.dismiss();
                    });
                    twoBtnDialog.setOnRightListent(v2 -> {
                        twoBtnDialog.dismiss();
                        //做身份认证
                        ARouter.getInstance().build("/root/fill_identity_info")
                                .withInt("type",1)
                                .navigation(MyBankCardActivity.this);
                    });
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //弹出底部弹框, 可以进行解绑操作
        mBottomStyleDialog = new BottomStyleDialog(this);
        mBottomStyleDialog.show();
        // The position indexes the adapter's current data. The dialog shows only the last four
        // characters, so "6222021234567890" displays as "7890". A card number shorter than four
        // characters would make substring throw.
        WalletData.UserRealAuthBean.BankCardBean bankCardBean = mMyBankCardAdapter.getData().get(position);
        String cardNo = bankCardBean.getCardNo();
        String cardNoEndNum = cardNo.substring(cardNo.length() - 4);
        mBottomStyleDialog.setBankNameAndNumber(bankCardBean.getBankName(), cardNoEndNum, position);
        mBottomStyleDialog.setOnConfirmUntiedListener(this);

    }

    @Override
    public void confirmUntied(int position) {
        //先输入安全密码   后去调用解绑接口
        mPosition = position;
        if (mBottomStyleDialog != null) {
            mBottomStyleDialog.dismiss();
        }
        ARouter.getInstance().build("/root/set_secure_psw")
                .withInt("type", 8)
                .navigation(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String message = commonEvent.getMessage();
        // Unbinds the card at the row saved by confirmUntied, using that card's id, after the
        // password screen posts its success event.
        if (EventConfig.VERIFICATION_SUCCESS.equals(message)) {
            //解绑
            if (mPresenter != null) {
                WalletData.UserRealAuthBean.BankCardBean bankCardBean = mMyBankCardAdapter.getData().get(mPosition);
                String _id = bankCardBean.get_id();
                mPresenter.untiedBankCard(_id);
            }

        } else if(EventConfig.ADDBANKCARD_SUCCESS.equals(message)){
            //当添加银行卡之后, 重新服务器请求数据, 刷新页面
            mPresenter.requestSaleWallet();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
