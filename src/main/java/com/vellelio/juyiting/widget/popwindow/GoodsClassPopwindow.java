/*
 * Shows a full-width drop-down with a two-level goods or auction category picker: category names
 * on the left and, on the right, one long list holding every category's header row and child
 * block. getClassData fetches the categories asynchronously; its callback fills the left list
 * through setFirstMenu and then the right list through setSecondMenu, which also stores each
 * category's cumulative pixel height in heights. Tapping a left row scrolls the right list to that
 * category's header. Scrolling the right list turns its offset into a category index through those
 * heights and highlights that row on the left.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ChildrenClassAdapter;
import com.vellelio.juyiting.adapter.MainClassAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

/*
* 拍卖铺
* 宝贝铺
* 二级分类
* */
public class GoodsClassPopwindow {

    /**
     * Chooses the categories endpoint: getClassData uses the goods endpoint only for GOODS_TYPE
     * and FIGHT_TYPE and the auction endpoint for every other value.
     */
    public static int RECOMMEND_TYPE = 0, MALL_TYPE = 1, GOODS_TYPE = 2, AUCTION_TYPE = 3, FIGHT_TYPE = 4, ALLSORT_TYPE = 5;
    private View view;

    private RecyclerView firstList;
    private RecyclerView secondlist;
    private RelativeLayout mRlHead;
    private PopupWindow popupWindow;
    private Context context;

    private MainClassAdapter mainClassAdapter;
    private ChildrenClassAdapter childrenClassAdapter;

    private ClassItemClickView listener;
    private RecommentItemClickInterface recommentclickInterface;
    private AuctionClass auctionClass;

    private int selectPosition;
    private int type;
    private boolean showRecomment;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cumulative heights in px: classNHeight is where category N's header starts in the right
     * list, so class0Height stays 0.
     */
    private int class0Height = 0,class1Height,class2Height,class3Height,class4Height,class5Height,class6Height,class7Height;
    /**
     * Same heights as an array indexed by category, all zero until the first successful load runs
     * setSecondMenu.
     */
    int[] heights = new int[8];
    /**
     * Every child of every category in server order; each child's pos is its index in this flat
     * list.
     */
    private List<ChildrenClass> childList = new ArrayList<>();

    public interface RecommentItemClickInterface {
        void recommentClickCallBack();
    }

    public void setRecommentClickCallBack(RecommentItemClickInterface clickInterface) {
        recommentclickInterface = clickInterface;
    }

    public interface ClassItemClickView {
        void onClassItemClick(String main, String child, String id);
    }

