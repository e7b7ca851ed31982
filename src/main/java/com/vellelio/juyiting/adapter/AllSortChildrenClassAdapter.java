/*
 * Fills the right-hand pane of a category picker with two row kinds: a title row for a top-level
 * class, and a grid row that shows its children three per line in a nested RecyclerView. Each grid
 * row is 100 dp tall per line of children. The last grid row is stretched to matchHeight, which
 * the constructor derives from the screen and the popup type. A tap on a child posts an EventBus
 * CommonEvent whose key depends on the popup type given at construction.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AllSortDataClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;
import com.vellelio.juyiting.widget.popwindow.MoreClassPopwindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//右侧分类适配器
public class AllSortChildrenClassAdapter extends BaseMultiItemQuickAdapter<AllSortDataClass.DataBean, BaseViewHolder> {

    /**
     * Item type codes returned by DataBean.getItemType; each maps to the layout registered in the
     * constructor.
     */
    public final static int TYPE_CHILDREN = 0;
    public final static int TYPE_MAIN = 1;
    /**
     * Minimum height in px for the last grid row; 0 turns stretching off.
     */
    public int matchHeight = 0;
    /**
     * Popup type constant from MoreClassPopwindow or GoodsClassPopwindow. It decides both
     * matchHeight and the event posted on a tap.
     */
    public int type = 0;

    /**
     * matchHeight = screenHeight minus a fixed dp offset minus statusBarHeight, with the offset
     * chosen by popup type. For example, screenHeight = 1920, statusBarHeight = 60 and 85 dp =
     * 255 px give 1605. Other types keep 0, so their last section is never stretched.
     */
    public AllSortChildrenClassAdapter(@Nullable List<AllSortDataClass.DataBean> data, int screenHeight, int statusBarHeight, int type) {
        super(data);
        addItemType(TYPE_MAIN, R.layout.class_children_title_item);
        addItemType(TYPE_CHILDREN, R.layout.class_children_item);
        this.type = type;
        if (type == MoreClassPopwindow.RECOMMEND_TYPE) {
            //发现
            matchHeight = screenHeight - SizeUtils.dp2px(213.5F) - statusBarHeight;
        } else if (type == MoreClassPopwindow.MALL_TYPE) {
            matchHeight = screenHeight - SizeUtils.dp2px(199.0F) - statusBarHeight;
        } else if (type == GoodsClassPopwindow.GOODS_TYPE
                || type == GoodsClassPopwindow.AUCTION_TYPE
                || type == GoodsClassPopwindow.FIGHT_TYPE
                ){
            //拍品, 拍卖, 斗宝
            matchHeight = screenHeight - SizeUtils.dp2px(85.0F) - statusBarHeight;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSortDataClass.DataBean item) {
        // Item types other than the two constants bind nothing.
        switch (item.getItemType()) {
            case TYPE_CHILDREN:
                convertChildren(helper, item);
                break;
            case TYPE_MAIN:
                convertMain(helper, item);
                break;
        }
    }


    private void convertMain(BaseViewHolder helper, AllSortDataClass.DataBean item) {
        helper.setText(R.id.class_name, item.getName());
    }

    private void convertChildren(BaseViewHolder helper, AllSortDataClass.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayout contentLayout = helper.getView(R.id.content_ll);
        // Each bind of a grid row creates a new layout manager and a new child adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<ChildrenClass> childrenList = item.getChildren();


        ChildrenContentClassAdapter classAdapter = new ChildrenContentClassAdapter(childrenList);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        int width;
        // Lines = (n + 2) / 3, which is n / 3 rounded up. Example: 7 children give 3 lines, so 300
        // dp. If that row is last and 300 dp in px is below matchHeight, it gets matchHeight
        // instead so the final section fills the pane. With no children the row is 0 high unless
        // it is last.
        if (helper.getLayoutPosition() == mData.size() - 1
                && SizeUtils.dp2px(100.0F) * ((childrenList.size() + 2) / 3) < matchHeight) {
            width = matchHeight;
        } else {
            width = SizeUtils.dp2px(100.0F) * ((childrenList.size() + 2) / 3);
        }
        // The value held in width is used as the content layout's height and is written into the
        // existing params object.
        layoutParams.height = width;
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list that was handed to the child adapter.
                ChildrenClass childClass = childrenList.get(position);
                // A type that matches none of these constants posts nothing.
                if (type == MoreClassPopwindow.RECOMMEND_TYPE) {
                    //发现
                    EventBus.getDefault().post(new CommonEvent(EventConfig.RECOMMEND_CLASS, childClass));
                } else if (type == MoreClassPopwindow.MALL_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.MALL_CLASS, childClass));
                } else if (type== GoodsClassPopwindow.GOODS_TYPE) {
                    //拍品
                    EventBus.getDefault().post(new CommonEvent(EventConfig.GOODS_CLASS, childClass));
                }else if (type== GoodsClassPopwindow.AUCTION_TYPE) {
                    //拍卖
                    EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CLASS, childClass));
                }else if (type== GoodsClassPopwindow.FIGHT_TYPE) {
                    //斗宝
                    EventBus.getDefault().post(new CommonEvent(EventConfig.FIGHT_CLASS, childClass));
                }else if (type == GoodsClassPopwindow.ALLSORT_TYPE) {
                    //全部分类
                    EventBus.getDefault().post(new CommonEvent(EventConfig.ALLSORT_CLASS, childClass));
                }
            }
        });
    }
}
