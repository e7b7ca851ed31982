/*
 * Shows either the full, paged list of goods or only the goods already picked, and lets the user
 * move goods between the two. In the full mode, refreshData and loadData call requestGoodsList on
 * AddGoodsPresenter with the ids of every picked item. The presenter answers through
 * getDataSuccess or requestDataFail, which fill the adapter or roll the page back. onItemClick
 * flips an item's select flag, updates selectList (the caller's list, held by reference) and
 * reports the item to the host. notifySelectData and notifyAllData apply a change made in the
 * other list. The host must be an AddGoodsActivity because it is reached through a cast, while
 * living mode is tested against AddAuctionsActivity.LIVING_TYPE.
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
import com.vellelio.juyiting.activity.AddGoodsActivity;
import com.vellelio.juyiting.adapter.LiveAddGoodsAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsPresenter;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置商品
 */
@SuppressLint("ValidFragment")
public class AddGoodsFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener, AddGoodsView {

    /**
     * Values for the type constructor argument: ALL_TYPE loads every item page by page, while
     * SELECT_TYPE shows only the items passed in and never loads pages.
     */
    public static final int ALL_TYPE = 0;
    public static final int SELECT_TYPE = 1;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LiveAddGoodsAdapter goodsAdapter;
    private AddGoodsPresenter presenter;

    /**
     * Page last requested. refreshData sets it to 1, loadData raises it first, and a failed later
     * page lowers it, so the response handlers can tell page 1 from an appended page.
     */
    private int pageIndex = 1;
    /**
     * 当前页面状态（所有商品，已选商品）
     */
    private int type = ALL_TYPE;
    /**
     * 商品来源（未开播，已开播）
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
     * 当前选中的商品数据
     */
    private List<GoodsDetailModel> selectList = new ArrayList<>();
    /**
     * 进入页面前选中的商品集合
     */
    private List<GoodsDetailModel> selectedList = new ArrayList<>();
    /**
     * 进入页面时直播中已有的商品
     */
    private List<GoodsDetailModel> livingList = new ArrayList<>();
    /**
     * 带货商品为空界面
     */
    private View emptyView;