    public GoodsClassPopwindow(Context context,int type) {
        this.type = type;
        this.context  = context;
        view = LayoutInflater.from(context).inflate(R.layout.goods_class_popupwindow, null);
        mRlHead = view.findViewById(R.id.rl_head);
        firstList = view.findViewById(R.id.first_list);
        secondlist = view.findViewById(R.id.second_list);


        // The empty listener makes the head clickable, so a tap on it is consumed there and does
        // not reach root_ll, whose click dismisses the window.
        view.findViewById(R.id.rl_head).setOnClickListener(v -> {

        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.root_ll).setOnClickListener(v -> {
            dismiss();
        });

        // Full screen width, height from content; the lists stay empty until the network response
        // arrives.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));


        mainClassAdapter = new MainClassAdapter(null);

        int statusBarHeight = 0 ;
        // The status bar height is looked up by its system resource name and stays 0 when the
        // lookup fails.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if ( resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        childrenClassAdapter = new ChildrenClassAdapter(null,
                context.getResources().getDisplayMetrics().heightPixels,statusBarHeight,type);

        firstList.setLayoutManager(new LinearLayoutManager(context));
        // Kept in a field because the click handler and setSecondMenu scroll the right list
        // through it.
        linearLayoutManager = new LinearLayoutManager(context);
        secondlist.setLayoutManager(linearLayoutManager);

        firstList.setAdapter(mainClassAdapter);
        secondlist.setAdapter(childrenClassAdapter);

        mainClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionClass.DataBean dataBean = mainClassAdapter.getData().get(position);
                mainClassAdapter.setSelectPosition(position);
                selectPosition = position;
                // Each category takes two rows on the right, a header then its children, so left
                // row 3 maps to header row 6, pinned to the top by the 0 offset.
                linearLayoutManager.scrollToPositionWithOffset(position*2,0);
            }
        });


        secondlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int i = getScollYHeight(false, 0);
                Log.e("MoreClassPopwindow","scrollY:"+i);
                // The 100dp lead moves the highlight before the next header reaches the top; with
                // class1Height = 240dp, row 0 stays highlighted until the list has scrolled 140dp.
                // Only eight indexes, 0 to 7, are ever chosen.
                if (i < class1Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(0);
                } else if (i < class2Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(1);
                } else if (i < class3Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(2);
                } else if (i < class4Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(3);
                } else if (i < class5Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(4);
                } else if (i < class6Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(5);
                } else if (i < class7Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(6);
                }else {
                    mainClassAdapter.setSelectPosition(7);
                }


            }
        });


    }

    /**
     * Returns how far the second list has scrolled, in px, or 0 when no row is laid out (for
     * example after the categories came back empty).
     */
    private int getScollYHeight(boolean addDp,int dp){
        LinearLayoutManager layoutManager = (LinearLayoutManager) secondlist.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChild = layoutManager.findViewByPosition(position);
        if (firstVisibleChild == null) {
            return 0;
        }
        int itemHeight = firstVisibleChild.getHeight();

        int yheight=0;
        // An even position is a header that starts at heights[position/2]. An odd position is the
        // child block after its 40dp header. For example, position 3 gives heights[1] + 40dp.
        // Categories past the last entry of heights use that last entry.
        switch (position % 2){
            case 0:
                yheight = heights[Math.min(position/2, heights.length - 1)];
                break;
            case 1:
                yheight = heights[Math.min(position/2, heights.length - 1)]+SizeUtils.dp2px(40);
                break;
        }

        // The scroll listener always passes false, so the result comes from heights minus the
        // first row's top.
        if (addDp){
            return itemHeight * position + dp - firstVisibleChild.getTop();
        }
        return yheight - firstVisibleChild.getTop() ;
    }

    public void setListener(ClassItemClickView listener) {
        this.listener = listener;
    }


    /**
     * Inserts "全部" with no children at index 0 of the response list itself, so setSecondMenu,
     * given the same list afterwards, also builds a header for it.
     */
    private void setFirstMenu(List<AuctionClass.DataBean> data, boolean isShowRecomment) {

        if (isShowRecomment) {
            AuctionClass.DataBean dataBean = new AuctionClass.DataBean();
            dataBean.setMain("全部");
            dataBean.setChildren(new ArrayList<>());
            data.add(0,dataBean);
        }

        mainClassAdapter.setNewData(data);
        // Read here so that setSecondMenu can scroll the right list back to the highlighted
        // category after the rows are replaced.
        selectPosition = mainClassAdapter.getSelectPosition();
    }

    /**
     * Builds the right list as header, category, header, category and so on, and accumulates the
     * heights that the scroll listener compares against.
     */
    private void setSecondMenu(List<AuctionClass.DataBean> data) {

        List<AuctionClass.DataBean>  list = new ArrayList<>();
        int i=0;
        for (AuctionClass.DataBean item : data)
        {
            // Header row made from the category name; the category object itself follows as the
            // row that holds its children.
            list.add(new AuctionClass.DataBean(1,item.getMain()));
            list.add(item);

            // rows of three children per category
            int count = (item.getChildren().size()+2)/3;

            // Each case adds a 40dp header plus 100dp per row of three children to the previous
            // total: 4 children make 2 rows, so class1Height = 40 + 200 = 240dp, and 3 children
            // next give class2Height = 240 + 40 + 100 = 380dp. Only indexes 0 to 6 are stored.
            switch (i) {
                case 0 :
                    class1Height = SizeUtils.dp2px(40) + count * SizeUtils.dp2px(100);
                    break;
                case 1 :
                    class2Height = class1Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
                case 2 :
                    class3Height = class2Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
                case 3 :
                    class4Height = class3Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
                case 4 :
                    class5Height = class4Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
                case 5 :
                    class6Height = class5Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
                case 6 :
                    class7Height = class6Height + SizeUtils.dp2px(40) + count *SizeUtils.dp2px(100);
                    break;
            }
            i++;

        }

        // Rebuilt after the loop so that getScollYHeight sees the new totals.
        heights = new int[]{class0Height,class1Height, class2Height,class3Height,
                class4Height, class5Height, class6Height,class7Height};

        childrenClassAdapter.setNewData(list);

        // Puts the selected category's header (row selectPosition*2) at the top again after the
        // new data is set.
        linearLayoutManager.scrollToPositionWithOffset(selectPosition*2,0);
    }

    /**
     * showRecomment must be set before getClassData, because the asynchronous callback reads it
     * when it builds the left list.
     */
    public void showDropDown(View view, boolean isShowRecomment) {
        showRecomment = isShowRecomment;
        getClassData();
        int offsety = dp2px(context, 0.0f);
        popupWindow.showAsDropDown(view, 0, offsety);
        // Set after showing, so update() is needed to apply focusable and not-outside-touchable to
        // the open window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();


    }

    public void showDropDown(View view) {
        showRecomment = false;
        getClassData();
        int offsety = dp2px(context, 0.0f);
        popupWindow.showAsDropDown(view, 0, offsety);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void isShowHead(boolean isShowHead){
        mRlHead.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, cast to 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scalef = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scalef + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Sends a new request on every show; the popup opens at once and is filled when the response
     * arrives.
     */
    public void getClassData() {
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService().setRequsetApi(type == GOODS_TYPE || type == FIGHT_TYPE ?
                api.requestGoodsClassData() : api.requestAuctionClassData()).call(new HttpResponseBodyCall<AuctionClass>() {
            @Override
            public void onSuccessBody(AuctionClass body) {
                auctionClass = body;
                if (auctionClass != null) {
                    // setFirstMenu must run first, because it may insert "全部" into the list that
                    // setSecondMenu then turns into rows.
                    setFirstMenu(auctionClass.getData(),showRecomment);
                    setSecondMenu(auctionClass.getData());

                    // Flattens the children in category order; cleared first so that a repeated
                    // load does not append to the previous one.
                    childList.clear();
                    for (int i = 0; i < auctionClass.getData().size(); i++) {
                        childList.addAll(auctionClass.getData().get(i).getChildren());
                    }

                    // Numbers the children across all categories: with 2 and 3 children, pos runs
                    // 0 to 4.
                    for (int i = 0; i < childList.size(); i++) {
                        childList.get(i).setPos(i);
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                // On failure the lists keep their previous content and only the error message is
                // shown.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    public interface API {
        //goods
        @GET("api/categories/pureNew")
        Observable<Response<AuctionClass>> requestGoodsClassData();
        //auction
        @GET("api/categories/auctionNew")
        Observable<Response<AuctionClass>> requestAuctionClassData();
    }
}
