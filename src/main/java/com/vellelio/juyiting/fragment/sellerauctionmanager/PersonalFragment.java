/*
 * Shows a seller's own single-item auctions in one list split across three tabs: not started, in
 * progress and ended. Pages for each status are fetched through AuctionMangerPresenter and come
 * back through the AuctionManagerView callbacks. Each status's latest first page is cached in its
 * own list field, and the tab named by auctionStatus is the one pushed into the shared adapter, so
 * switching tabs needs no new request. Load-more pages are counted per tab in pageIndexes and
 * rolled back when a page arrives for a tab no longer shown or a load-more fails. Row buttons open
 * the editor or a detail web page, or run a confirm, status-check and take-down sequence for
 * unselling.
 */
package com.vellelio.juyiting.fragment.sellerauctionmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.SingleAuctionActivity;
import com.vellelio.juyiting.adapter.SellerPersonalManagerAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.mvp.auctionManager.AuctionManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionMangerPresenter;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import java.util.List;

public class PersonalFragment extends BaseMVPFragment implements AuctionManagerView {

    /**
     * Tab index taken from the arguments: 0 is not started, 1 is in progress and 2 is ended; it
     * stays 0 when no arguments are set.
     */
    private int position;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private SellerPersonalManagerAdapter sellerPersonalManagerAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.unauction_tv)
    TextView unauctionTv;
    @BindView(R.id.auctioning_tv)
    TextView auctioningTv;
    @BindView(R.id.auctioned_tv)
    TextView auctionedTv;
    private AuctionMangerPresenter presenter;
    /**
     * Page requested on refresh. Each tab's load-more page is kept in pageIndexes, indexed by tab,
     * and each load-more call raises that tab's entry before requesting.
     */
    private int pageIndex = 1;
    /**
     * Starting at 1 means the first load-more on a tab asks for page 2, because the listener
     * raises the counter before requesting.
     */
    private int[] pageIndexes = {1, 1, 1};
    /**
     * Status string of the shown tab; the same three strings tag presenter requests and results,
     * so they must match exactly.
     */
    private String auctionStatus = "not_started";
    /**
     * Load-more is turned on only when a tab's list holds more than this many rows, so 6 rows turn
     * it on and 5 leave it off.
     */
    private int loadMoreNum = 5;
    //待拍卖
    private List<PersonalManagerBean> unAuctionList;
    //正在拍卖
    private List<PersonalManagerBean> auctioningList;
    //以拍卖
    private List<PersonalManagerBean> auctionedList;
    /**
     * Row confirmed in the unsell dialog, read again when the status check answers and when the
     * take-down succeeds.
     */
    private PersonalManagerBean unSellBean;

    /**
     * Creates the fragment with its starting tab index stored under "position", which onCreateView
     * reads back.
     */
    public static PersonalFragment newInstance(int index) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds views, sets up the list, picks the starting tab and asks for the first page of all
     * three statuses; the presenter is built before refreshAllData, which uses it.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_personal_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // Starts with no rows and type 0; setNewData fills it once results arrive.
        sellerPersonalManagerAdapter = new SellerPersonalManagerAdapter(null, 0);
        sellerPersonalManagerAdapter.bindToRecyclerView(mRecycleView);
        sellerPersonalManagerAdapter.setEmptyView(R.layout.layout_empty);
        presenter = new AuctionMangerPresenter(this);

        if (getArguments() != null) {
            // Falls back to the field's current value, 0, when the key is absent.
            position = getArguments().getInt("position", position);
        }
        setIndex(position);
        refreshAllData();

        // Pull-to-refresh reloads only the shown tab.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        sellerPersonalManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Here position is the adapter row, and it hides the tab field of the same name.
                PersonalManagerBean personalManagerBean = sellerPersonalManagerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.midify_tv:
                        // Not-started items open the editor at once; on other tabs the presenter
                        // first checks the item's status with the bean passed along, and
                        // getPersonalStatusSuccess opens the editor when that bean comes back.
                        if ("not_started".equals(auctionStatus)) {
                            ARouter.getInstance().build("/root/auction_singgle")
                                    .withString(SingleAuctionActivity.GOODS_ID, personalManagerBean.getId())
                                    .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE)
                                    .withInt(SingleAuctionActivity.STATUS, SingleAuctionActivity.PUBLISHED)
                                    .navigation();
                        } else {
                            presenter.getPersonalStatus(personalManagerBean.getId(), position, personalManagerBean);
                        }
                        break;
                    case R.id.sell_tv:
                        ARouter.getInstance().build("/root/auction_singgle")
                                .withString(SingleAuctionActivity.GOODS_ID, personalManagerBean.getId())
                                .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE)
                                .withInt(SingleAuctionActivity.STATUS, SingleAuctionActivity.SELLED)
                                .navigation();
                        break;
                    case R.id.unsell_tv:
                        // The row is stored only after the user confirms, inside the dialog's
                        // action.
                        showUnSellDialog(personalManagerBean, position);
                        break;
                    case R.id.show_tv:
                    case R.id.show_tv2:
                        // The current time is appended so each opened URL differs, even for the
                        // same item.
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + personalManagerBean.getId() + "&time=" + System.currentTimeMillis())
                                .navigation();
                        break;
                    case R.id.item_rl:
                        // In the first two tabs a row tap toggles the bean's expanded flag and
                        // redraws only that row; in the ended tab it opens the detail page unless
                        // the result is "fail", which toggles instead.
                        if (auctionStatus.equals("not_started") || auctionStatus.equals("auction_ing")) {
                            personalManagerBean.setShow(!personalManagerBean.isShow());
                            sellerPersonalManagerAdapter.notifyItemChanged(position);
                        } else {
                            if (!"fail".equals(personalManagerBean.getResult())) {
                                //路由跳转
                                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + personalManagerBean.getId() + "&time=" + System.currentTimeMillis())
                                        .navigation();
                            } else {
                                personalManagerBean.setShow(!personalManagerBean.isShow());
                                sellerPersonalManagerAdapter.notifyItemChanged(position);
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Requests the next page of the current tab. The result is appended only if that tab is
        // still shown.
        sellerPersonalManagerAdapter.setOnLoadMoreListener(() -> {
            // The counter is raised before the request; addPersonalAuctionSuccess and
            // requestDataFail lower it again when the page is not used.
            presenter.requestPersonalAuction(++pageIndexes[tabOf(auctionStatus)], auctionStatus);
        }, mRecycleView);
    }

    /**
     * Resets every page counter and requests page 1 of each status; the three results arrive
     * separately in getPersonalAuctionSuccess, tagged by status.
     */
    private void refreshAllData() {
        pageIndex = 1;
        pageIndexes = new int[]{1, 1, 1};
        presenter.requestPersonalAuction(pageIndex, "not_started");
        presenter.requestPersonalAuction(pageIndex, "auction_ing");
        presenter.requestPersonalAuction(pageIndex, "auction_end");
    }

    /**
     * Resets only the shown tab's counter and leaves the other tabs' load-more positions
     * untouched.
     */
    private void refreshData() {
        pageIndex = 1;
        pageIndexes[tabOf(auctionStatus)] = 1;
        presenter.requestPersonalAuction(pageIndex, auctionStatus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all tabs each time the fragment returns to the foreground, but only for a
        // logged-in user.
        if (LoginManager.getInstance().isLogin()) {
            refreshAllData();
        }

    }

    /**
     * Switches tab from the cached list without a request; a list that is still null leaves the
     * earlier load-more setting as it was.
     */
    @OnClick({R.id.unauction_tv, R.id.auctioning_tv, R.id.auctioned_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unauction_tv:
                setSelectView(unauctionTv);
                auctionStatus = "not_started";
                sellerPersonalManagerAdapter.setType(0);
                sellerPersonalManagerAdapter.setNewData(unAuctionList);
                if (unAuctionList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(unAuctionList.size() > loadMoreNum);
                }
                break;
            case R.id.auctioning_tv:
                setSelectView(auctioningTv);
                auctionStatus = "auction_ing";
                sellerPersonalManagerAdapter.setType(1);
                sellerPersonalManagerAdapter.setNewData(auctioningList);
                if (auctioningList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(auctioningList.size() > loadMoreNum);
                }
                break;
            case R.id.auctioned_tv:
                setSelectView(auctionedTv);
                auctionStatus = "auction_end";
                sellerPersonalManagerAdapter.setType(2);
                sellerPersonalManagerAdapter.setNewData(auctionedList);
                if (auctionedList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(auctionedList.size() > loadMoreNum);
                }
                break;
        }
    }

    /**
     * Greys out all three tab labels, then gives the chosen one a green background and white text,
     * so exactly one looks selected.
     */
    private void setSelectView(TextView selectTv) {
        unauctionTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        unauctionTv.setBackgroundResource(R.drawable.bg_round_gray3);
        auctioningTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        auctioningTv.setBackgroundResource(R.drawable.bg_round_gray3);
        auctionedTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        auctionedTv.setBackgroundResource(R.drawable.bg_round_gray3);
        selectTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_white));
        selectTv.setBackgroundResource(R.drawable.bg_round_green3);
    }

    /**
     * Ends the refresh spinner and caches the list under its status tag. It then redisplays the
     * shown tab's cached list even when the tag belongs to another tab; an unknown tag caches
     * nothing.
     */
    @Override
    public void getPersonalAuctionSuccess(List<PersonalManagerBean> list, String tag) {
        swipeRefreshLayout.setRefreshing(false);
        switch (tag) {
            case "not_started":
                unAuctionList = list;
                break;
            case "auction_ing":
                auctioningList = list;
                break;
            case "auction_end":
                auctionedList = list;
                break;
        }
        // index of the currently shown tab, -1 if the status is unknown
        int index = -1;
        switch (auctionStatus) {
            case "not_started":
                index = 0;
                break;
            case "auction_ing":
                index = 1;
                break;
            case "auction_end":
                index = 2;
                break;
        }
        // An unknown auctionStatus gives -1 and leaves the adapter unchanged.
        switch (index) {
            case 0:
                sellerPersonalManagerAdapter.setType(0);
                sellerPersonalManagerAdapter.setNewData(unAuctionList);
                if (unAuctionList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(unAuctionList.size() > loadMoreNum);
                }
                break;
            case 1:
                sellerPersonalManagerAdapter.setType(1);
                sellerPersonalManagerAdapter.setNewData(auctioningList);
                if (auctioningList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(auctioningList.size() > loadMoreNum);
                }
                break;
            case 2:
                sellerPersonalManagerAdapter.setType(2);
                sellerPersonalManagerAdapter.setNewData(auctionedList);
                if (auctionedList != null) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(auctionedList.size() > loadMoreNum);
                }
                break;
        }


    }

    @Override
    public void addPersonalAuctionSuccess(List<PersonalManagerBean> list, String tag) {
        // A page for a tab no longer shown is dropped and that tab's counter lowered, so its next
        // load-more asks for the same page again: a counter raised to 3 falls back to 2, and the
        // next request is page 3 once more.
        if (!auctionStatus.equals(tag)) {
            pageIndexes[tabOf(tag)]--;
            return;
        }
        // Ends the footer's loading state before appending the page to the shown rows.
        sellerPersonalManagerAdapter.loadMoreComplete();
        sellerPersonalManagerAdapter.addData(list);
    }

    @Override
    public void loadMoreEnd(String tag) {
        // Ignored when the user has since switched tabs, so another tab's footer is not marked as
        // finished.
        if (!auctionStatus.equals(tag)) {
            return;
        }
        sellerPersonalManagerAdapter.loadMoreEnd();
    }

    /**
     * Handles any failed request: it ends the spinner, and if a load-more was running it lowers
     * the shown tab's counter and marks the footer failed so the same page can be retried; the
     * message is shown as a toast in every case.
     */
    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (sellerPersonalManagerAdapter.isLoading()) {
            pageIndexes[tabOf(auctionStatus)]--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void soldoutSuccess(int index) {
        // Removes the stored unsell row from the shown data, then redraws the whole list.
        sellerPersonalManagerAdapter.getData().remove(unSellBean);
        sellerPersonalManagerAdapter.notifyDataSetChanged();
    }

    /**
     * A null bean means the check started from the unsell dialog, so the take-down goes ahead; a
     * non-null bean means it started from the modify button, so the editor opens.
     */
    @Override
    public void getPersonalStatusSuccess(int type, boolean isEdit, PersonalManagerBean personalManagerBean) {
        if (personalManagerBean == null) {
            // Takes down the auction whose unsell was confirmed.
            presenter.doPersonalSoldOut(unSellBean.getId(), type);
        } else {
            ARouter.getInstance().build("/root/auction_singgle")
                    .withString(SingleAuctionActivity.GOODS_ID, personalManagerBean.getId())
                    .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE)
                    .withInt(SingleAuctionActivity.STATUS, SingleAuctionActivity.PUBLISHED)
                    .navigation();
        }

    }


    /**
     * The confirmed bean is kept for the status check and soldoutSuccess, which removes its row.
     */
    private void showUnSellDialog(PersonalManagerBean bean, int postion) {
        // Cancel only closes the dialog; the take-down action stores the bean and starts a status
        // check with a null bean, which getPersonalStatusSuccess reads as an unsell.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定要下架吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "下架", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        unSellBean = bean;
                        presenter.getPersonalStatus(bean.getId(), postion, null);

                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * The special-auction callbacks of the shared view interface do nothing in this fragment.
     */
    @Override
    public void getSpecialAuctionSuccess(List<SpecialManagerBean> specialManagerBeans, String tag) {

    }

    @Override
    public void addSpecialAuctionSuccess(List<SpecialManagerBean> specialManagerBeans, String tag) {

    }

    @Override
    public void getSpecialStatusSuccess(int type, boolean isEdit, SpecialManagerBean specialManagerBean) {

    }

    @Override
    public void soldSuccess(String msg) {

    }

    @Override
    public void publishSuccess(String msg) {

    }


    /**
     * Maps a status string to its tab index; any other status, null included, maps to 0, the
     * not-started tab.
     */
    private int tabOf(String status) {
        if ("auction_ing".equals(status)) {
            return 1;
        }
        return "auction_end".equals(status) ? 2 : 0;
    }

    /**
     * Sets the status for tab 0, 1 or 2 and highlights its label; any other index changes neither
     * the status nor the styling. The views must be bound first, because setSelectView uses them.
     */
    public void setIndex(int index) {
        TextView needSetTextView = null;
        switch (index) {
            case 0:
                auctionStatus = "not_started";
                needSetTextView = unauctionTv;
                break;
            case 1:
                auctionStatus = "auction_ing";
                needSetTextView = auctioningTv;
                break;
            case 2:
                auctionStatus = "auction_end";
                needSetTextView = auctionedTv;
                break;
        }
        if(needSetTextView != null){
            setSelectView(needSetTextView);
        }
    }
}
