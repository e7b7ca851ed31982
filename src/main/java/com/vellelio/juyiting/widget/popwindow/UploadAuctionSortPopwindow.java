/*
 * Shows a drop-down popup with categories in a left list and their children, grouped into
 * sections, in a right list, and fetches the categories from the server each time it is shown.
 * getClassData picks the goods or the auction endpoint by type. On success, setFirstMenu fills the
 * left list and setSecondMenu flattens each category into a header row plus a content row, and it
 * also sums the pixel tops of up to seven sections. Tapping a left item scrolls the right list to
 * that category's header. Scrolling the right list turns its offset into a section index through
 * getScollYHeight and highlights the matching left item.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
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
import com.vellelio.juyiting.adapter.MainClassAdapter;
import com.vellelio.juyiting.adapter.UploadActionSortChildrenClassAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.ConsumerProtectionBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * 拍品分类弹框
 */

public class UploadAuctionSortPopwindow{
    /**
     * Type codes compared with the constructor's type; GOODS_TYPE and FIGHT_TYPE select the goods
     * endpoint in getClassData, and every other value selects the auction endpoint.
     */
    public static int RECOMMEND_TYPE = 0;
    public static int MALL_TYPE = 1;
    public static int GOODS_TYPE = 2;
    public static int AUCTION_TYPE = 3;
    public static int FIGHT_TYPE = 4;
    public static int ALLSORT_TYPE = 5;
    private final LinearLayoutManager linearLayoutManager;

    /**
     * 0 推荐
     * 1 商城
     * 2 纯商品
     * 3 拍卖
     */
    private int type;
    /**
     * Running pixel bottoms of sections 1 to 7 in the right list, set in setSecondMenu; for
     * example, a first category with 5 children has (5+2)/3 = 2 rows, so class1Height is 40dp +
     * 200dp.
     */
    private int class1Height, class2Height, class3Height, class4Height, class5Height, class6Height, class7Height;

    private int selectPosition;
    /**
     * Top of the first section, always zero, so heights[0] is where the list starts.
     */
    private int class0Height = 0;

    /**
     * heights[k] is the pixel top of section k, which is also the bottom of section k-1; it holds
     * eight entries, indexes 0 to 7.
     */
    int[] heights = new int[8];
    /**
     * Flat list of the children of every category, in load order, each numbered by setPos.
     */
    private List<ChildrenClass> childList = new ArrayList<>();


    private Context context;
    private final View view;

    private final RelativeLayout mRlHead;

    private final RecyclerView firstList;

    private final RecyclerView secondlist;

    private PopupWindow popupWindow;
    private MainClassAdapter mainClassAdapter;


    private ClassItemClickView listener;

    public interface ClassItemClickView {
        void onClassItemClick(String firstClassid, String secondClassId, String thirdClassName);
    }

    private RecommentItemClickInterface recommentclickInterface;

    public interface RecommentItemClickInterface {
        void recommentClickCallBack();
    }

    private AuctionClass auctionClass;


    public UploadAuctionSortPopwindow(Context context, int type) {
        this.type = type;
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.goods_class_popupwindow, null);
        mRlHead = (RelativeLayout) view.findViewById(R.id.rl_head);
        firstList = (RecyclerView) view.findViewById(R.id.first_list);
        secondlist = (RecyclerView) view.findViewById(R.id.second_list);
        // Setting a listener makes the header clickable, so taps on it are consumed there and are
        // not passed up to an enclosing view's listener.
        view.findViewById(R.id.rl_head).setOnClickListener((View vv) -> {});
        view.findViewById(R.id.iv_close).setOnClickListener((View vv) -> dismiss());
        view.findViewById(R.id.root_ll).setOnClickListener((View vv) -> dismiss());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mainClassAdapter = new MainClassAdapter(null);

