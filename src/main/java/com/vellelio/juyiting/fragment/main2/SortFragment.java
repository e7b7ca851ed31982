/*
 * Shows a two-pane category browser: main categories on the left, and on the right each category
 * as a header row followed by a content row of its children. The presenter's result arrives in
 * getSortDataSuccess, which fills both lists and rebuilds the cumulative section heights. The
 * right list's scroll listener compares against those heights to highlight the matching left
 * entry. Tapping a left entry scrolls the right list to that category's header, and an EventBus
 * message carrying a child category opens the category screen. Data is requested at creation and
 * again on every resume.
 */
package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AllSortChildrenClassAdapter;
import com.vellelio.juyiting.adapter.AllSortMainClassAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AllSortDataClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.AllSort.AllSortPresenter;
import com.vellelio.juyiting.mvp.AllSort.AllSortView;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/sort")
public class SortFragment extends BaseMVPFragment implements AllSortView {

    public static int AUCTION_TYPE = 3;
    public static int GOODS_TYPE = 2;
    public static int FIGHT_TYPE = 4;
    @BindView(R.id.first_list)
    RecyclerView firstList;
    @BindView(R.id.second_list)
    RecyclerView secondlist;
    @BindView(R.id.edt_top_search)
    TextView topSearchTv;


    private AllSortMainClassAdapter mainClassAdapter;
    private AllSortChildrenClassAdapter childrenClassAdapter;
    private AllSortDataClass auctionClass;
    /**
     * Section 0 starts at pixel 0; each classNHeight is where section N starts, the summed heights
     * of sections 0 to N-1 as built in setSecondMenu.
     */
    private int class0Height = 0;
    private int class1Height;
    private int class2Height;
    private int class3Height;
    private int class4Height;
    private int class5Height;
    private int class6Height;
    private int class7Height;

    /**
     * Section tops indexed by section number, rebuilt by setSecondMenu and read by
     * getScollYHeight; its eight slots cap how many sections the scroll estimate tells apart.
     */
    int[] heights = new int[8];
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index of the chosen main category, read back from the adapter on each reload so
     * setSecondMenu can scroll back to it.
     */
    private int selectPosition;

