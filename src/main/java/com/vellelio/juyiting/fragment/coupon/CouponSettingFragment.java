/*
 * Shows one status tab of the shop's coupons and lets the user end, delete or edit a coupon. The
 * int type picks which of the four lists in the single ShopCouponPresenter reply fills the
 * adapter. The type is kept in the arguments, so a re-created fragment gets it back. A confirmed
 * end or delete sends the coupon id, and the success callback removes the row with that id, looked
 * up again when the reply arrives. Ending a coupon also asks the host CouponSettingActivity to
 * reload its ended tab.
 */
package com.vellelio.juyiting.fragment.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.CouponSettingActivity;
import com.vellelio.juyiting.adapter.CouponSettingAdapter;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.mvp.shopCoupon.ShopCouponPresenter;
import com.vellelio.juyiting.mvp.shopCoupon.ShopCouponView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

/**
 * 优惠卷设置
 */
@SuppressLint("ValidFragment")
public class CouponSettingFragment extends BaseMVPFragment implements ShopCouponView,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CouponSettingAdapter couponAdapter;
    private ShopCouponPresenter presenter;
    private int pageIndex = 1;
    /**
     * Tab status, one of the four constants below. onCreateView restores it from the arguments.
     */
    private int mType;

    //未开始
    public static final int NOSTART = 0;
    //进行中
    public static final int RECEIVING = 1;
    //已领取
    public static final int RECEIVED = 2;
    //已结束
    public static final int OVER = 3;

    /**
     * The system re-creates a restored tab through this constructor; its type comes back from the
     * arguments in onCreateView.
     */
    public CouponSettingFragment() {
    }

    public CouponSettingFragment(int type) {
        // The type goes into both the field and the arguments, and only the arguments survive
        // re-creation.
        mType = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        // The arguments take priority, and the field serves as the default. A fragment built with
        // the empty constructor and no arguments gets 0, which is NOSTART.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // The adapter starts empty; its status is only set when data arrives in getDataSuccess.
        couponAdapter = new CouponSettingAdapter(null);
        couponAdapter.bindToRecyclerView(mRecycleView);
        couponAdapter.setEmptyView(R.layout.layout_empty);
        presenter = new ShopCouponPresenter(this);
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        couponAdapter.setOnItemChildClickListener(this);
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    public void refreshData() {
        // pageIndex is reset but never sent, because the request takes no page and returns every
        // list at once.
        pageIndex = 1;
        presenter.requestShopCouponList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 处理adapter点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopCoupon.DataBean.ShopCouponBean bean = couponAdapter.getData().get(position);
        switch (view.getId()) {
            //删除
            case R.id.ll_delete:
                // The receiving tab ends a coupon rather than deleting it. Every other tab
                // deletes.
                if (mType == RECEIVING) {
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle("是否结束活动？");
                    dialog.setImage(R.mipmap.icon_warn_end);
                    dialog.setContent("结束后对已领取的用户没有影响");
                    dialog.setLeft("结束");
                    dialog.setRight("再想想");
                    dialog.setOnLeftListent(v -> {
                        // The id is passed through so endCouponSuccess removes this coupon's row.
                        presenter.endCoupon(bean.getId());
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> dialog.dismiss());
                } else {
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle("是否删除优惠券？");
                    dialog.setImage(R.mipmap.icon_warn_delete);
                    dialog.setContentGone();
                    dialog.setLeft("删除");
                    dialog.setRight("再想想");
                    dialog.setOnLeftListent(v -> {
                        presenter.deleteCoupon(bean.getId());
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> dialog.dismiss());
                }
                break;
            //修改
            case R.id.ll_revise:
                // bean comes from getData().get(position), so a null entry stops the edit before
                // its id is read.
                if (bean == null) return;
                // Opens the coupon editor for this coupon's id.
                ARouter.getInstance()
                        .build("/root/add_coupon")
                        .withString("id", bean.getId())
                        .navigation();
                break;
        }
    }

    @Override
    public void getDataSuccess(ShopCoupon coupon) {
        swipeRefreshLayout.setRefreshing(false);
        if (coupon == null || coupon.getData() == null) return;

        // The status is set before the rows, so the adapter already has it when setNewData binds
        // them.
        couponAdapter.setStatus(mType);
        // Only the list matching mType is shown. A type outside the four constants leaves the old
        // rows in place.
        switch (mType) {
            case NOSTART:
                couponAdapter.setNewData(coupon.getData().getNoStart());
                break;
            case RECEIVING:
                couponAdapter.setNewData(coupon.getData().getReceiving());
                break;
            case RECEIVED:
                couponAdapter.setNewData(coupon.getData().getReceived());
                break;
            case OVER:
                couponAdapter.setNewData(coupon.getData().getOver());
                break;
        }
        // The whole tab arrives in one reply, so load more stays off.
        couponAdapter.setEnableLoadMore(false);
    }

    @Override
    public void requestDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void endCouponSuccess(ResponseData<String> data, String id) {
        removeCoupon(id);
        // Ended coupons belong to another tab, so the host reloads its ended tab while the
        // activity is alive. The cast requires the host to be CouponSettingActivity.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            ((CouponSettingActivity) getActivity()).refreshEndFragment();
        }
    }

    @Override
    public void deleteCouponSuccess(ResponseData<String> data, String id) {
        removeCoupon(id);
    }

    /**
     * Removes the row of the coupon with this id. The row is found when the reply arrives, since a
     * refresh or an earlier removal may have moved it since the tap.
     */
    private void removeCoupon(String id) {
        // A linear scan by id that stops at the first match. At most one row is removed even if
        // ids repeat, and nothing happens when no row has the id.
        for (int i = 0; i < couponAdapter.getData().size(); i++) {
            ShopCoupon.DataBean.ShopCouponBean each = couponAdapter.getData().get(i);
            if (each != null && TextUtils.equals(each.getId(), id)) {
                couponAdapter.remove(i);
                return;
            }
        }
    }

}