        // Stays 0 when the platform has no status_bar_height dimen; the child adapter receives it
        // together with the screen height.
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        childrenClassAdapter = new UploadActionSortChildrenClassAdapter(null, context.getResources().getDisplayMetrics().heightPixels, statusBarHeight, type, context);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        // Kept in a field so that item clicks and setSecondMenu can scroll the right list.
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
                // Each category takes two rows in the right list, a header and then its content,
                // so category 3 starts at adapter position 6.
                linearLayoutManager.scrollToPositionWithOffset(position * 2, 0);
            }
        });

        secondlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each section bottom is reduced by 100dp, so the next left item lights up once
                // less than 100dp of the current section remains; for example, with class1Height =
                // 240dp an offset of 150dp fails the first test and falls to index 1, and any
                // offset past the seventh threshold selects 7.
                int scrollYHeight = getScollYHeight(false, 0);
                //高度
                Log.e("MoreClassPopwindow", "scrollY:" + scrollYHeight);
                if (scrollYHeight < class1Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(0);
                } else if (scrollYHeight < class2Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(1);
                } else if (scrollYHeight < class3Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(2);
                } else if (scrollYHeight < class4Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(3);
                } else if (scrollYHeight < class5Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(4);
                } else if (scrollYHeight < class6Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(5);
                } else if (scrollYHeight < class7Height - SizeUtils.dp2px(100)) {
                    mainClassAdapter.setSelectPosition(6);
                } else {
                    mainClassAdapter.setSelectPosition(7);
                }
            }
        });

    }

    /**
     * Estimates how far the right list has scrolled. When currentPosition is false, it takes the
     * section top from heights, adds the 40dp header when the first visible row is a content row,
     * and subtracts that row's top, which is zero or negative once scrolled. When currentPosition
     * is true, it multiplies the row index by the first visible row's height and adds
     * currentHeight. It returns 0 before any row is laid out.
     */
    private int getScollYHeight(boolean currentPosition, int currentHeight) {
        // 获得recyclerView的线性布局管理器
        LinearLayoutManager layoutManager = (LinearLayoutManager) secondlist.getLayoutManager();
        // 获取第一个可见view的位置

        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        View viewitem = layoutManager.findViewByPosition(firstItemPosition);
        if (viewitem == null) {
            return 0;
        }
        int height = viewitem.getHeight();

        int extra = 0;
        // Categories past the last measured one reuse the last known top.
        int heightIndex = Math.min(firstItemPosition / 2, heights.length - 1);
        // Even positions are headers and odd positions are content rows under a 40dp header;
        // position 3 gives heights[1] + 40dp.
        switch (firstItemPosition % 2) {
            case 0:
                extra = heights[heightIndex];
                break;
            case 1:
                extra = heights[heightIndex] + SizeUtils.dp2px(40);
                break;
        }
        //滅有到達那個Item Top的位置的高度
        int offset1 = viewitem.getTop();

        if (currentPosition) {
            return firstItemPosition * height + currentHeight - offset1;
        } else {
            // Position 2 with a top of -30px gives heights[1] + 30.
            return extra - offset1;
        }

    }

    public void setListener(ClassItemClickView listener) {
        this.listener = listener;
    }

    /**
     * With showAll true, "全部" is inserted at index 0 with no children, which needs a mutable list.
     * The adapter's selected position is then read back so that setSecondMenu can scroll to it.
     */
    private void setFirstMenu(List<AuctionClass.DataBean> list, boolean showAll) {
        if (showAll) {
            AuctionClass.DataBean bean = new AuctionClass.DataBean();
            bean.setMain("全部");
            bean.setChildren(new ArrayList<>());
            list.add(0, bean);
        }
        mainClassAdapter.setNewData(list);
        selectPosition = mainClassAdapter.getSelectPosition();
    }

    /**
     * The header row is a bean built from 1 and the category name, and it is followed by the
     * category bean itself. Section heights assume a 40dp header plus 100dp per row of up to three
     * children, and only the first seven categories get a height.
     */
    private void setSecondMenu(List<AuctionClass.DataBean> list) {
        //计算高度
        List<AuctionClass.DataBean> childrenClasses = new ArrayList<>();
        int i = 0;
        for (AuctionClass.DataBean parentClassBean : list) {
            childrenClasses.add(new AuctionClass.DataBean(1, parentClassBean.getMain()));
            childrenClasses.add(parentClassBean);
            List<ChildrenClass> children = parentClassBean.getChildren();
            // Rounds up the division by three: 0 children give 0 rows, 4 give 2 rows.
            int num = (children.size() + 2) / 3;
            switch (i) {
                case 0:
                    class1Height = SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 1:
                    class2Height = class1Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 2:
                    class3Height = class2Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 3:
                    class4Height = class3Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 4:
                    class5Height = class4Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 5:
                    class6Height = class5Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
                case 6:
                    class7Height = class6Height + SizeUtils.dp2px(40) + num * SizeUtils.dp2px(100);
                    break;
            }
            i++;

        }
        // Rebuilt on every load; index 0 is class0Height, which is zero.
        heights = new int[]{class0Height, class1Height, class2Height, class3Height, class4Height, class5Height, class6Height, class7Height};
        childrenClassAdapter.setNewData(childrenClasses);
        //滾到對應的位置
        linearLayoutManager.scrollToPositionWithOffset(selectPosition * 2, 0);

    }

    /**
     * showAll is not used; both overloads behave the same.
     */
    public void showDropDown(View v, boolean showAll) {
        // The request starts before the popup is shown, and the lists fill only when the response
        // arrives.
        getClassData();
        popupWindow.showAsDropDown(v, 0, dp2px(context, 0));
        // These flags are set after showing, so update() is needed to apply them to the visible
        // window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void showDropDown(View v) {
        getClassData();
        popupWindow.showAsDropDown(v, 0, dp2px(context, 0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    /**
     * true shows the header; false hides it with GONE, so it takes no layout space.
     */
    public void isShowHead(boolean hide) {
        if (hide) {
            mRlHead.setVisibility(View.VISIBLE);
        } else {
            mRlHead.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, which gives 28.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private UploadActionSortChildrenClassAdapter childrenClassAdapter;

    /**
     * Retrofit endpoints; their paths are resolved against Contain.HTTPCONFIG.HOST.
     */
    public interface API {
        @GET("api/v2/categoryMargin/my")
        Observable<Response<ConsumerProtectionBean>> requestUserConsumerProtection();

        @GET("api/v2/categories/pureNew")
        Observable<Response<AuctionClass>> requestGoodsClassData();

        @GET("api/v2/categories/auctionNew")
        Observable<Response<AuctionClass>> requestAuctionClassData();

    }

    public void getClassData() {
        // A new API proxy is built on each call.
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(API.class);
        HttpController.getInstance().getService()
                .setRequsetApi(type != GOODS_TYPE && type != FIGHT_TYPE ? api.requestAuctionClassData() : api.requestGoodsClassData())
                .call(new HttpResponseBodyCall<AuctionClass>() {
                    @Override
                    public void onSuccessBody(AuctionClass result) {
                        auctionClass = result;
                        if (auctionClass != null) {
                            // setFirstMenu runs first because setSecondMenu scrolls to the
                            // selectPosition it stores.
                            setFirstMenu(auctionClass.getData(), false);
                            setSecondMenu(auctionClass.getData());
                            // Cleared before refilling so that repeated loads do not pile up
                            // entries; children are then numbered from 0 across all categories in
                            // order.
                            childList.clear();
                            for (int i = 0; i < auctionClass.getData().size(); i++) {
                                childList.addAll(auctionClass.getData().get(i).getChildren());
                            }
                            for (int i = 0; i < childList.size(); i++) {
                                childList.get(i).setPos(i);
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // On failure the error message appears as a short toast, and the lists
                        // keep whatever data they already showed.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    public void setRecommentClickCallBack(RecommentItemClickInterface recommentclickInterface) {
        this.recommentclickInterface = recommentclickInterface;
    }

}