    private AllSortPresenter mAllSortPresenter;
    /**
     * Children of every category in order, each tagged by setPos with its index across the whole
     * flattened list.
     */
    private List<ChildrenClass> childList = new ArrayList<>();


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sort);
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        EventBus.getDefault().register(this);
        mAllSortPresenter = new AllSortPresenter(this);
        // initView must run before the request so the adapters exist when getSortDataSuccess fills
        // them.
        initView();
        getClassData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; selectPosition keeps the right list at the same category.
        getClassData();
    }

    private void initView() {
        firstList.setLayoutManager(new LinearLayoutManager(getActivity()));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        secondlist.setLayoutManager(linearLayoutManager);

        mainClassAdapter = new AllSortMainClassAdapter(null);
        // Status bar height in pixels, or 0 when the platform resource is absent; it goes with the
        // screen height to the children adapter.
        int statusBarHeight = 0;
        int resourceId = APP.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = APP.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        childrenClassAdapter = new AllSortChildrenClassAdapter(
                        null, APP.getContext().getResources().getDisplayMetrics().heightPixels, statusBarHeight, GoodsClassPopwindow.ALLSORT_TYPE);
        firstList.setAdapter(mainClassAdapter);
        secondlist.setAdapter(childrenClassAdapter);
        mainClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllSortDataClass.DataBean dataBean = mainClassAdapter.getData().get(position);
                mainClassAdapter.setSelectPosition(position);
                selectPosition = position;
                // Each category takes two rows on the right (header, then content), so category 3
                // starts at row 6 and offset 0 puts its header at the top.
                linearLayoutManager.scrollToPositionWithOffset(position * 2, 0);
            }
        });

        secondlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Category N stays selected until the scroll comes within 100dp of section N+1's
                // start. Example: a first category with 5 children needs (5+2)/3 = 2 rows, so
                // class1Height is 40dp + 200dp = 240dp and category 0 stays selected until 140dp
                // has been scrolled.
                int scollYHeight = getScollYHeight(false, 0);
                if (scollYHeight < class1Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(0);
                } else if (scollYHeight < class2Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(1);
                } else if (scollYHeight < class3Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(2);
                } else if (scollYHeight < class4Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(3);
                } else if (scollYHeight < class5Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(4);
                } else if (scollYHeight < class6Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(5);
                } else if (scollYHeight < class7Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(6);
                } else {
                    // Anything past the seventh boundary maps to the eighth entry, matching the
                    // eight tracked section tops.
                    mainClassAdapter.setSelectPosition(7);
                }
            }
        });

        topSearchTv.setOnClickListener((view) -> {
            ARouter.getInstance().build("/visitor/search").navigation(getContext());
        });

    }

    /**
     * RecyclerView keeps no absolute scroll position, so this estimates it from the precomputed
     * heights. An even position is a header, so its section top is used. An odd position is
     * content, so the 40dp header is added. getTop() is zero or negative while the row is partly
     * scrolled off, so subtracting it adds the hidden part. With no row laid out (categories
     * reloaded empty) it is 0.
     */
    private int getScollYHeight(boolean isCurrent, int currentOffset) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) secondlist.getLayoutManager();
        int curPosition = mLayoutManager.findFirstVisibleItemPosition();
        // 这个View是第一个可见的子View，根据position不同和显示的不同来计算偏移量
        View firstVisibleChildView = mLayoutManager.findViewByPosition(curPosition);
        if (firstVisibleChildView == null) {
            return 0;
        }
        // 每一个条目的高度
        int itemHeight = firstVisibleChildView.getHeight();
        int offset = 0;
        // Sections past the last tracked one use the last tracked section top.
        int section = Math.min(curPosition / 2, heights.length - 1);
        switch (curPosition % 2) {
            case 0:
                offset = heights[section];
                break;
            case 1:
                offset = heights[section] + SizeUtils.dp2px(40);
                break;
        }

        if (isCurrent) {
            // This branch treats every row as the height of the first visible one and ignores the
            // section table.
            return (curPosition) * itemHeight + currentOffset - firstVisibleChildView.getTop();
        }

        // Example: first visible row 3 is the content row of section 1, so offset is heights[1] +
        // 40dp; with getTop() at -50 the result is 50 pixels more.
        return offset - firstVisibleChildView.getTop();
    }


    public void getClassData() {
        mAllSortPresenter.getAllSortData();
    }

    private void setFirstMenu(List<AllSortDataClass.DataBean> data, boolean isAll) {

        if (isAll) {
            AllSortDataClass.DataBean dataBean = new AllSortDataClass.DataBean();
            dataBean.setName("全部");
            dataBean.setChildren(new ArrayList<ChildrenClass>());
            data.add(0, dataBean);
        }
        mainClassAdapter.setNewData(data);
        // Taken from the adapter after setNewData, so setSecondMenu scrolls to whatever the
        // adapter reports as selected.
        selectPosition = mainClassAdapter.getSelectPosition();
    }

    private void setSecondMenu(List<AllSortDataClass.DataBean> data) {
        // Flattens categories into header/content pairs, sizing each section as a 40dp header plus
        // one 100dp row per three children.
        List<AllSortDataClass.DataBean> mChildClassList = new ArrayList<>();
        int i = 0;
        for (AllSortDataClass.DataBean bean : data) {
            // header item (type 1) followed by the category's content item
            mChildClassList.add(new AllSortDataClass.DataBean(1, bean.getName()));
            mChildClassList.add(bean);
            // Rows rounded up: 7 children give (7+2)/3 = 3 rows; 0 children give 0, leaving the
            // section as only its header.
            int size = (bean.getChildren().size() + 2) / 3;

            // Only the first seven categories set a boundary, each the previous boundary plus this
            // section; later categories leave the fields unchanged.
            switch (i) {
                case 0:
                    class1Height = SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100));
                    break;
                case 1:
                    class2Height = class1Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
                case 2:
                    class3Height = class2Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
                case 3:
                    class4Height = class3Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
                case 4:
                    class5Height = class4Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
                case 5:
                    class6Height = class5Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
                case 6:
                    class7Height = class6Height + (SizeUtils.dp2px(40) + (size * SizeUtils.dp2px(100)));
                    break;
            }
            i++;
        }
        // Fields not reached in this pass keep their earlier values.
        heights = new int[]{
                class0Height,
                class1Height,
                class2Height,
                class3Height,
                class4Height,
                class5Height,
                class6Height,
                class7Height
        };
        childrenClassAdapter.setNewData(mChildClassList);
        // Must follow setNewData so the header row at selectPosition * 2 exists.
        linearLayoutManager.scrollToPositionWithOffset(selectPosition * 2, 0);

    }


    @Override
    public void getSortDataSuccess(AllSortDataClass data) {
        // Any code other than 200 shows the server message and leaves both lists as they were.
        if (data.getCode() != 200) {
            ToastUtils.showShort(data.getMessage());
            return;
        }
        auctionClass = data;
        if (auctionClass != null) {

            // setFirstMenu runs first because it sets selectPosition, which setSecondMenu uses for
            // its final scroll.
            setFirstMenu(auctionClass.getData(), false);
            setSecondMenu(auctionClass.getData());
            childList.clear();
            for (int i = 0; i < auctionClass.getData().size(); i++) {
                childList.addAll(auctionClass.getData().get(i).getChildren());
            }
            // Numbers children 0, 1, 2 and on across all categories, so pos is unique over the
            // whole list, not per category.
            for (int i = 0; i < childList.size(); i++) {
                childList.get(i).setPos(i);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent eventBean) {
        String event = eventBean.getMessage();
        // Only ALLSORT_CLASS events carrying a child navigate, passing both category ids and the
        // name.
        if (EventConfig.ALLSORT_CLASS.equals(event)) {
            ChildrenClass childrenClass = eventBean.getChildrenClass();
            if (childrenClass != null ){
                ARouter.getInstance().build("/visitor/class_new")
                        .withString("goods_categoryid", childrenClass.getGoodCategoryId())
                        .withString("auction_categoryid",childrenClass.getAuctionCategoryId())
                        .withString("category_name", childrenClass.getName())
                        .navigation(getActivity());
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter is built directly in onCreateView, so this hook returns null.
        return null;
    }

}
