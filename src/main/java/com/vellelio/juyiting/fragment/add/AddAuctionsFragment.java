/*
 * Shows either the full, paged list of auction lots or only the lots already picked, and lets the
 * user move lots between the two. In the full mode, refreshData and loadData ask AddGoodsPresenter
 * for a page and send the ids of every picked lot with the request. The presenter answers through
 * getAuctionsDataSuccess or requestAuctionsDataFail, which fill the adapter or roll the page back.
 * A tap in onItemClick flips the lot's select flag, updates selectList (the caller's list, held by
 * reference) and reports the lot to the host activity. notifySelectData and notifyAllData apply a
 * change made in the other list. The host must be an AddAuctionsActivity, because its methods are
 * reached through a cast.
 */
package com.vellelio.juyiting.fragment.add;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddAuctionsActivity;
import com.vellelio.juyiting.adapter.LiveAddAuctionsAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsPresenter;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置拍品页面
 */
@SuppressLint("ValidFragment")
public class AddAuctionsFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener, AddGoodsView {

    /**
     * Values for the type constructor argument: ALL_TYPE pages every lot from the presenter, while
     * SELECT_TYPE shows only the lots passed in and never loads pages.
     */
    public static final int ALL_TYPE = 0;
    public static final int SELECT_TYPE = 1;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LiveAddAuctionsAdapter auctionsAdapter;
    private AddGoodsPresenter presenter;

    /**
     * Page last requested. refreshData sets it to 1, loadData raises it before each request, and a
     * failed later page lowers it again, so the response handlers can tell a first page from an
     * appended one.
     */
    private int pageIndex = 1;
    /**
     * 当前页面状态（所有拍品，已选拍品）
     */
    private int type = ALL_TYPE;
    /**
     * 拍品来源（未开播，已开播）
     */
    private int liveType = 0;
    /**
     * 是否属于搜索界面
     */
    private boolean isSearch = false;
    /**
     * 查找的角标存储
     */
    private int tempIndex = 0;
    /**
     * 当前选中的拍品数据
     */
    private List<SingleAuctionDetailBean> selectList = new ArrayList<>();
    /**
     * 进入页面前选中的拍品集合
     */
    private List<SingleAuctionDetailBean> selectedList = new ArrayList<>();
    /**
     * 进入页面时直播中已有的拍品
     */
    private List<SingleAuctionDetailBean> livingList = new ArrayList<>();
    /**
     * 拍品为空界面
     */
    private View emptyView;

    /**
     * selectList is kept by reference, so lots picked or dropped here change the caller's list.
     * selectedList and livingList are separate copies of its entries as they were at construction,
     * so later toggles leave them as they were.
     */
    public AddAuctionsFragment(int type, int liveType, List<SingleAuctionDetailBean> selectList) {
        this.type = type;
        this.liveType = liveType;
        this.selectList = selectList;
        selectedList.addAll(selectList);
        livingList.addAll(selectList);
    }

    /**
     * 设置是否搜索
     *
     * @param isSearch true搜索界面，false非搜索界面
     */
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        initView();
        initData();
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // In the full mode the adapter starts empty and is filled by the first page; in the
        // selected mode it starts on the copy of the lots picked before entry.
        auctionsAdapter = new LiveAddAuctionsAdapter(type == ALL_TYPE ? null : selectedList, true, false);
        auctionsAdapter.bindToRecyclerView(recycleView);


        //空布局设置
        emptyView = View.inflate(getContext(), R.layout.layout_add_empty, null);
        TextView tipsView = emptyView.findViewById(R.id.tips_tv);
        TextView addView = emptyView.findViewById(R.id.add_tv);

