/*
 * Shows collected goods and collected posts as two tabs on one RecyclerView, goods through
 * collectionAdapter and posts through topicAdapter. setTabView swaps which adapter the list shows
 * and records the tab in selectIndex. MyCollectPresenter fetches pages and deletes entries, and
 * its results return through the MyCollectView callbacks, which replace or append rows and switch
 * each adapter's load-more. initData resets both page counters and leaves manage mode, and both a
 * refresh and a successful delete run it. Manage mode, toggled by the toolbar's right text, shows
 * checkboxes and a bottom bar for select-all and delete.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyCollectionAdapter;
import com.vellelio.juyiting.adapter.TopicAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CollectionData;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.TopicItemBean;
import com.vellelio.juyiting.mvp.myCollect.MyCollectPresenter;
import com.vellelio.juyiting.mvp.myCollect.MyCollectView;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/mycollection", extras = 800)
public class MyCollectionActivity extends BaseMVPActivity<MyCollectPresenter> implements MyCollectView {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.collection_list)
    RecyclerView collectionList;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.hot_line)
    View hotLine;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.new_line)
    View newLine;
    /**
     * Its label is read back as the manage-mode state when it is tapped.
     */
    private TextView mTvRight;
    private MyCollectionAdapter collectionAdapter;
    /**
     * Initial backing list for the goods adapter; setNewData later replaces it.
     */
    private ArrayList<CollectionData> data = new ArrayList<>();

    private TopicAdapter topicAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
        initData();
    }

    /**
     * One-shot flag consumed by the select-all listener.
     */
    private boolean setCheckOnItem = false;

    /**
     * 0 is the goods tab and 1 the posts tab; it picks which adapter select-all and delete act on.
     */
    private int selectIndex = 0;

    /**
     * Number of the next goods page to request; postPageIndex is the same for posts.
     */
    private int pageIndex;
    private int postPageIndex;

    private void initData() {
        pageIndex = 1;
        postPageIndex = 1;
        // Leaves manage mode: label reset, checkboxes hidden on both lists, bottom bar gone.
        mTvRight.setText("管理");
        collectionAdapter.setSelectShow(false);
        topicAdapter.setSelectShow(false);
        bottomRl.setVisibility(View.GONE);

        // Post-increment: page 1 is requested and the counter then reads 2, ready for the first
        // load-more.
        getPresenter().getMyCollectData(pageIndex++);
        getPresenter().getMyCollectPost(postPageIndex++);
    }

    private void initView() {
        collectionAdapter = new MyCollectionAdapter(data);
        // Not bound to the list here; it is attached only when the posts tab is chosen in
        // setTabView.
        topicAdapter = new TopicAdapter(null);
        topicAdapter.setFrom(1);
        collectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The goods adapter is bound first, so the goods list is what shows at start.
        collectionAdapter.bindToRecyclerView(collectionList);
        collectionAdapter.setEmptyView(R.layout.layout_empty);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until a success or failure callback turns it off.
                swipeRefreshLayout.setRefreshing(true);
                initData();
            }
        });

        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.select_fl:
                        CollectionData bean = collectionAdapter.getData().get(position);
                        // Flips the row's selection and redraws the list so its checkbox follows.
                        bean.setSelected(!bean.isSelected());
                        collectionAdapter.getData().set(position, bean);
                        collectionAdapter.notifyDataSetChanged();
                        // A manual toggle breaks "all selected", so select-all is unchecked, and
                        // the flag tells its listener not to pass that uncheck on to every row.
                        if (allSelect.isChecked()) {
                            setCheckOnItem = true;
                            allSelect.setChecked(false);
                        }
                        break;
                }
            }
        });

        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionData collectionData = collectionAdapter.getData().get(position);
                // Sold-out goods show a dialog, closed by its confirm button, instead of opening
                // the goods detail.
                if (collectionData.isIsSoldOut()) {
                    //已售罄
                    View inflate = View.inflate(MyCollectionActivity.this, R.layout.dialog_already_sold_out, null);
                    CustomDialog customDialog = new CustomDialog(MyCollectionActivity.this, inflate, R.style.dialog);
                    customDialog.show();
                    inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                } else {
                    ARouter.getInstance()
                            .build("/visitor/goodsDetailNew")
                            .withString("goodsID", collectionData.getGoosdId())
                            .navigation();
                }

            }
        });

        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TopicItemBean topicItemBean = topicAdapter.getData().get(i);
                // Type-3 items open nothing; others pass the post id, or an empty id when there is
                // no post, plus the position.
                if (topicItemBean.getItemType() != 3) {
                    ARouter.getInstance()
                            .build("/visitor/post_detail_new")
                            .withString("id", topicItemBean.getCommunityItemBean() != null ? topicItemBean.getCommunityItemBean().getId() : "")
                            .withInt("position", i)
                            .navigation();
                }
            }
        });

        // Same post-increment as initData: with pageIndex at 2 this asks for page 2 and leaves 3;
        // a failure steps it back so the retry asks for 2 again.
        collectionAdapter.setOnLoadMoreListener(() ->
                getPresenter().getMyCollectData(pageIndex++), collectionList);

        topicAdapter.setOnLoadMoreListener(() ->
                getPresenter().getMyCollectPost(postPageIndex++), collectionList);
    }

    @Override
    @NonNull
    public MyCollectPresenter initDaggerPresenter() {
        // The presenter gets this activity as the view it reports results to.
        return new MyCollectPresenter(this);
    }

    private void initTopBar() {
        mToolbar.setTitleText("我的收藏");
        mTvRight = mToolbar.findViewById(R.id.right_tv);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("管理");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering manage mode shows checkboxes on both adapters and the bottom bar;
                // leaving hides them again.
                if (mTvRight.getText().toString().equals("管理")) {
                    collectionAdapter.setSelectShow(true);
                    topicAdapter.setSelectShow(true);
                    mTvRight.setText("完成");
                    bottomRl.setVisibility(View.VISIBLE);
                } else {
                    collectionAdapter.setSelectShow(false);
                    topicAdapter.setSelectShow(false);
                    mTvRight.setText("管理");
                    bottomRl.setVisibility(View.GONE);
                }
            }
        });
        allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allSelect.setChecked(isChecked);
                // When the uncheck came from a single row toggle, only the flag is cleared and the
                // rows keep their selection.
                if (setCheckOnItem) {
                    setCheckOnItem = false;
                    return;
                }
                // Select-all applies only to the adapter of the tab on screen.
                if (selectIndex == 0) {
                    collectionAdapter.isAllSelect(isChecked);
                } else {
                    topicAdapter.isAllSelect(isChecked);
                }
            }
        });
    }

    /**
     * all_select has no case here; its checked-change listener does the work.
     */
    @OnClick({R.id.delete_btn, R.id.all_select, R.id.ll_hot, R.id.ll_new})
    protected void onViewClicked(View view) {
        List<String> isSelect = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_hot:
                setTabView(0);
                break;
            case R.id.ll_new:
                setTabView(1);
                break;
            case R.id.delete_btn:
                // The goods tab collects the collection ids of selected rows; the posts tab
                // collects them from selected posts, skipping items without a post. An empty
                // selection only shows a toast.
                if (selectIndex == 0) {
                    for (CollectionData bean : collectionAdapter.getData()) {
                        if (bean.isSelected()) {
                            isSelect.add(bean.getCollectionId());
                        }
                    }
                    if (isSelect.size() != 0) {
                        getPresenter().cancelCollect(isSelect);
                    } else {
                        ToastUtils.showShort("请选择要删除的商品");
                    }
                } else {
                    for (TopicItemBean bean :
                            topicAdapter.getData()) {
                        CommunityBean itemBean = bean.getCommunityItemBean();
                        if (itemBean != null && itemBean.isSelect()) {
                            isSelect.add(itemBean.getCollectionId());
                        }
                    }
                    if (isSelect.size() != 0) {
                        getPresenter().cancelPostsCollect(isSelect);
                    } else {
                        ToastUtils.showShort("请选择要删除的帖子");
                    }
                }
                break;
        }
    }


    public void setTabView(int index) {
        selectIndex = index;
        // Both tabs share this list, so switching only swaps the adapter. The right text is hidden
        // when the tab has no rows, and select-all is set from that adapter's select-all state.
        collectionList.setVisibility(View.VISIBLE);
        if (selectIndex == 0) {
            tvHot.setTypeface(Typeface.DEFAULT_BOLD);
            tvNew.setTypeface(Typeface.DEFAULT);
            hotLine.setVisibility(View.VISIBLE);
            newLine.setVisibility(View.GONE);
            collectionList.setAdapter(collectionAdapter);
            mTvRight.setVisibility((collectionAdapter.getData() == null || collectionAdapter.getData().size() <= 0) ? View.GONE : View.VISIBLE);
            allSelect.setChecked(collectionAdapter.isAllSelect());
        } else {
            tvHot.setTypeface(Typeface.DEFAULT);
            tvNew.setTypeface(Typeface.DEFAULT_BOLD);
            hotLine.setVisibility(View.GONE);
            newLine.setVisibility(View.VISIBLE);
            collectionList.setAdapter(topicAdapter);
            // The posts tab's empty view is set here, after that adapter is attached to the list.
            topicAdapter.setEmptyView(R.layout.layout_empty);
            mTvRight.setVisibility((topicAdapter.getData() == null || topicAdapter.getData().size() <= 0) ? View.GONE : View.VISIBLE);
            allSelect.setChecked(topicAdapter.isAllSelect());
        }

    }

    @Override
    public void getCollectDataSuccess(List<CollectionData> data) {
        // First goods page: replaces the rows, stops the spinner and hides the bottom bar. The
        // right text is updated only while the goods tab is showing.
        collectionAdapter.setNewData(data);
        swipeRefreshLayout.setRefreshing(false);
        bottomRl.setVisibility(View.GONE);
        if (selectIndex == 0) {
            mTvRight.setVisibility((data == null || data.size() == 0) ? View.GONE : View.VISIBLE);
        }
        // A first page with fewer than 10 entries is taken as the whole list, so load-more is
        // turned off; with exactly 10 it stays on.
        if (data == null || data.size() < 10)
            collectionAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadMoreDataSuccess(List<CollectionData> data) {
        collectionAdapter.loadMoreComplete();
        // Later goods pages are appended; a short page such as 7 rows is added and then ends
        // load-more.
        collectionAdapter.addData(data);
        if (data == null || data.size() < 10) {
            collectionAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreEnd() {
        // Lets the presenter end goods paging directly.
        collectionAdapter.loadMoreEnd();
    }

    @Override
    public void getCollectDataFailed(String message) {
        ToastUtils.showShort(message);
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page steps its counter back; a tap on the footer asks for it again.
        if (collectionAdapter.isLoading()) {
            pageIndex--;
            collectionAdapter.loadMoreFail();
        }
        // One failure callback serves both lists, so whichever adapter is in the middle of
        // load-more rolls back its own counter.
        if (topicAdapter.isLoading()) {
            postPageIndex--;
            topicAdapter.loadMoreFail();
        }
    }

    @Override
    public void getDeleteCollectSuccess(String s) {
        ToastUtils.showShort(s);
        // Reloads both lists from page 1 and leaves manage mode, so deleted entries disappear.
        initData();
    }

    @Override
    public void getDeleteCollectFailed(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void getCollectPostSuccess(List<CommunityBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        bottomRl.setVisibility(View.GONE);
        // Wraps each post with the item type of its forwarded post when it has one; null data
        // gives an empty list, which clears the posts tab.
        List<TopicItemBean> list = new ArrayList<>();
        TopicItemBean itemBean;
        if (data != null) {
            for (CommunityBean bean : data) {
                if (bean.getForwardPost() != null)
                    itemBean = new TopicItemBean(bean.getForwardPost().getItemType(), bean);
                else itemBean = new TopicItemBean(bean.getItemType(), bean);
                list.add(itemBean);
            }
        }
        topicAdapter.setNewData(list);
        // The right text follows this list only while the posts tab is showing.
        if (selectIndex == 1) {
            mTvRight.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        }
        if (data == null || data.size() < 10)
            topicAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadMorePostSuccess(List<CommunityBean> data) {
        // Later posts pages close the footer and append; only an empty or null page ends
        // load-more, unlike the goods list, where a short page also ends it.
        topicAdapter.loadMoreComplete();
        List<TopicItemBean> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (CommunityBean bean : data) {
                TopicItemBean itemBean;
                if (bean.getForwardPost() != null)
                    itemBean = new TopicItemBean(bean.getForwardPost().getItemType(), bean);
                else itemBean = new TopicItemBean(bean.getItemType(), bean);
                list.add(itemBean);
            }
            topicAdapter.addData(list);
        } else {
            topicAdapter.loadMoreEnd();
        }
    }

}
