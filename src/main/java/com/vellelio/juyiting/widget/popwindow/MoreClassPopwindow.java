/*
 * A dropdown category picker: a PopupWindow with a left list of main categories and a right list
 * that shows each category as a header row followed by a body row. Each show call fetches the
 * categories over HTTP first. The result fills the left list, then builds the right list's row
 * pairs and a running pixel offset for each category. Tapping a left item scrolls the right list
 * to that category's header. Scrolling the right list compares its offset against those offsets to
 * move the left highlight. In mall mode, an "all" entry at the front of the left list shifts every
 * left index by one against the right list.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ChildrenClassAdapter;
import com.vellelio.juyiting.adapter.MainClassAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.AuctionClass.DataBean;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.broadcast.CommonEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.http.GET;

public class MoreClassPopwindow {

    /**
     * The type constants are compared against type to pick the request endpoint and to decide
     * whether mall-mode index shifting applies.
     */
    private Context context;
    private int selectPosition;
    private final View view;
    private PopupWindow popupWindow;
    private final RecyclerView firstList;
    private final RecyclerView secondlist;
    private final LinearLayoutManager linearLayoutManager;
    public static int RECOMMEND_TYPE = 0;
    public static int MALL_TYPE = 1;
    public static int GOODS_TYPE = 2;
    public static int FIGHT_TYPE = 3;
    private AuctionClass auctionClass;
    private int type;

    /**
     * Builds the views, adapters and listeners once; the lists stay empty until getClassData
     * delivers data.
     */
    public MoreClassPopwindow(Context context, int type) {
        this.context = context;
        this.type = type;
        // Inflated without a parent, so the PopupWindow below sets the width (match parent) and
        // height (wrap content).
        view = LayoutInflater.from(context).inflate(R.layout.more_class_popupwindow, null);
        mRlHead = (RelativeLayout) view.findViewById(R.id.rl_head);
        firstList = (RecyclerView) view.findViewById(R.id.first_list);
        secondlist = (RecyclerView) view.findViewById(R.id.second_list);
        // An empty click listener still consumes taps on the head, so they never reach root_ll,
        // whose listener closes the popup.
        view.findViewById(R.id.rl_head).setOnClickListener(view -> {

        });
        view.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        view.findViewById(R.id.root_ll).setOnClickListener(view -> {
            dismiss();
        });
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both adapters start with no data; setFirstMenu and setSecondMenu later fill them with
        // setNewData.
        mainClassAdapter = new MainClassAdapter(null);
        int statusHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        childrenClassAdapter = new ChildrenClassAdapter(null, screenHeight, statusHeight, type);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        // Kept as a field because both the left-item click and setSecondMenu scroll the right list
        // through it.
        linearLayoutManager = new LinearLayoutManager(context);
        secondlist.setLayoutManager(linearLayoutManager);
        firstList.setAdapter(mainClassAdapter);
        secondlist.setAdapter(childrenClassAdapter);
        mainClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataBean dataBean = mainClassAdapter.getData().get(position);
                mainClassAdapter.setSelectPosition(position);
                selectPosition = position;
                // In mall mode, left index 0 is "all" and has no section in the right list, so
                // left index k maps to right row (k - 1) * 2. For example, tapping position 3
                // scrolls to row 4, the header of the third section.
                if (type == MALL_TYPE) {
                    // Tapping "all" posts a MALL_CLASS event carrying the fixed "all" child and
                    // closes the popup without any scrolling.
                    if (position == 0) {
                        linearLayoutManager.scrollToPositionWithOffset(position * 2, 0);
                        EventBus.getDefault().post(new CommonEvent(EventConfig.MALL_CLASS, new ChildrenClass("分类", "all")));
                        dismiss();
                        return;
                    }
                    linearLayoutManager.scrollToPositionWithOffset((position - 1) * 2, 0);
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(position * 2, 0);
                }
            }
        });
        // Keeps the left highlight in step with the right list on every scroll.
        secondlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scollYHeight = getScollYHeight(false, 0);
                Log.e("MoreClassPopwindow", "scrollY:" + scollYHeight);
                // Each classNHeight is where the section after it begins, and the 100dp margin
                // moves the highlight forward slightly early. For example, with class1Height =
                // 340dp, a scroll of 200dp is below 240dp and selects the first section (left
                // index 1 in mall mode, 0 otherwise).
                if (scollYHeight < class1Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 1 : 0);
                } else if (scollYHeight < class2Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 2 : 1);
                } else if (scollYHeight < class3Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 3 : 2);
                } else if (scollYHeight < class4Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 4 : 3);
                } else if (scollYHeight < class5Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 5 : 4);
                } else if (scollYHeight < class6Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 6 : 5);
                } else if (scollYHeight < class7Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 7 : 6);
                } else {
                    mainClassAdapter.setSelectPosition(type == MALL_TYPE ? 8 : 7);
                }
            }
        });
    }

    /**
     * Running pixel offsets, one per section: class1Height is the end of the first section, and
     * each later value adds the next section's height to the one before.
     */
    private int class1Height;
    private int class2Height;
    private int class3Height;
    private int class4Height;
    private int class5Height;
    private int class6Height;
    private int class7Height;
    /**
     * The first section always starts at offset 0, so it fills heights[0].
     */
    private int class0Height = 0;

    /**
     * Called only with byRowHeight false from the scroll listener, so the offset comes from
     * heights rather than from row count times row height.
     */
    private int getScollYHeight(boolean byRowHeight, int extraOffset) {
        LinearLayoutManager mLayoutManager = ((LinearLayoutManager) secondlist.getLayoutManager());
        //第一个可见view的位置
        int i = mLayoutManager.findFirstVisibleItemPosition();
        // No view is found while the list is still empty, and the offset is then taken as 0.
        View firstVisiableChildView = mLayoutManager.findViewByPosition(i);
        if (firstVisiableChildView == null) {
            return 0;
        }
        //第一个可见view的高度
        int visiableHeight = firstVisiableChildView.getHeight();
        int topMargin = 0;
        // Rows in the second list come in pairs, one pair per category. An even row i is the
        // header of category i / 2, and an odd row i is its body, which starts 40dp below that
        // header. heights[i / 2] is where that category starts; categories past the last entry
        // of heights use that last entry.
        int section = Math.min(i / 2, heights.length - 1);
        switch (i % 2) {
            case 0:
                topMargin = heights[section];
                break;
            case 1:
                topMargin = heights[section] + SizeUtils.dp2px(40);
                break;
        }
        // With byRowHeight false, the result is the scroll offset in pixels: the row's start
        // offset minus its current top, which goes negative as the row scrolls off. For example,
        // row 3 with heights[1] = 340dp and a top of -20px gives 340dp + 40dp + 20px.
        return byRowHeight ? (i * visiableHeight + extraOffset) - firstVisiableChildView.getTop() : topMargin - firstVisiableChildView.getTop();
    }

    /**
     * Stores the callback for a chosen category; setListener only keeps the reference.
     */
    public void setListener(ClassItemClickView listener) {
        this.listener = listener;
    }

    private MainClassAdapter mainClassAdapter;
    private ChildrenClassAdapter childrenClassAdapter;
    private ClassItemClickView listener;

    /**
     * Inserts the "all" entry into the caller's list itself rather than into a copy.
     */
    private void setFirstMenu(List<DataBean> list, boolean showAll) {
        if (showAll) {/***电商加一个全部*/
            DataBean allBean = new DataBean();
            allBean.setMain("全部");
            allBean.setChildren(new ArrayList<>());
            list.add(0, allBean);
        }
        mainClassAdapter.setNewData(list);
        // Reads the adapter's current selection back, so setSecondMenu can scroll the refreshed
        // right list to the section that was last selected.
        selectPosition = mainClassAdapter.getSelectPosition();
    }

    /**
     * Section start offsets, indexed by section number. setSecondMenu replaces the array, and
     * getScollYHeight reads it.
     */
    int[] heights = new int[8];

    /**
     * Each category becomes two rows, a header built from its main name and then the category
     * itself, so section k occupies rows 2k and 2k + 1.
     */
    private void setSecondMenu(List<DataBean> list) {
        ArrayList<DataBean> secondMenus = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DataBean dataBean = list.get(i);
            if (type == MALL_TYPE) {
                // Index 0 is left out in mall mode, so right-list sections start with index 1,
                // matching the left list where "all" sits in front.
                if (i > 0) {/***电商跳过全部*/
                    secondMenus.add(new DataBean(1, dataBean.getMain()));
                    secondMenus.add(dataBean);
                    // Children are laid out three per 100dp row, and this rounds up. For example,
                    // 7 children give (7 + 2) / 3 = 3 rows, so that section is 40dp + 300dp tall.
                    int itemCount = (dataBean.getChildren().size() + 2) / 3;

                    // Only the first seven sections get an offset. A later category leaves the
                    // class fields untouched and takes the last heights entry in getScollYHeight.
                    switch (i) {
                        case 1://第一项
                            class1Height = SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 2:
                            class2Height = class1Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 3:
                            class3Height = class2Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 4:
                            class4Height = class3Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 5:
                            class5Height = class4Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 6:
                            class6Height = class5Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                        case 7:
                            class7Height = class6Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                            break;
                    }
                }
            } else {
                secondMenus.add(new DataBean(1, dataBean.getMain()));
                secondMenus.add(dataBean);
                int itemCount = (dataBean.getChildren().size() + 2) / 3;
                switch (i) {
                    case 0://第一项
                        class1Height = SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 1:
                        class2Height = class1Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 2:
                        class3Height = class2Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 3:
                        class4Height = class3Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 4:
                        class5Height = class4Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 5:
                        class6Height = class5Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                    case 6:
                        class7Height = class6Height + SizeUtils.dp2px(40) + itemCount * SizeUtils.dp2px(100);
                        break;
                }
            }
        }
        // Copies the running offsets into the array read by getScollYHeight, with index 0 as the
        // fixed zero start.
        heights = new int[]{class0Height, class1Height, class2Height, class3Height, class4Height, class5Height, class6Height, class7Height};
        // After the data is replaced, the scroll below applies the same left-to-row mapping as a
        // tap, with a mall selection of 0 going to row 0.
        childrenClassAdapter.setNewData(secondMenus);
        /**电商*/
        linearLayoutManager.scrollToPositionWithOffset((type == MALL_TYPE ? (selectPosition == 0 ? 0 : selectPosition - 1) : selectPosition) * 2, 0);
    }

    /**
     * Starts the request before showing, so the popup can appear empty or with the previous lists
     * until the response arrives. The -45dp y offset pulls it up over the anchor.
     */
    public void showDropDown(View anchor, boolean gone) {
        getClassData();
        popupWindow.showAsDropDown(anchor, 0, MoreClassPopwindow.dp2px(context, -45));
        // The focusable and outside-touch flags are set after showing, and update() applies them
        // to the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void showDropDown(View anchor) {
        getClassData();
        popupWindow.showAsDropDown(anchor, 0, MoreClassPopwindow.dp2px(context, 0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    private final RelativeLayout mRlHead;

    /**
     * Uses GONE rather than INVISIBLE, so a hidden head also gives up its space.
     */
    public void isShowHead(boolean showHead) {
        mRlHead.setVisibility(showHead ? View.VISIBLE : View.GONE);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Adds 0.5 before the int cast, which truncates toward zero. This rounds positive values: 45dp
     * at density 2.75 gives 124.25, so 124. For -45dp the result is -123.25, so -123.
     */
    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Retrofit service with one GET per category set. Both endpoints return the same AuctionClass
     * body.
     */
    public interface API {
        @GET("api/categories/auctionNew")
        Observable<Response<AuctionClass>> requestAuctionClassData();

        @GET("api/categories/pureNew")
        Observable<Response<AuctionClass>> requestGoodsClassData();
    }

    public void getClassData() {
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        // RECOMMEND_TYPE uses the auction endpoint, and every other type uses the goods endpoint.
        HttpController.getInstance().getService().setRequsetApi(type == RECOMMEND_TYPE ? api.requestAuctionClassData() : api.requestGoodsClassData())
                .call(new HttpResponseBodyCall<AuctionClass>() {
                    @Override
                    public void onSuccessBody(AuctionClass bean) {
                        auctionClass = bean;
                        // A null body leaves both lists as they were. The order matters, because
                        // setSecondMenu depends on the selection and the "all" insertion done by
                        // setFirstMenu.
                        if (auctionClass != null) {
                            setFirstMenu(auctionClass.getData(), type == MALL_TYPE);
                            setSecondMenu(auctionClass.getData());
                        }
                    }

                    // A failed request also leaves the lists unchanged, after the base handling.
                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * Receives the chosen main category name, child category name and category id.
     */
    public interface ClassItemClickView {
        void onClassItemClick(String mainClass, String childClass, String classId);
    }

    /**
     * Callback with no arguments, registered through setRecommentClickCallBack.
     */
    public interface RecommentItemClickInterface {
        void recommentClickCallBack();
    }

    private RecommentItemClickInterface recommentclickInterface;

    public void setRecommentClickCallBack(RecommentItemClickInterface recommentclickInterface) {
        this.recommentclickInterface = recommentclickInterface;
    }

}