    /**
     * selectList is kept by reference, so goods picked or dropped here change the caller's list.
     * selectedList and livingList are copies of its entries at construction and are not changed by
     * later toggles.
     */
    public AddGoodsFragment(int type, int liveType, List<GoodsDetailModel> selectList) {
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
        // The full list starts empty and waits for page 1; the selected list starts on the copy of
        // the goods picked before entry.
        goodsAdapter = new LiveAddGoodsAdapter(type == ALL_TYPE ? null : selectedList, true, false);
        goodsAdapter.bindToRecyclerView(recycleView);


        //空布局设置
        emptyView = View.inflate(getContext(), R.layout.layout_add_empty, null);
        TextView tipsView = emptyView.findViewById(R.id.tips_tv);
        TextView addView = emptyView.findViewById(R.id.add_tv);

        tipsView.setText(type == ALL_TYPE ? "暂无商品" : "暂未选择");
        // The add button exists only in the full list. In living mode it posts FAST_CREATE with 1
        // as its second argument and closes the host; otherwise it opens the goods upload route
        // with request code UPLOAD_BACK so the result comes back to the activity.
        addView.setVisibility(type == ALL_TYPE ? View.VISIBLE : View.GONE);
        addView.setText(liveType == AddAuctionsActivity.LIVING_TYPE ? "急速创建" : "去添加");
        addView.setOnClickListener(view -> {
            if (liveType == AddAuctionsActivity.LIVING_TYPE) {
                //标识需要创建为商品
                EventBus.getDefault().post(new CommonEvent(EventConfig.FAST_CREATE, 1, ""));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                ARouter.getInstance().build("/root/uploadgoods").navigation(getActivity(), AddGoodsActivity.UPLOAD_BACK);
            }
        });

        goodsAdapter.setOnItemClickListener(this);
        // The spinner is cleared right away and again by the response handlers; pulling works only
        // for the full list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            refreshData();
        });
        // The full list attaches its empty view only after the first response, so it does not show
        // during the first load; the selected list shows it at once.
        if (type == ALL_TYPE) {
            //全部商品界面
            goodsAdapter.setOnLoadMoreListener(this::loadData, recycleView);
        } else {
            //选中的商品
            goodsAdapter.setEnableLoadMore(false);
            goodsAdapter.setEmptyView(emptyView);
        }
        swipeRefreshLayout.setEnabled(type == ALL_TYPE);
    }

    private void initData() {
        // Both modes need the presenter for refreshData and loadData, but only the full list
        // requests data on start.
        presenter = new AddGoodsPresenter(this);
        if (type == ALL_TYPE) {
            refreshData();
        }
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // With three picked items the request carries a three-element id array; with none, or a
        // null list, it carries null instead of an empty array.
        this.pageIndex = 1;
        if (selectList != null && selectList.size() > 0) {
            String[] selectedId = new String[selectList.size()];
            for (int i = 0; i < selectedId.length; i++) {
                selectedId[i] = selectList.get(i).getId();
            }
            presenter.requestGoodsList(pageIndex, null, selectedId);
        } else {
            presenter.requestGoodsList(pageIndex, null, null);
        }

    }

    /**
     * 加载更多的数据
     */
    public void loadData() {
        // The page is raised before the request and lowered by requestDataFail if the request
        // fails, so when page 2 fails the next call asks for page 2 again.
        this.pageIndex++;
        if (selectList != null && selectList.size() > 0) {
            String[] selectedId = new String[selectList.size()];
            for (int i = 0; i < selectedId.length; i++) {
                selectedId[i] = selectList.get(i).getId();
            }
            presenter.requestGoodsList(pageIndex, null, selectedId);
        } else {
            presenter.requestGoodsList(pageIndex, null, null);
        }
    }

    /**
     * Returns true only in living mode and only when an entry in selectedList has the same id as
     * the given item; in every other mode the answer is false.
     */
    private boolean isSelectedData(GoodsDetailModel goodsDetailModel) {
        if (liveType == AddAuctionsActivity.LIVING_TYPE) {
            for (GoodsDetailModel goodsDetailModel1 : selectedList) {
                if (goodsDetailModel1.getId().equals(goodsDetailModel.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getDataSuccess(AddGoodsData addGoodsData) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the rows and passes to setSureView whether any goods came back. Later
        // pages are appended, and a reply with no next page ends load-more.
        if (this.pageIndex == 1) {
            goodsAdapter.setNewData(addGoodsData.getData());
            goodsAdapter.setEnableLoadMore(addGoodsData.isHasNext());
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddGoodsActivity) getActivity()).setSureView(addGoodsData.getData() != null && addGoodsData.getData().size() > 0);
            }
            goodsAdapter.setEmptyView(emptyView);
        } else {
            goodsAdapter.loadMoreComplete();
            goodsAdapter.addData(addGoodsData.getData());
            if (!addGoodsData.isHasNext()) {
                goodsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> responseData) {

    }


    @Override
    public void requestDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed first page keeps the current rows, and the empty view shows if there are none.
        // A failed later page undoes loadData's increment so the retry fetches the same page.
        if (this.pageIndex == 1) {
            goodsAdapter.setEmptyView(emptyView);
        } else {
            this.pageIndex--;
            goodsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void getAuctionsDataSuccess(AddAuctionsData addAuctionsData) {

    }

    @Override
    public void requestAuctionsDataFail(String message) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Goods that were live when the page opened cannot be dropped; contains matches by equals,
        // not by id.
        GoodsDetailModel goodsDetailModel = goodsAdapter.getData().get(position);
        if (liveType == AddAuctionsActivity.LIVING_TYPE && livingList.contains(goodsDetailModel)) {
            //直播中的商品不能取消！
            ToastUtils.showShort("直播中的商品不能取消！");
            return;
        }

        // The flag lives on the item object itself, so every list holding that object sees the
        // change.
        goodsDetailModel.setIsSelect(!goodsDetailModel.isIsSelect());

        if (goodsDetailModel.isIsSelect()) {
            // 选中商品
            if (type == ALL_TYPE) {
                selectList.add(goodsDetailModel);
            }
            goodsAdapter.notifyItemChanged(position);
        } else {
            if (type == ALL_TYPE && selectList.contains(goodsDetailModel)) {
                selectList.remove(goodsDetailModel);
            }
            // A dropped item leaves the selected list at once; in the full list it stays and is
            // only redrawn.
            if (type != ALL_TYPE) {
                goodsAdapter.remove(position);
            } else {
                goodsAdapter.notifyItemChanged(position);
            }
        }
        // The full list reports through the activity's notifySelectData and the selected list
        // through its notifyAllData; nothing is sent once the activity is finishing.
        if (type == ALL_TYPE) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddGoodsActivity) getActivity()).notifySelectData(goodsDetailModel);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AddGoodsActivity) getActivity()).notifyAllData(goodsDetailModel);
            }
        }
    }

    /**
     * 刷新选中的商品列表
     *
     * @param goodsDetailModel 选中商品或取消商品
     */
    public void notifySelectData(GoodsDetailModel goodsDetailModel) {
        // Applies a change from the full list. A picked item is appended as the same object and
        // every row is redrawn. A dropped item is matched by id, and only the first match is
        // cleared and removed; with no match nothing changes.
        List<GoodsDetailModel> datas = goodsAdapter.getData();
        if (goodsDetailModel.isIsSelect()) {
            goodsAdapter.addData(goodsDetailModel);
            goodsAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0, len = datas.size(); i < len; i++) {
                GoodsDetailModel data = datas.get(i);
                if (data.getId().equals(goodsDetailModel.getId())) {
                    data.setIsSelect(goodsDetailModel.isIsSelect());
                    goodsAdapter.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 刷新全部商品列表
     *
     * @param goodsDetailModel 当前选中的商品
     */
    public void notifyAllData(GoodsDetailModel goodsDetailModel) {
        // Applies a change from the selected list. The row with the same id takes the new flag and
        // is redrawn. Then selectList adds the item unless an equal one is present, or drops its
        // first entry with that id.
        List<GoodsDetailModel> list = goodsAdapter.getData();
        for (int i = 0, len = list.size(); i < len; i++) {
            GoodsDetailModel data = list.get(i);
            if (data.getId().equals(goodsDetailModel.getId())) {
                data.setIsSelect(goodsDetailModel.isIsSelect());
                goodsAdapter.notifyItemChanged(i);
                break;
            }
        }
        if (goodsDetailModel.isIsSelect()) {
            if (!selectList.contains(goodsDetailModel)) {
                selectList.add(goodsDetailModel);
            }
        } else {
            for (int i = 0, len = selectList.size(); i < len; i++) {
                GoodsDetailModel data = selectList.get(i);
                if (data.getId().equals(goodsDetailModel.getId())) {
                    selectList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the adapter's live list, which in the selected mode is the current picks; before the
     * view exists it returns a new empty list.
     */
    public List<GoodsDetailModel> getSelectData() {
        if (goodsAdapter != null) {
            return goodsAdapter.getData();
        }
        return new ArrayList<>();
    }


}
