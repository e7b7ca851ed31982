/*
 * Shows the negotiation history of one order as a list, with a header built from the goods details
 * passed in the intent. onCreateView binds views first, then injects the intent extras, then
 * builds the list, so the header can read the injected fields. A first request runs on creation,
 * and each pull-to-refresh repeats it with the same orderId. requestDataSuccess hands the rows to
 * the adapter and stops the refresh spinner.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ConsultHistoryAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.ConsultHistoryBean;
import com.vellelio.juyiting.mvp.cousultHistory.ConsultHistoryPresenter;
import com.vellelio.juyiting.mvp.cousultHistory.ConsultHistoryView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/my_order_counsult_history", extras = 800)
public class ConsultHistoryActivity extends BaseMVPActivity implements ConsultHistoryView{
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled from the intent by ARouter.getInstance().inject in onCreateView. It is read by
     * getHeader and by every history request.
     */
    @Autowired(name = "orderId")
    String   orderId;
    @Autowired(name = "goodsName")
    String goodsName;
    @Autowired(name = "goodsDes")
    String goodsDes;
    @Autowired(name = "goodsNum")
    int goodsNum;
    @Autowired(name = "goodsIcon")
    String goodsIcon;
    @Autowired(name = "amount")
    Double amount;

    private ConsultHistoryPresenter consultHistoryPresenter;
    private ConsultHistoryAdapter adapter;

    private RelativeLayout headLayout;
    private ImageView goodIv;
    private TextView goodsNameTV;
    private TextView goodsDesTV;
    private TextView goodsPriceTV;
    private TextView goodsNumTV;

    private ArrayList<String> datas = new ArrayList<>(5);

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_consult_history);
        // Views must be bound before initTopBar and initView touch topbar, recylerview and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        // Injection must come before initView, because getHeader copies the goods fields into the
        // header once and never refreshes them.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initTopBar();
        initView();
    }


    private void initView() {
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        recylerview.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // Starts with no rows. The empty layout registered next is shown while the adapter has no
        // data, and the header stays above the rows.
        adapter = new ConsultHistoryAdapter(null);
        adapter.bindToRecyclerView(recylerview);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.addHeaderView(getHeader());

        // The listener captures consultHistoryPresenter, which is assigned a few lines below. It
        // only fires after the user pulls, by which time the presenter exists.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //重新获取数据
            swipeRefreshLayout.setRefreshing(true);
            consultHistoryPresenter.requestHistoryData(orderId);
        });
        consultHistoryPresenter = new ConsultHistoryPresenter(this);
        // Initial load; the result comes back through requestDataSuccess or requestDataFail.
        consultHistoryPresenter.requestHistoryData(orderId);
    }

    /**
     * Inflates the header, keeps its views in fields and fills them once from the injected extras.
     */
    private View getHeader() {
        View headView = View.inflate(this, R.layout.consult_history_header, null);
        headLayout = (RelativeLayout) headView.findViewById(R.id.head_layout);
        goodIv = (ImageView) headView.findViewById(R.id.goods_image);
        goodsNameTV = (TextView) headView.findViewById(R.id.goods_name);
        goodsDesTV = (TextView) headView.findViewById(R.id.goods_des);
        goodsPriceTV = (TextView) headView.findViewById(R.id.goods_price);
        goodsNumTV = (TextView) headView.findViewById(R.id.goods_num);

        Glide.with(this).load(goodsIcon).into(goodIv);
        goodsNameTV.setText(goodsName);
        goodsDesTV.setText(goodsDes);
        // With amount 12.5 this shows "￥ 12.5", and a missing extra shows "￥ 0.0". With goodsNum 3
        // the next line shows "x3".
        goodsPriceTV.setText("￥ " + amount);
        goodsNumTV.setText("x" + goodsNum);

        headLayout.setOnClickListener(v -> {
             //暂时不做任何处理
        });
        return headView;
    }

    private void initTopBar() {
        ((TextView) topbar.findViewById(R.id.title)).setText("协商历史");
    }

    @Override
    public void 
    requestDataSuccess(List<ConsultHistoryBean> data) {
        // Replaces all rows instead of appending, so a refresh never duplicates entries. The
        // spinner is cleared only here.
        adapter.setNewData(data);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestDataFail(String msg) {

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
