/*
 * Shows a seller's special auctions in one RecyclerView, split into three status tabs
 * ("not_release", "auction_ing", "auction_end"), each with its own cached list. The presenter is
 * asked for page 1 of all three statuses when the view is created and on each logged-in resume.
 * Its callbacks store results by status and redraw the adapter only for the tab held in
 * auctionStatus. Item buttons open detail or edit screens, or call presenter actions for publish,
 * sell, delete and take-down. Take-down first checks the special's status, then keeps the
 * confirmed item in unSellBean until soldoutSuccess removes it.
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
import com.vellelio.juyiting.activity.SpecialAuctionActivity;
import com.vellelio.juyiting.adapter.SellerSpecialManagerAdapter;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.mvp.auctionManager.AuctionManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionMangerPresenter;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialFragment extends BaseMVPFragment implements AuctionManagerView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.unauction_tv)
    TextView unauctionTv;
    @BindView(R.id.auctioning_tv)
    TextView auctioningTv;
    @BindView(R.id.auctioned_tv)
    TextView auctionedTv;
    private AuctionMangerPresenter presenter;
    private SellerSpecialManagerAdapter specialManagerAdapter;
    /**
     * Page number of the latest load-more request. Each tab's own page is kept in pageIndexMap.
     */
    private int pageIndex=1;
    /**
     * Last page loaded for each status key. It is reset to 1 when page 1 of that status arrives,
     * raised by the load-more listener, and lowered by one when a load-more fails.
     */
    private final Map<String, Integer> pageIndexMap = new HashMap<>();
    /**
     * Item confirmed in the take-down dialog. It must be set before getSpecialStatus is called
     * with a null bean, because getSpecialStatusSuccess and soldoutSuccess both read it.
     */
    private SpecialManagerBean unSellBean;
    /**
     * Cached list for one status, filled by getSpecialAuctionSuccess and shown when its tab is
     * picked; it stays null until the first page for that status arrives.
     */
    private List<SpecialManagerBean> auctionedList;
    private List<SpecialManagerBean> auctioningList;
    private List<SpecialManagerBean> unAuctionList;
    /**
     * Status of the visible tab, used as the paging key and to filter callbacks; it starts at
     * "not_release" to match the tab selected in onCreateView.
     */
    private String auctionStatus = "not_release";
    /**
     * Load-more is turned on only when a tab's list holds more than this many items: 5 items
     * leaves it off, 6 turns it on.
     */
    private int loadMoreNum=5;

    public SpecialFragment() {
    }

    @Override

    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_special_layout);
        ButterKnife.bind(this,getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // The adapter starts with no data and type 0; rows arrive only through presenter
        // callbacks.
        specialManagerAdapter = new SellerSpecialManagerAdapter(null,0);
        specialManagerAdapter.bindToRecyclerView(mRecycleView);
        specialManagerAdapter.setEmptyView(R.layout.layout_empty);
        setSelectView(unauctionTv);
        // The presenter must exist before refreshAllData, which sends requests through it.
        presenter = new AuctionMangerPresenter(this);
        refreshAllData();
        // Pull-to-refresh reloads only the visible tab's first page; the spinner is stopped in
        // getSpecialAuctionSuccess or requestDataFail.
        swipeRefreshLayout.setOnRefreshListener(() -> {
                refreshData();
        });
        specialManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        specialManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the visible tab's list.
                List<SpecialManagerBean> data = specialManagerAdapter.getData();
                SpecialManagerBean specialManagerBean = data.get(position);
                switch (view.getId()) {
                    case R.id.item_rl:
                        // On the not-released and running tabs, tapping a row flips its show flag
                        // and redraws only that row.
                        if(auctionStatus.equals("not_release")||auctionStatus.equals("auction_ing")){
                            specialManagerBean.setShow(!specialManagerBean.isShow());
                            specialManagerAdapter.notifyItemChanged(position);
                        }else{
                            // On the ended tab, a special whose goodsNum equals its
                            // auctionSuccessNum opens the detail page instead of expanding; any
                            // other row toggles as on the other tabs.
                            if(specialManagerBean.getGoodsNum()==specialManagerBean.getAuctionSuccessNum()){
                                ARouter.getInstance().build("/visitor/specical_auction_detail").withString("id", specialManagerBean.getId()).navigation();
                                return;
                            }
                            specialManagerBean.setShow(!specialManagerBean.isShow());
                            specialManagerAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.show_tv2:
                    case R.id.show_tv:
                        ARouter.getInstance().build("/visitor/specical_auction_detail").withString("id", specialManagerBean.getId()).navigation();
                        break;
                    case R.id.modify_tv:
                        // Opens the special editor at its second step, marked unpublished on the
                        // not-released tab and published on the others.
                        ARouter.getInstance().build("/root/auction_specical").withString("id", specialManagerBean.getId())
                                .withInt(SpecialAuctionActivity.TYPE, SpecialAuctionActivity.SECOND_STUP)
                                .withInt(SpecialAuctionActivity.STATUS, auctionStatus.equals("not_release") ? SpecialAuctionActivity.UNPUBLISH : SpecialAuctionActivity.PUBLISHED)
                                .navigation();
                        break;
                    case R.id.submit_tv:
                        presenter.publishSpecialEdit(specialManagerBean.getId());
                        break;
                    case R.id.sell_tv:
                        presenter.doSellSpecial(specialManagerBean.getId());
                        break;
                    case R.id.delete_tv:
                        // Deletion waits for confirmation; the list is passed so the dialog can
                        // remove the row itself.
                        showDeleteDialog(specialManagerBean.getId(),position,data);

                        break;
                    case R.id.unsell_tv:
                        showUnSellDialog(specialManagerBean,position);
                        break;
                    case R.id.preview_tv:
                        // Same detail route as show_tv, with type 1 added.
                        ARouter.getInstance().build("/visitor/specical_auction_detail").withInt("type", 1).withString("id", specialManagerBean.getId()).navigation();
                        break;
                    case R.id.midify_tv:
                        // Passing the bean makes getSpecialStatusSuccess open the editor;
                        // take-down passes null instead.
                        presenter.getSpecialStatus(specialManagerBean.getId(),position,specialManagerBean);
                        break;
                }
            }
        });
        specialManagerAdapter.setOnLoadMoreListener(() -> {
            // The next page is this tab's stored page plus one, and a missing entry counts as 1.
            // For example, after page 1 the first load-more asks for page 2. The page is stored
            // before the request so requestDataFail can step it back.
            Integer page = pageIndexMap.get(auctionStatus);
            pageIndex = (page == null ? 1 : page) + 1;
            pageIndexMap.put(auctionStatus, pageIndex);
            presenter.requestSpecialAuction(pageIndex,auctionStatus);
        },mRecycleView);
    }

    /**
     * Each of the three replies reaches getSpecialAuctionSuccess on its own, in any order.
     */
    private void refreshAllData() {
        pageIndex = 1;
        presenter.requestSpecialAuction(pageIndex,"not_release");
        presenter.requestSpecialAuction(pageIndex,"auction_ing");
        presenter.requestSpecialAuction(pageIndex,"auction_end");
    }
    private void refreshData() {
        pageIndex = 1;
        presenter.requestSpecialAuction(pageIndex,auctionStatus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every tab on each resume, for example after coming back from the editor, but
        // only while a user is logged in.
        if(LoginManager.getInstance().isLogin()){
            refreshAllData();
        }
    }

    /**
     * Switching tabs shows the cached list without a request; if that cache is null, the load-more
     * setting stays as it was.
     */
    @OnClick({R.id.unauction_tv, R.id.auctioning_tv, R.id.auctioned_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unauction_tv:
                auctionStatus = "not_release";
                setSelectView(unauctionTv);
                specialManagerAdapter.setType(0);
                specialManagerAdapter.setNewData(unAuctionList);
                if(unAuctionList!=null){
                    specialManagerAdapter.setEnableLoadMore(unAuctionList.size()>loadMoreNum);
                }
                break;
            case R.id.auctioning_tv:
                auctionStatus = "auction_ing";
                setSelectView(auctioningTv);
                specialManagerAdapter.setType(1);
                specialManagerAdapter.setNewData(auctioningList);
                if(auctioningList!=null){
                    specialManagerAdapter.setEnableLoadMore(auctioningList.size()>loadMoreNum);
                }
                break;
            case R.id.auctioned_tv:
                auctionStatus = "auction_end";
                setSelectView(auctionedTv);
                specialManagerAdapter.setType(2);
                specialManagerAdapter.setNewData(auctionedList);
                if(auctionedList!=null){
                    specialManagerAdapter.setEnableLoadMore(auctionedList.size()>loadMoreNum);
                }
                break;
        }

    }

    /**
     * All three tabs are first reset to gray, then the given one is painted green with white text,
     * so a single call also clears the tab picked before.
     */
    private void setSelectView(TextView textView) {
        unauctionTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        unauctionTv.setBackgroundResource(R.drawable.bg_round_gray3);
        auctioningTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        auctioningTv.setBackgroundResource(R.drawable.bg_round_gray3);
        auctionedTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nothing_search_color));
        auctionedTv.setBackgroundResource(R.drawable.bg_round_gray3);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_white));
        textView.setBackgroundResource(R.drawable.bg_round_green3);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void addPersonalAuctionSuccess(List<PersonalManagerBean> list, String status) {

    }

    /**
     * Result of a page above 1. A reply for a hidden tab is appended to that tab's cache, and only
     * if the cache exists. A reply for the visible tab ends the load-more spinner and is appended
     * to the adapter.
     */
    @Override
    public void addSpecialAuctionSuccess(List<SpecialManagerBean> list, String status) {
        if(!status.equals(auctionStatus)){
            // Any status other than the two named is treated as the ended list.
            List<SpecialManagerBean> cached = "not_release".equals(status) ? unAuctionList : "auction_ing".equals(status) ? auctioningList : auctionedList;
            if(cached!=null&&list!=null){
                cached.addAll(list);
            }
            return;
        }
        specialManagerAdapter.loadMoreComplete();
        specialManagerAdapter.addData(list);
    }

    @Override
    public void getPersonalAuctionSuccess(List<PersonalManagerBean> list, String status) {

    }

    /**
     * Result for page 1: resets that status's page to 1 and replaces its cache, then redraws the
     * visible tab from its own cache. The visible tab may differ from the arriving status, so the
     * replies from refreshAllData may come back in any order.
     */
    @Override
    public void getSpecialAuctionSuccess(List<SpecialManagerBean> list, String status) {
        swipeRefreshLayout.setRefreshing(false);
        pageIndexMap.put(status, 1);
        switch (status){
            case "not_release":
                this.unAuctionList = list;
                break;
            case "auction_ing":
                this.auctioningList = list;
                break;
            case "auction_end":
                this.auctionedList = list;
                break;
        }
        switch (auctionStatus){
            case "not_release":
                specialManagerAdapter.setType(0);
                specialManagerAdapter.setNewData(unAuctionList);
                if(unAuctionList!=null){
                    specialManagerAdapter.setEnableLoadMore(unAuctionList.size()>loadMoreNum);
                }
                break;
            case "auction_ing":
                specialManagerAdapter.setType(1);
                specialManagerAdapter.setNewData(auctioningList);
                if(auctioningList!=null){
                    specialManagerAdapter.setEnableLoadMore(auctioningList.size()>loadMoreNum);
                }
                break;
            case "auction_end":
                specialManagerAdapter.setType(2);
                specialManagerAdapter.setNewData(auctionedList);
                if(auctionedList!=null){
                    specialManagerAdapter.setEnableLoadMore(auctionedList.size()>loadMoreNum);
                }
                break;
        }
    }

    /**
     * Ignored unless the status matches the visible tab.
     */
    @Override
    public void loadMoreEnd(String status) {
        if(!status.equals(auctionStatus)){
            return;
        }
        specialManagerAdapter.loadMoreEnd();
    }

    /**
     * Errors carry no status, so a failed load-more is charged to the visible tab. Its page count
     * goes back by one, so the next scroll asks for the same page again.
     */
    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if(specialManagerAdapter.isLoading()){
            specialManagerAdapter.loadMoreFail();
            pageIndexMap.put(auctionStatus, pageIndexMap.get(auctionStatus)-1);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void getPersonalStatusSuccess(int pos, boolean isAuctioned, PersonalManagerBean personalManagerBean) {

    }

    /**
     * A null bean means the take-down path from the unsell dialog; a non-null bean means the edit
     * path from midify_tv. isAuctioned is not read here.
     */
    @Override
    public void getSpecialStatusSuccess(int pos, boolean isAuctioned, SpecialManagerBean specialManagerBean) {
        if(specialManagerBean==null){
            //没有传入对象时直接下架
            SpecialManagerBean specialManagerBean1 = unSellBean;
            presenter.doSpecialSoldOut(specialManagerBean1.getId(),pos);
            return;
        }
        ARouter.getInstance().build("/root/auction_specical").withString("id", specialManagerBean.getId())
                .withInt(SpecialAuctionActivity.TYPE, SpecialAuctionActivity.SECOND_STUP)
                .withInt(SpecialAuctionActivity.STATUS, auctionStatus.equals("not_release") ? SpecialAuctionActivity.UNPUBLISH : SpecialAuctionActivity.PUBLISHED)
                .navigation();
    }

    @Override
    public void publishSuccess(String id) {
        ToastUtils.showShort("提交成功");
        // All three tabs are reloaded, not only the visible one.
        refreshAllData();
    }

    @Override
    public void soldoutSuccess(int pos) {
        // Removes the item whose unsell button was clicked.
        specialManagerAdapter.getData().remove(unSellBean);
        specialManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void soldSuccess(String id) {
        // After a sale succeeds, opens the editor at its second step as unpublished, using the id
        // passed back by the presenter.
        ARouter.getInstance().build("/root/auction_specical").withString("id", id)
                .withInt(SpecialAuctionActivity.TYPE,SpecialAuctionActivity.SECOND_STUP)
                .withInt(SpecialAuctionActivity.STATUS,SpecialAuctionActivity.UNPUBLISH)
                .navigation();
    }

    /**
     * 下架确认对话框
     */
    private void showUnSellDialog(SpecialManagerBean bean,int pos) {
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
                        // Passing null routes the status result to sold-out in
                        // getSpecialStatusSuccess, which takes down the confirmed bean.
                        unSellBean = bean;
                        presenter.getSpecialStatus(bean.getId(),pos,null);
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
    /**
     * 删除确认对话框
     */
    private void showDeleteDialog(String id,int pos,List<SpecialManagerBean> data) {
        // The row is removed from the given list right after the delete request is sent, without
        // waiting for its result; pos must still index data when the user confirms.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        presenter.delSpecialAuction(id);
                        data.remove(pos);
                        specialManagerAdapter.notifyDataSetChanged();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
