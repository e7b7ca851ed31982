/*
 * Shows one goods item, taken from the intent's "goodsBean" extra or later from a SELECT_GOODS
 * event, and submits a list of per-specification new-customer prices for it through
 * NewComerPresenter. onCreate sets up the window, subscribes to EventBus, builds the presenter and
 * binds views. It does all of this before it fills the views, because initViews writes to the
 * bound fields. initViews, onMessageEvent and the submit click all share mGoodsBean and mList, and
 * each arriving goods item makes fillItems rebuild mList. A successful submit closes the screen
 * through setNewComerSuccess.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.NewComerItemBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.newcomer.NewComerPresenter;
import com.vellelio.juyiting.mvp.newcomer.NewComerView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/newcomer_price_setting")
public class NewcomerPriceSettingActivity extends BaseMVPActivity implements NewComerView {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.goods_iv)
    ImageView mGoodsIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.price_title)
    TextView mPriceTitle;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.select_iv)
    ImageView mSelectIv;
    @BindView(R.id.goods_rl)
    RelativeLayout mGoodsRl;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private GoodsArrayBean mGoodsBean;
    private NewComerPresenter mPresenter;
    /**
     * One entry per specification value of the current goods; a single instance that fillItems
     * clears and refills rather than replaces.
     */
    private List<NewComerItemBean> mList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomer_specials_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered here and unregistered in onDestroy, so SELECT_GOODS events reach
        // onMessageEvent only while the activity exists.
        EventBus.getDefault().register(this);
        mPresenter=new NewComerPresenter(this);
        // Must run before initViews, which reads bound fields such as mToolbar and mNameTv.
        ButterKnife.bind(this);
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onCreateView(@Nullable Bundle bundle) {

    }

    private void initViews() {
        mToolbar.setTitleText("设置新人特价");
        mSelectIv.setVisibility(View.GONE);
        // The extra may be absent; then the views keep their layout content and mList stays empty
        // until a SELECT_GOODS event arrives.
        mGoodsBean= (GoodsArrayBean) getIntent().getSerializableExtra("goodsBean");
        if (mGoodsBean!=null){
            mNameTv.setText(mGoodsBean.getName());
            // A single price when min equals max, otherwise a range: min 10 and max 25 show as
            // ￥10－￥25, both 10 as ￥10.
            mPriceTv.setText("￥" + mGoodsBean.getMinPrice()
                    + (mGoodsBean.getMinPrice().equals(mGoodsBean.getMaxPrice()) == true ? "" : "－￥" + mGoodsBean.getMaxPrice()));
            // Only the first photo key is shown; with none, the image view is left as it was.
            if (mGoodsBean.getPhotoKeys()!=null&&mGoodsBean.getPhotoKeys().size()>0){
                Glide.with(this)
                        .load(Contain.getImageUrl(this, mGoodsBean.getPhotoKeys().get(0)))
                        .into(mGoodsIv);
            }
            fillItems();
        }
    }

    /** Builds mList from mGoodsBean's specifications, every entry at -1. */
    private void fillItems() {
        // A null or empty group list yields exactly one placeholder entry keyed 无规格, so mList is
        // never empty for a non-null goods item.
        if (mGoodsBean.getAllItems()==null||mGoodsBean.getAllItems().size()==0){
            mList.clear();
            NewComerItemBean newComerItemBean=new NewComerItemBean();
            newComerItemBean.setKey("无规格");
            newComerItemBean.setNewComerPrice(-1);
            mList.add(newComerItemBean);
        }else {
            mList.clear();
            // Values of all groups are flattened in order, not combined: groups [red, blue] and
            // [S, M] give four entries red, blue, S, M, each keyed by its value string.
            for (int i = 0; i < mGoodsBean.getAllItems().size(); i++) {
                for (int j = 0; j < mGoodsBean.getAllItems().get(i).getVal().size(); j++) {
                    NewComerItemBean newComerItemBean=new NewComerItemBean();
                    newComerItemBean.setKey(mGoodsBean.getAllItems().get(i).getVal().get(j));
                    newComerItemBean.setNewComerPrice(-1);
                    mList.add(newComerItemBean);
                }
            }
        }
    }

    private void initListener() {

    }

    private void initData() {

    }

    @OnClick({ R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // With no goods item the click does nothing; otherwise the goods id and mList go
                // to the presenter.
                if (mGoodsBean!=null){
                    mPresenter.setNewComer(mGoodsBean.getGoosdId(),mList);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {

        String msg = event.getMessage( );

        // Other messages are ignored; a null bean in the event sets mGoodsBean to null, so later
        // submit clicks do nothing while the old views stay as they were.
        if (EventConfig.SELECT_GOODS.equals(msg)){
            mGoodsBean = event.getGoodsArrayBean();
            if (mGoodsBean!=null){
                mNameTv.setText(mGoodsBean.getName());
                mPriceTv.setText("￥" + mGoodsBean.getMinPrice()
                        + (mGoodsBean.getMinPrice().equals(mGoodsBean.getMaxPrice()) == true ? "" : "－￥" + mGoodsBean.getMaxPrice()));
                if (mGoodsBean.getPhotoKeys()!=null&&mGoodsBean.getPhotoKeys().size()>0){
                    Glide.with(this)
                            .load(Contain.getImageUrl(this, mGoodsBean.getPhotoKeys().get(0)))
                            .into(mGoodsIv);
                }
                // Replaces any earlier entries with one entry per specification value at -1, or the
                // single placeholder entry when there are no specification groups.
                fillItems();
            }
        }

    }

    @Override
    public void setNewComerSuccess(String code) {
        // Called by the presenter after a successful submit; the code passed in is not read here.
        finish();
    }
}
