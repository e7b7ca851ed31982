/*
 * Lets the user pick an appraiser and pay for the appraisal. The presenter fills the
 * AppraiseAdapter list through setData and addData and drives paging through loadCompater and
 * loadEnd. Checking an item calls check, which stores the item's id and price and toggles the
 * confirm button. Confirming opens a payment popup for that price, and its pay callback hands the
 * payment, describe, selectId, the checked id and the file list to the presenter. Tapping an item
 * only opens a detail dialog.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AppraiseAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.AppraiserRespons;
import com.vellelio.juyiting.mvp.appraiser.AppraiserContract;
import com.vellelio.juyiting.mvp.appraiser.AppraiserModule;
import com.vellelio.juyiting.mvp.appraiser.AppraiserPresenter;
import com.vellelio.juyiting.mvp.appraiser.DaggerAppraiserCompnent;
import com.vellelio.juyiting.widget.MToolbar;
import com.vellelio.juyiting.widget.PayPopwindowLayout;
import com.vellelio.juyiting.widget.dialog.ExpertDialogBuilder;

import io.github.pridavia.easypay.bean.Payment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/appraiser")
public class SelectAppraiserActivity extends BaseMVPActivity<AppraiserPresenter> implements AppraiserContract.IAppraiserView {
    public static final String KEY_SELECT_ID = "SELECT_ID";
    /**
     * This key is read straight from the intent in onCreateView rather than through ARouter
     * injection.
     */
    public static final String KEY_FILES = "FILES";
    public static final String KEY_DESCRIBE = "DESCRIBE";

    @BindView(R.id.appraise_title)
    MToolbar mAppraiseTitle;
    @BindView(R.id.ok_celect)
    Button mOkCelect;
    /**
     * Filled by ARouter's inject from the SELECT_ID extra, and left null if that extra is absent.
     */
    @Autowired(name = KEY_SELECT_ID)
    String selectId;
    @Autowired(name = KEY_DESCRIBE)
    String describe;
    ArrayList<String> files;

    private AppraiseAdapter mAppraiseAdapter;

    @Inject
    AppraiserPresenter mAppraiserPresenter;
    @BindView(R.id.appraise_recycler_view)
    RecyclerView mAppraiseRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Id of the appraiser from the latest check call; it stays empty until check runs.
     */
    private String arceId = "";
    /**
     * Price from the latest check call, used as the payment amount; it stays 0 until check runs.
     */
    private float mPrie;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_appraise_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // A missing extra leaves files null, and that null is passed to the presenter unchanged on
        // commit.
        files = getIntent().getStringArrayListExtra(KEY_FILES);
        initToolbar(mAppraiseTitle, R.string.appraiser_title);

        mAppraiseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the presenter's setData supplies the list later.
        mAppraiseAdapter = new AppraiseAdapter(null);
        mAppraiseAdapter.bindToRecyclerView(mAppraiseRecyclerView);
        // This activity receives check callbacks when an item's checked state changes.
        mAppraiseAdapter.setCheckListener(this);
        mSwipeRefreshLayout = findViewById(R.id.appraise_refresh);
        // Pull-to-refresh asks the presenter to reload, and stopRefreshing hides the spinner
        // afterwards.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refreshItemData());
        mAppraiseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast requires the adapter to hold only Appraiser items.
            AppraiserRespons.Appraiser item = (AppraiserRespons.Appraiser) adapter.getItem(position);
            // Touching outside the dialog does not close it; its confirm action dismisses it.
            new ExpertDialogBuilder(getContext())
                    .setTitle(R.string.on_permissions_title)
                    .setExpertData(item)
                    .addAction("确认", (dialog, index) -> dialog.dismiss())
                    .show()
                    .setCanceledOnTouchOutside(false);
        });

    }

    @NonNull
    @Override
    public AppraiserPresenter initDaggerPresenter() {
        DaggerAppraiserCompnent.builder()
                .appraiserModule(new AppraiserModule(this))
                .build()
                .injects(this);
        // Returns the presenter that injects(this) has just set, so the component must be built
        // before the return.
        return mAppraiserPresenter;
    }

    @Override
    public void setData(List<AppraiserRespons.Appraiser> items) {
        // Replaces the whole list, whereas addData appends items after the current ones.
        mAppraiseAdapter.setNewData(items);
    }


    @Override
    public void addData(List<AppraiserRespons.Appraiser> items) {
        mAppraiseAdapter.addData(items);
    }

    @Override
    public void loadCompater() {
        // Marks the current page as loaded so that more may be requested, whereas loadEnd marks
        // that no further pages exist.
        mAppraiseAdapter.loadMoreComplete();
    }

    @Override
    public void loadEnd() {
        mAppraiseAdapter.loadMoreEnd();
    }

    @Override
    public void stopRefreshing() {
        // The field is only assigned in onCreateView, so a call made before then is ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.ok_celect)
    public void onViewClicked() {

        // The popup charges mPrie, the price from the latest check, and reports the payment back
        // through pay on this activity.
        new PayPopwindowLayout
                .Builder(getContext())
                .setAmount(mPrie)
                .setOnPlayClickListener(this)
                .builde()
                .showAtLocation(findViewById(R.id.appraise_main), Gravity.CENTER, 0, 0);
    }

    @Override
    public void check(String id, float prie, boolean isChecked) {
        // Id and price are overwritten even when isChecked is false; only the button's enabled
        // state follows isChecked.
        arceId = id;
        mPrie = prie;
        mOkCelect.setEnabled(isChecked);
    }

    @Override
    public void pay(Payment mPayment) {
        onCommit(mPayment);
    }

    private void onCommit(Payment mPayment) {
        // Sends the payment together with describe, selectId, arceId and files, in that order, to
        // the presenter.
        getPresenter().onCommit(mPayment, describe, selectId, arceId, files);
    }
}
