/*
 * Lets the user pick a goods item, give each of its specification values a new-customer price, and
 * submit them through NewComerPresenter. The goods item comes from the intent's "goodsBean" extra
 * or later from a SELECT_GOODS event. Either way, fillItems rebuilds mList and hands it to the
 * adapter, which resets every price. Prices change only through the batch dialog, which writes one
 * value to all adapter entries. Submit refuses while any entry still holds -1, then sends the
 * goods id and mList; success closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AddNewComerSpecificationAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.NewComerItemBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.newcomer.NewComerPresenter;
import com.vellelio.juyiting.mvp.newcomer.NewComerView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.BatchNewComerEditDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/newcomer_specials")
public class NewcomerSpecialsActivity extends BaseMVPActivity implements NewComerView {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.classice_title)
    TextView mClassiceTitle;
    @BindView(R.id.tv_re_add)
    TextView mTvReAdd;
    @BindView(R.id.rl_re_add)
    RelativeLayout mRlReAdd;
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
    @BindView(R.id.tv_batch_change)
    TextView mTvBatchChange;
    @BindView(R.id.rv_spec)
    RecyclerView mRvSpec;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private AddNewComerSpecificationAdapter mAdapter;
    private GoodsArrayBean mGoodsBean;
    private NewComerPresenter mPresenter;
    /**
     * Backing data for the spec list; one instance, cleared and refilled by fillItems and then
     * handed to the adapter.
     */
    private List<NewComerItemBean> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomer_specials);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        mPresenter=new NewComerPresenter(this);
        // Must precede initViews, which configures mRvSpec and the other bound views.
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
        mRvSpec.setLayoutManager(new LinearLayoutManager(this));
        mRvSpec.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with no data; rows appear only once a goods item is present.
        mAdapter = new AddNewComerSpecificationAdapter(null);
        mAdapter.bindToRecyclerView(mRvSpec);
        mRvSpec.setNestedScrollingEnabled(false);
        // With no extra the adapter stays empty, so submit's price loop finds nothing and only the
        // null goods check stops it.
        mGoodsBean= (GoodsArrayBean) getIntent().getSerializableExtra("goodsBean");
        if (mGoodsBean!=null){
            mNameTv.setText(mGoodsBean.getName());
            // Shows ￥min alone when both ends match, else ￥min－￥max, e.g. 9.9 and 19.9 give
            // ￥9.9－￥19.9.
            mPriceTv.setText("￥" + mGoodsBean.getMinPrice()
                    + (mGoodsBean.getMinPrice().equals(mGoodsBean.getMaxPrice()) == true ? "" : "－￥" + mGoodsBean.getMaxPrice()));
            if (mGoodsBean.getPhotoKeys()!=null&&mGoodsBean.getPhotoKeys().size()>0){
                Glide.with(this)
                        .load(Contain.getImageUrl(this, mGoodsBean.getPhotoKeys().get(0)))
                        .into(mGoodsIv);
            }
            fillItems();
            // Every row starts at -1, the value submit treats as not yet set.
            mAdapter.setNewData(mList);
        }
    }

    /** Builds mList from mGoodsBean's specifications, every entry at -1. */
    private void fillItems() {
        // Null or empty groups give a single 无规格 entry, so one batch price is enough for goods
        // without specifications.
        if (mGoodsBean.getAllItems()==null||mGoodsBean.getAllItems().size()==0){
            mList.clear();
            NewComerItemBean newComerItemBean=new NewComerItemBean();
            newComerItemBean.setKey("无规格");
            newComerItemBean.setNewComerPrice(-1);
            mList.add(newComerItemBean);
        }else {
            mList.clear();
            // Each value of each group becomes its own entry; two groups with 2 and 3 values give
            // 5 entries, not 6 combinations.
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

    @OnClick({R.id.rl_re_add, R.id.tv_batch_change, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_re_add:
                // Opens the goods selection route with flag 3; in this class only onMessageEvent
                // replaces mGoodsBean after creation.
                ARouter.getInstance().build("/root/select_collage_goods").withInt("flag",3).navigation();
                break;
            case R.id.tv_batch_change:
                BatchNewComerEditDialog batchNewComerEditDialog=new BatchNewComerEditDialog(this);
                batchNewComerEditDialog.show();
                batchNewComerEditDialog.setLeft("取消");
                batchNewComerEditDialog.setRight("修改");
                // Cancel closes the dialog without touching any price.
                batchNewComerEditDialog.setOnLeftListent((view1) ->{
                    batchNewComerEditDialog.dismiss();
                });
                batchNewComerEditDialog.setOnRightListent((view1) ->{
                    // Empty input, or text Double.parseDouble rejects such as 12a, shows a toast
                    // and leaves the dialog open; any parseable value, 0 included, is applied.
                    if (TextUtils.isEmpty(batchNewComerEditDialog.getNewComer())){
                        ToastUtils.showShort("请输入新人特价");
                    }else {
                        double price;
                        try {
                            price = Double.parseDouble(batchNewComerEditDialog.getNewComer());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("请输入新人特价");
                            return;
                        }
                        // Writes the same price to every row, e.g. 9.9 to all three entries of a
                        // three-value goods item, and redraws the list.
                        for (NewComerItemBean newComerItemBean : mAdapter.getData()) {
                            newComerItemBean.setNewComerPrice(price);
                            mAdapter.notifyDataSetChanged();
                        }
                        batchNewComerEditDialog.dismiss();
                    }

                });

                break;
            case R.id.tv_submit:
                // Any row still at -1 blocks submit even when others are set; this check runs
                // before the goods check.
                for (NewComerItemBean newComerItemBean : mAdapter.getData()) {
                    if(newComerItemBean.getNewComerPrice()==-1.0){
                        ToastUtils.showShort("请填写新人特价");
                        return;
                    }
                }
                // Reached only when every row has a price, which includes the case of an empty
                // adapter.
                if (mGoodsBean == null) {
                    ToastUtils.showShort("请选择商品");
                    return;
                }
                // The result arrives through setNewComerSuccess, which closes the screen.
                mPresenter.setNewComer(mGoodsBean.getGoosdId(),mList);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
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

        // Other messages are ignored. A null bean in the event clears mGoodsBean but leaves the
        // old rows in place. Submit then stops at a row still at -1, or at the goods check once
        // every row is set.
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
                // Replaces all entries with new ones at -1, as in initViews. A price must be entered
                // again before submit will pass.
                fillItems();
                mAdapter.setNewData(mList);
            }
        }

    }

    @Override
    public void setNewComerSuccess(String code) {
        // The code passed in is not read; finishing leads to onDestroy, which unregisters from
        // EventBus.
        finish();
    }

}
