/*
 * Shows one status tab of group-buy listings in a paged, pull-to-refresh list, and lets the user
 * invalidate, delete or edit a listing. The status string given to the constructor sets the
 * adapter's status, picks the list the presenter requests and chooses the branches in
 * onItemChildClick. Requests go out through CollagePresenter, and replies come back through the
 * CollageView callbacks, which replace, append or remove adapter rows. A confirmed delete or
 * invalidate stores the tapped row in pendingRemovals under its position. The success callback
 * that carries that position back then removes that same row, wherever it now sits.
 */
package com.vellelio.juyiting.fragment.collage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.vellelio.juyiting.activity.CollageSettingActivity;
import com.vellelio.juyiting.adapter.CollageSettingAdapter;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.mvp.collageSetting.CollagePresenter;
import com.vellelio.juyiting.mvp.collageSetting.CollageView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团设置
 */
@SuppressLint("ValidFragment")
public class CollageSettingFragment extends BaseMVPFragment implements  CollageView,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CollageSettingAdapter collageSettingAdapter;
    private CollagePresenter presenter;
    /**
     * Page last requested. refreshData resets it to 1, each load-more request raises it first, and
     * a failed load more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * One of the four status constants below. It is compared with equals on every delete or edit
     * tap, so it has to be non-null by then.
     */
    private String mType;
    /**
     * Id of the last tapped row. The asynchronous edit-status callbacks read it to know which
     * listing to open.
     */
    private String groupGoodsId;
    // Rows awaiting a delete or invalidate reply, keyed by the index sent with the request.
    private final Map<Integer, CollageGoodsBean.DataBean> pendingRemovals = new HashMap<>();

    //进行中
    public static final String ACTIVITIES = "activities";
    //未开始
    public static final String NOSTART = "no_start";
    //已结束
    public static final String END = "end";
    //已失效
    public static final String INVALID = "invalid";

    /**
     * Nothing else sets mType, so the tab's status comes only from this argument.
     */
    public CollageSettingFragment(String type) {
        mType = type;
    }

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        setContentView(R.layout.fragment_collage);
        // Binding must come before any use of mRecycleView or swipeRefreshLayout, since
        // ButterKnife fills both fields here.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // The adapter starts with no rows, and its status is set before any page arrives.
        collageSettingAdapter = new CollageSettingAdapter(null);
        collageSettingAdapter.setStatus(mType);
        collageSettingAdapter.bindToRecyclerView(mRecycleView);
        collageSettingAdapter.setEmptyView(R.layout.layout_empty);
        presenter = new CollagePresenter(this);
        // The first page is requested here, and pull-to-refresh reuses the same refreshData call.
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        collageSettingAdapter.setOnItemChildClickListener(this);
        // Load more raises pageIndex before requesting, so the first load more asks for page 2.
        // requestDataFail lowers it again if that request fails.
        collageSettingAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            presenter.requestGollageGoods(pageIndex, mType);
        }, mRecycleView);
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        // Returns null because the presenter is built by hand in onCreateView instead.
        return null;
    }

    public void refreshData() {
        pageIndex = 1;
        presenter.requestGollageGoods(pageIndex, mType);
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
        // position indexes the adapter's current data.
        CollageGoodsBean.DataBean bean = collageSettingAdapter.getData().get(position);
        // Stored before the switch so the edit branch and its later callbacks use this row's id.
        groupGoodsId = bean.getId();
        switch (view.getId()) {
            //删除
            case R.id.ll_delete:
                // In the in-progress tab the delete button invalidates the listing rather than
                // deleting it. Every other tab deletes.
                if (mType.equals(ACTIVITIES)) {
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle("是否使活动无效？");
                    dialog.setImage(R.mipmap.icon_warn_end);
                    dialog.setContent("不影响已经参加的用户");
                    dialog.setLeft("是");
                    dialog.setRight("再想想");
                    dialog.setOnLeftListent(v -> {
                        // The row is recorded under the position that goes through the
                        // presenter, so the success callback removes this same row.
                        pendingRemovals.put(position, bean);
                        presenter.invalidCollage(bean.getId(), position);
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> dialog.dismiss());
                } else {
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle("是否删除拼团？");
                    dialog.setImage(R.mipmap.icon_warn_delete);
                    dialog.setContentGone();
                    dialog.setLeft("删除");
                    dialog.setRight("再想想");
                    dialog.setOnLeftListent(v -> {
                        pendingRemovals.put(position, bean);
                        presenter.deleteCollage(bean.getId(), position);
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> dialog.dismiss());
                }


                break;
            //修改
            case R.id.ll_revise:
                if (mType.equals(ACTIVITIES)) {
                    //查询是否已被编辑
                    presenter.requestEditStatus(groupGoodsId);
                } else {
                    // Not-started listings open the editor with type 1. Any other tab, such as
                    // ended or invalid, opens it with type 2. Both pass the listing id.
                    if (mType.equals(NOSTART)) {
                        ARouter.getInstance()
                                .build("/root/create_collage")
                                .withInt("type", 1)
                                .withString("id", groupGoodsId)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/root/create_collage")
                                .withInt("type", 2)
                                .withString("id", groupGoodsId)
                                .navigation();
                    }

                }
                break;
        }
    }

    @Override
    public void setDataSuccess(CollageGoodsBean bean) {
        // The spinner stops before the null check, so it also stops for an empty reply.
        swipeRefreshLayout.setRefreshing(false);
        if (bean == null || bean.getData() == null) return;
        collageSettingAdapter.setNewData(bean.getData());
        // Load more is enabled only when more than 3 rows came back: 4 rows enable it, while 3
        // leave it off.
        collageSettingAdapter.setEnableLoadMore(bean.getData().size() > 3);
    }

    @Override
    public void addDataSuccess(CollageGoodsBean bean) {
        // loadMoreComplete runs before the null check, so the footer leaves its loading state even
        // when the reply is empty.
        collageSettingAdapter.loadMoreComplete();
        if (bean == null || bean.getData() == null) return;
        collageSettingAdapter.addData(bean.getData());
        // A page shorter than 10 rows is taken as the last one. For example, 7 rows end loading,
        // while 10 rows leave it open for another page.
        if (bean.getData().size() < 10) {
            collageSettingAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load more rolls back the page. If the request for page 3 fails, pageIndex
        // drops back to 2, so the next load more asks for page 3 again.
        if (collageSettingAdapter.isLoading()) {
            pageIndex--;
            collageSettingAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void invalidCollageSuccess(ResponseData<String> data, int position) {
        removeRecorded(position);
        // The invalidated listing leaves this tab, so the host activity is told to reload its
        // invalid tab, but only while the activity is alive. The cast requires the host to be
        // CollageSettingActivity.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            ((CollageSettingActivity) getActivity()).refreshInvalidFragment();
        }
    }

    @Override
    public void deleteCollageSuccess(ResponseData<String> data, int position) {
        removeRecorded(position);
    }

    /**
     * Removes the row recorded under this position when its dialog was confirmed, wherever it is
     * now; nothing when the list no longer holds it.
     */
    private void removeRecorded(int position) {
        // Removing the entry also clears it from the map. indexOf finds the stored bean by equals
        // wherever it now sits, and -1 means no row matched, so nothing is removed.
        int index = collageSettingAdapter.getData().indexOf(pendingRemovals.remove(position));
        if (index >= 0) {
            collageSettingAdapter.remove(index);
        }
    }

    /**
     * The goods-list callbacks of CollageView have empty bodies in this fragment.
     */
    @Override
    public void setGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> data) {

    }

    @Override
    public void addGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> data) {

    }

    @Override
    public void requestEditStatusSuccess(ResponseData<Boolean> data) {
        // true means nobody has joined yet, so the edit screen opens in the same mode as a
        // not-started group buy. An answer without the flag shows the server's message.
        if (Boolean.TRUE.equals(data.getData())) {
            ARouter.getInstance()
                    .build("/root/create_collage")
                    .withInt("type", 1)
                    .withString("id", groupGoodsId)
                    .navigation();
        } else {
            ToastUtils.showShort(data.getData() == null ? data.getMessage() : "已有人参与拼团，不可修改");
        }
    }

    @Override
    public void requestEditStatusFail(String message) {
        // A failed edit-status check still opens the editor in mode 1 for the remembered id.
        ARouter.getInstance()
                .build("/root/create_collage")
                .withInt("type", 1)
                .withString("id", groupGoodsId)
                .navigation();
    }
}
