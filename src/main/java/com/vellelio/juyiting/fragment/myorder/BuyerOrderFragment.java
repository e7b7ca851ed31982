/*
 * Shows the buyer's orders for one status filter as a paged list, and turns row and button taps
 * into navigation, dialogs or presenter requests. onCreateView wires the list, the swipe refresh
 * and the click handlers. onResume and pull-to-refresh call refreshData, and BuyOrderPresenter
 * answers through the BuyOrderView callbacks further down, which replace or extend the adapter
 * data. pageIndex is shared by refreshData, the load-more listener and loadMoreOrderSuccess, and
 * closingOrders links a close request to its success callback. Sharing goes from the collage
 * dialog to the success dialog and can loop back to the collage dialog.
 */
package com.vellelio.juyiting.fragment.myorder;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.myorder.BuyerOrderAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.mvp.myorder.BuyOrderView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.dialog.ShareCollageDialog;
import com.vellelio.juyiting.widget.dialog.ShareSuccessDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BuyOrderView so the presenter built in onCreateView can call back into it; the
 * callbacks this list has no use for are left empty.
 */
public class BuyerOrderFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyOrderPresenter buyOrderPresenter;
    /**
     * Page number the next load-more will request. refreshData resets it to 1 and leaves it at 2,
     * and only loadMoreOrderSuccess moves it further.
     */
    private int pageIndex = 1;
    private BuyerOrderAdapter adapter;
    /**
     * Orders waiting for a close to finish, keyed by the adapter position they had when the close
     * was confirmed. An entry lives from the dialog's confirm until closeOrderSuccess takes it
     * out.
     */
    private final SparseArray<BuyOrderData.ObjectsBean> closingOrders = new SparseArray<>();
    private int type;
    /**
     * Status filter sent with every list request and compared in requestDataSuccess. It stays
     * "all" when the fragment is created without arguments.
     */
    private String status = "all";

    /**
     * Puts the status filter into the arguments Bundle, which onCreateView reads back into status.
     */
    public static BuyerOrderFragment newInstance(String status) {
        BuyerOrderFragment fragment = new BuyerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.buyer_order_fragment);
        ButterKnife.bind(this, getContentView());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));

        // The adapter starts with no data; the first list arrives through requestOrderSuccess.
        adapter = new BuyerOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until requestOrderSuccess sees a response that has a next page.
        adapter.setEnableLoadMore(false);
        // If arguments exist but hold no "status" key, Bundle.getString gives null, and that null
        // is what later requests send.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // Built here with this fragment as its view; initDaggerPresenter returns null, so this
        // field is the presenter every request below goes through.
        buyOrderPresenter = new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final BuyOrderData.ObjectsBean info = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                // Refunding orders open the return page, which takes the id as "orderId". Every
                // other status opens the order detail page, which takes it as "order_id".
                if ("refunding".equals(info.getStatus())) {
                    ARouter.getInstance()
                            .build("/root/my_order_return_info")
                            .withString("orderId", info.getId())
                            .navigation();
                } else {
                    ARouter
                            .getInstance().build("/root/my_order_pay_delivery_detail")
                            .withString("order_id", info.getId())
                            .navigation();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BuyOrderData.ObjectsBean info = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                // The left and right buttons choose their action by the text the adapter put on
                // them, so the labels compared below must match what the adapter shows.
                switch (view.getId()) {
                    case R.id.left_btn:
                        String status = ((TextView) view).getText().toString();//获取左侧按钮状态
                        // Closing asks for confirmation first; the close request is sent only from
                        // the dialog's right button.
                        if ("关闭订单".equals(status)) {
                            final TwoBtnDialog dialog = new TwoBtnDialog(BuyerOrderFragment.this.getActivity());
                            dialog.show();
                            dialog.setTitle("温馨提示");
                            dialog.setContent("确定关闭当前订单?");
                            dialog.setRight("确定");
                            dialog.setImage(R.mipmap.icon_delete_art);
                            dialog.setOnLeftListent(v -> dialog.dismiss());
                            dialog.setOnRightListent(v -> {
                                dialog.dismiss();
                                // position is the one captured at click time. It comes back in
                                // closeOrderSuccess to look up the order to remove.
                                closingOrders.put(position, info);
                                buyOrderPresenter.requestCloseOrder(position, info.getId());
                            });
                        } else if ("物流信息".equals(status)) {
                            // Shipment logistics are sent with type "0" and the shipment number.
                            // Without shipping data nothing happens. The image is the first photo
                            // key, or "" when the goods has none.
                            if ("wait-receiving".equals(info.getStatus())) {
                                ShopOrderDetailData.ShipPingBean shipping = info.getShipping();
                                if (shipping != null)
                                    ARouter.getInstance()
                                            .build("/root/my_order_logistics_detail")
                                            .withString("number", shipping.getNo())
                                            .withString("company", shipping.getExpress())
                                            .withString("payorder", info.getNo())
                                            .withString("type", "0")
                                            .withString("image", info.getGoods().getPhotoKeys() != null && info.getGoods().getPhotoKeys().size() > 0 ? info.getGoods().getPhotoKeys().get(0) : "")
                                            .withString("address", "")
                                            .navigation();
                            } else if ("refunding".equals(info.getStatus())) {
                                // Refund logistics use the refund's own number and company. The
                                // address is the order address joined as province, city, region
                                // and street with no separator, or "" when there is none.
                                BuyOrderData.ObjectsBean.RefundBean refund = info.getRefund();
                                ShopOrderDetailData.AddressBean addressBean = info.getAddress();

                                if (refund != null) {
                                    ARouter.getInstance()
                                            .build("/root/my_order_logistics_detail")
                                            .withString("number", refund.getNo())
                                            .withString("company", refund.getExpress())
                                            .withString("payorder", info.getNo())
                                            .withString("type", info.getRefund().getType().equals("2") ? "2" : "1")
                                            .withString("image", info.getGoods().getPhotoKeys() != null && info.getGoods().getPhotoKeys().size() > 0 ? info.getGoods().getPhotoKeys().get(0) : "")
                                            .withString("address", addressBean != null ? addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getStreet() : "")
                                            .navigation();
                                }


                            }
                        } else if ("填写单号".equals(status)) {
                            // For the tracking-number form the address comes from the refund
                            // rather than the order, joined the same way, and the refund type is
                            // passed through unchanged.
                            ShopOrderDetailData.AddressBean addressBean = info.getRefund().getAddress();
                            String addressStr = addressBean != null ? addressBean.getProvince() + addressBean.getCity() +
                                    addressBean.getRegion() + addressBean.getStreet() : "";
                            ARouter.getInstance()
                                    .build("/root/my_order_edit_tickets")
                                    .withString("orderId", info.getId())
                                    .withString("no", info.getNo())
                                    .withString("type", info.getRefund().getType())
                                    .withString("refundname", info.getRefund().getRefundname())
                                    .withString("refundphone", info.getRefund().getRefundphone())
                                    .withString("address", addressStr)
                                    .navigation();
                        }
                        break;
                    case R.id.right_btn:
                        // Each right-button label maps to one navigation or presenter call; a
                        // label matching none of them does nothing.
                        String status1 = ((TextView) view).getText().toString();
                        if ("去付款".equals(status1)) {
                            ARouter.getInstance()
                                    .build("/root/my_order_pay_delivery_detail")
                                    .withString("order_id", info.getId())
                                    .navigation();
                        } else if ("提醒发货".equals(status1)) {
                            // Sends the reminder for this order only; the list is not reloaded
                            // here.
                            buyOrderPresenter.requestTipSend(info.getId());
                        } else if ("确认收货".equals(status1)) {
                            // Receipt is confirmed only from the confirm dialog built in
                            // showConfirmGoods.
                            showConfirmGoods(info.getId());
                        } else if ("查看详情".equals(status1)) {
                            ARouter.getInstance()
                                    .build("/root/my_order_return_info")
                                    .withString("orderId", info.getId())
                                    .navigation();
                        } else if ("去评价".equals(status1)) {
                            // The review page gets the goods name and its first photo key, or ""
                            // when the goods has no photo.
                            ARouter.getInstance()
                                    .build("/root/my_order_publish_comment")
                                    .withString("orderId", info.getId())
                                    .withString("name", info.getGoods().getName())
                                    .withString("url", info.getGoods().getPhotoKeys() != null && info.getGoods().getPhotoKeys().size() > 0 ? info.getGoods().getPhotoKeys().get(0) : "")
                                    .navigation();
                        }
                        break;
                    case R.id.invite_btn://分享
                        // A row without share data does nothing, since showShareCollageDialog
                        // returns on null.
                        showShareCollageDialog(info.getShared());

                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageIndex already points at the next page. refreshData requests 1 and leaves 2, so
            // the first load-more asks for page 2, then 3. It advances only when a page arrives.
            buyOrderPresenter.requestBuyOrder(status, pageIndex, 10);
        }, mRecycleView);
    }

    /**
     * Restarts paging: it requests page 1 with page size 10 and leaves pageIndex at 2 for the
     * first load-more. The response replaces the whole list in requestOrderSuccess.
     */
    public void refreshData() {
        pageIndex = 1;
        buyOrderPresenter.requestBuyOrder(status, pageIndex++, 10);
    }

    /**
     * 拼团分享
     */
    private void showShareCollageDialog(ShareUtils.ShareData shareData) {
        if (shareData == null) {
            return;
        }
        // Rewrites the image URL in place. The re-share path in showShareSuccessDialog passes this
        // same object back, so the URL goes through Contain.getImageUrl again.
        shareData.setImageUrl(Contain.getImageUrl(getContext(), shareData.getImageUrl()));
        // Storage permissions are requested with code 10010, and the share dialog is created and
        // shown right after this call.
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final ShareCollageDialog shareCollageDialog = new ShareCollageDialog(getContext(), shareData);
        shareCollageDialog.show();
        shareCollageDialog.setCloseListent(v -> shareCollageDialog.dismiss());
        shareCollageDialog.setShareListener(new UMShareListener() {
            // The start and error callbacks do nothing; only a cancel shows a message.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a completed share leads to the success dialog, which gets the same share
                // data so it can reopen this dialog.
                showShareSuccessDialog(shareData);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享取消");
            }
        });
    }

    /**
     * Offers three exits: close, share again by reopening the collage dialog with the same data,
     * or open the /root/fight_to_buy page.
     */
    private void showShareSuccessDialog(ShareUtils.ShareData data) {
        final ShareSuccessDialog successDialog = new ShareSuccessDialog(getActivity());
        successDialog.show();
        successDialog.setCloseListent(v -> successDialog.dismiss());
        successDialog.setShareListent(v -> {
            successDialog.dismiss();
            showShareCollageDialog(data);
        });
        successDialog.setGoListent(v -> {
            successDialog.dismiss();
            ARouter.getInstance().build("/root/fight_to_buy").navigation();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, but only for a logged-in user; otherwise the list
        // keeps what it had.
        if (LoginManager.getInstance().isLogin())
            refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestOrderSuccess(BuyOrderData datas) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the list with this page, so a refresh drops rows that earlier load-mores
        // appended.
        adapter.setNewData(datas.getObjects());
        // Load-more is enabled only when the response reports a next page.
        adapter.setEnableLoadMore(datas.isHasNext());
    }

    @Override
    public void closeOrderSuccess(int position) {
        // Removes the order whose close button was pressed at this position.
        BuyOrderData.ObjectsBean closed = closingOrders.get(position);
        closingOrders.remove(position);
        // Removal is by the stored object rather than by index, so it does not depend on the row
        // still sitting at that position.
        adapter.getData().remove(closed);
        // A full redraw rather than a single-item notify, since the removed row's current index is
        // never looked up.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData addressBean) {

    }

    @Override
    public void sureAddressSuccess() {

    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {
        // Ends the loading footer, appends the page, then advances pageIndex, so page 2 arriving
        // makes the next load-more ask for page 3.
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
        pageIndex++;
    }

    @Override
    public void loadMoreEnd() {
        // Reached when there is nothing more to load; the adapter shows its end state instead of
        // the loading footer.
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        // Stops both the pull spinner and the loading footer. pageIndex is not advanced, so the
        // next load-more asks for the same page again.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        ToastUtils.showShort(msg);
    }

    /**
     * The request is sent with the order id only from the right button, and the dialog closes
     * either way.
     */
    private void showConfirmGoods(String id) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(getActivity());
        twoBtnDialog.show();
        twoBtnDialog.setTitle(getString(R.string.receive_sure_title));
        twoBtnDialog.setImage(R.mipmap.icon_receive);
        twoBtnDialog.setRight(getString(R.string.sure));
        twoBtnDialog.setOnLeftListent(v -> twoBtnDialog.dismiss());
        twoBtnDialog.setOnRightListent(v -> {
            buyOrderPresenter.requestSureOrder(id);
            twoBtnDialog.dismiss();
        });
    }

    @Override
    public void requestDataSuccess() {
        // Acts only in the wait-receiving list. There it shows a message, reloads from page 1 and
        // posts a CommonEvent with BUGER_CHANGE and 5 on the EventBus for other subscribers.
        if ("wait-receiving".equals(status)) {
            ToastUtils.showShort("确认收货，付款给卖家");
            refreshData();
            EventBus.getDefault().post(new CommonEvent(EventConfig.BUGER_CHANGE, 5, ""));
        }
    }

    @NonNull
    @Override
    public BuyOrderPresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Redraws every row without reloading data. adapter is null until onCreateView runs, hence the
     * check.
     */
    public void timeRefresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void getShopImAccountSuccess(Imaccount data) {

    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> data) {

    }
}