        tipsView.setText(type == ALL_TYPE ? "暂无拍品" : "暂未选择");
        addView.setText(liveType == AddAuctionsActivity.LIVING_TYPE ? "急速创建" : "去添加");
        // Only the full list offers the add button. In living mode it posts a FAST_CREATE event
        // with 0 as its second argument and closes the host; otherwise it opens the lot upload
        // route with request code UPLOAD_BACK so the activity receives a result.
        addView.setVisibility(type == ALL_TYPE ? View.VISIBLE : View.GONE);
        addView.setOnClickListener(view -> {
            if (liveType == AddAuctionsActivity.LIVING_TYPE) {
                //标识需要创建为拍品
                EventBus.getDefault().post(new CommonEvent(EventConfig.FAST_CREATE, 0, ""));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                ARouter.getInstance().build("/root/auction_step_one").
                        withString("fromType", "livenewpublish").navigation(getActivity(), AddAuctionsActivity.UPLOAD_BACK);
            }
        });


        auctionsAdapter.setOnItemClickListener(this);
        // The spinner is cleared as soon as the pull is seen, before the request goes out, and the
        // response handlers clear it again; pulling is enabled only for the full list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            refreshData();
        });
        // The full list's empty view is attached only after the first response, so it does not
        // show while page 1 is loading; the selected list shows it at once.
        if (type == ALL_TYPE) {
            //全部拍品界面
            auctionsAdapter.setOnLoadMoreListener(this::loadData, recycleView);
        } else {
            //选中的拍品
            auctionsAdapter.setEnableLoadMore(false);
            auctionsAdapter.setEmptyView(emptyView);
        }
        swipeRefreshLayout.setEnabled(type == ALL_TYPE);
    }

    private void initData() {
        // The presenter is created in both modes because refreshData and loadData need it, but
        // only the full list asks for data on start.
        presenter = new AddGoodsPresenter(this);
        if (type == ALL_TYPE) {
            refreshData();
        }
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // With two picked lots the request carries a two-element id array; with none, or a null
        // list, it carries null rather than an empty array.
        this.pageIndex = 1;
        if (selectList != null && selectList.size() > 0) {
            String[] selectedId = new String[selectList.size()];
            for (int i = 0; i < selectedId.length; i++) {
                selectedId[i] = selectList.get(i).getId();
            }
            presenter.requestAuctionGoodsList(pageIndex, null, selectedId);
        } else {
            presenter.requestAuctionGoodsList(pageIndex, null, null);
        }

    }

    /**
     * 加载更多的数据
     */
    public void loadData() {
        // The page is raised before the request. If that request fails, requestAuctionsDataFail
        // lowers the page again, so when page 3 fails the next call asks for page 3 again.
        this.pageIndex++;
        if (selectList != null && selectList.size() > 0) {
            String[] selectedId = new String[selectList.size()];
            for (int i = 0; i < selectedId.length; i++) {
                selectedId[i] = selectList.get(i).getId();
            }
            presenter.requestAuctionGoodsList(pageIndex, null, selectedId);
        } else {
            presenter.requestAuctionGoodsList(pageIndex, null, null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getAuctionsDataSuccess(AddAuctionsData auctionsData) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list and passes to setSureView whether any lot came back. Later
        // pages are appended, and a reply with no next page ends load-more.
        if (this.pageIndex == 1) {
            auctionsAdapter.setNewData(auctionsData.getData());
            auctionsAdapter.setEnableLoadMore(auctionsData.isHasNext());
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddAuctionsActivity) getActivity()).setSureView(auctionsData.getData() != null && auctionsData.getData().size() > 0);
            }
            auctionsAdapter.setEmptyView(emptyView);
        } else {
            auctionsAdapter.loadMoreComplete();
            auctionsAdapter.addData(auctionsData.getData());
            if (!auctionsData.isHasNext()) {
                auctionsAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> responseData) {

    }


    @Override
    public void requestAuctionsDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed first page leaves the rows as they are, and the empty view shows if there are
        // none. A failed later page undoes the increment from loadData so the retry fetches the
        // same page.
        if (this.pageIndex == 1) {
            auctionsAdapter.setEmptyView(emptyView);
        } else {
            this.pageIndex--;
            auctionsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void getDataSuccess(AddGoodsData addGoodsData) {

    }

    @Override
    public void requestDataFail(String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Lots that were live when the page opened cannot be dropped; contains matches by the
        // bean's equals, not by id.
        SingleAuctionDetailBean auctionDetailBean = auctionsAdapter.getData().get(position);
        if (liveType == AddAuctionsActivity.LIVING_TYPE && livingList.contains(auctionDetailBean)) {
            //直播中的拍品不能取消！
            ToastUtils.showShort("直播中的拍品不能取消！");
            return;
        }

        // The flag is flipped on the bean itself, so any list holding the same object sees the new
        // state.
        auctionDetailBean.setIsSelect(!auctionDetailBean.isIsSelect());

        if (auctionDetailBean.isIsSelect()) {
            // 选中拍品
            if (type == ALL_TYPE) {
                selectList.add(auctionDetailBean);
            }
            auctionsAdapter.notifyItemChanged(position);
        } else {
            if (type == ALL_TYPE && selectList.contains(auctionDetailBean)) {
                selectList.remove(auctionDetailBean);
            }
            // In the selected list a dropped lot leaves the rows at once; in the full list it
            // stays and is only redrawn.
            if (type != ALL_TYPE) {
                auctionsAdapter.remove(position);
            } else {
                auctionsAdapter.notifyItemChanged(position);
            }
        }
        // The full list reports the change through the activity's notifySelectData and the
        // selected list through its notifyAllData; nothing is sent while the activity is
        // finishing.
        if (type == ALL_TYPE) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddAuctionsActivity) getActivity()).notifySelectData(auctionDetailBean);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddAuctionsActivity) getActivity()).notifyAllData(auctionDetailBean);
            }
        }
    }

    /**
     * 刷新选中的拍品列表
     *
     * @param auctionDetailBean 选中拍品或取消拍品
     */
    public void notifySelectData(SingleAuctionDetailBean auctionDetailBean) {
        // Applies a change from the full list. A newly picked lot is appended as the same object
        // and every row is redrawn. A dropped lot is looked up by id, and only the first match is
        // cleared and removed; if no row has that id, nothing changes.
        List<SingleAuctionDetailBean> datas = auctionsAdapter.getData();
        if (auctionDetailBean.isIsSelect()) {
            auctionsAdapter.addData(auctionDetailBean);
            auctionsAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0, len = datas.size(); i < len; i++) {
                SingleAuctionDetailBean data = datas.get(i);
                if (data.getId().equals(auctionDetailBean.getId())) {
                    data.setIsSelect(auctionDetailBean.isIsSelect());
                    auctionsAdapter.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 刷新全部拍品列表
     *
     * @param auctionDetailBean 当前选中的拍品
     */
    public void notifyAllData(SingleAuctionDetailBean auctionDetailBean) {
        // Applies a change from the selected list. The row with the same id gets the new flag and
        // is redrawn. Then selectList gains the lot unless an equal one is already there, or loses
        // its first entry with that id.
        List<SingleAuctionDetailBean> list = auctionsAdapter.getData();
        for (int i = 0, len = list.size(); i < len; i++) {
            SingleAuctionDetailBean data = list.get(i);
            if (data.getId().equals(auctionDetailBean.getId())) {
                data.setIsSelect(auctionDetailBean.isIsSelect());
                auctionsAdapter.notifyItemChanged(i);
                break;
            }
        }
        if (auctionDetailBean.isIsSelect()) {
            if (!selectList.contains(auctionDetailBean)) {
                selectList.add(auctionDetailBean);
            }
        } else {
            for (int i = 0, len = selectList.size(); i < len; i++) {
                SingleAuctionDetailBean data = selectList.get(i);
                if (data.getId().equals(auctionDetailBean.getId())) {
                    selectList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the adapter's own live list, so in the selected mode it holds the current picks;
     * before the view is built it returns a new empty list.
     */
    public List<SingleAuctionDetailBean> getSelectData() {
        if (auctionsAdapter != null) {
            return auctionsAdapter.getData();
        }
        return new ArrayList<>();
    }


}
