/*
 * Multi-type adapter for a category picker. TYPE_MAIN rows show a main category title, and
 * TYPE_CHILDREN rows hold a nested three-column grid of sub-categories. The constructor derives
 * matchHeight from the popup height so the last grid can be stretched to fill the leftover space.
 * Tapping a sub-category posts a CommonEvent on the default EventBus, with an event code chosen by
 * the type the adapter was built with.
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
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;
import com.vellelio.juyiting.widget.popwindow.MoreClassPopwindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildrenClassAdapter extends BaseMultiItemQuickAdapter<AuctionClass.DataBean, BaseViewHolder> {

    public static final int TYPE_CHILDREN = 0;
    public static final int TYPE_MAIN = 1;

    /**
     * Minimum height in pixels for the last grid. It stays 0 when type is none of the five known
     * popup types.
     */
    public int matchHeight = 0;
    public int type = 0;

    /**
     * popHeight and leftHeight are pixels; a fixed dp margin for each popup type is converted to
     * pixels and subtracted. Example: popHeight 1600, leftHeight 200 and an 85dp margin at density
     * 2 (170px) give matchHeight 1230.
     */
    public ChildrenClassAdapter(@Nullable List<AuctionClass.DataBean> data, int popHeight, int leftHeight, int type) {
        super(data);
        addItemType(TYPE_MAIN, R.layout.class_children_title_item);
        addItemType(TYPE_CHILDREN, R.layout.class_children_item);
        this.type = type;
        float minNum = 0;
        if (type == MoreClassPopwindow.RECOMMEND_TYPE) {
            minNum = 213.5f;
        } else if (type == MoreClassPopwindow.MALL_TYPE) {
            minNum = 199f;
        } else if (type == GoodsClassPopwindow.GOODS_TYPE || type == GoodsClassPopwindow.AUCTION_TYPE || type == GoodsClassPopwindow.FIGHT_TYPE) {
            minNum = 85;
        } else {
            // Unknown types return before matchHeight is computed, leaving it 0, so no grid is
            // ever stretched.
            return;
        }

        matchHeight = popHeight - SizeUtils.dp2px(minNum) - leftHeight;
    }


    @Override
    protected void convert(BaseViewHolder helper, AuctionClass.DataBean item) {
        // Item types other than TYPE_MAIN and TYPE_CHILDREN are left unbound.
        switch (item.getItemType()) {
            case TYPE_MAIN:
                convertMain(helper, item);
                break;
            case TYPE_CHILDREN:
                convertChildren(helper, item);
                break;
        }
    }

    private void convertMain(BaseViewHolder helper, AuctionClass.DataBean item) {
        helper.setText(R.id.class_name, item.getMain());
    }

    private void convertChildren(BaseViewHolder helper, final AuctionClass.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayout llContent = helper.getView(R.id.content_ll);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<ChildrenClass> children = item.getChildren();
        // 每行3个，向上取整计算行数
        int size = children.size() + 2;
        ChildrenContentClassAdapter classAdapter = new ChildrenContentClassAdapter(children);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // Each row of three is 100dp. For example, 7 children give size 9, so 3 rows and 300dp.
        // Only the last item in the list uses matchHeight, and only when its grid would be shorter
        // than that. An empty children list gives 0 rows, so height 0 unless it is stretched.
        if (helper.getLayoutPosition() == mData.size() - 1 && (SizeUtils.dp2px(100) * (size / 3) < matchHeight)) {
            layoutParams.height = matchHeight;
        } else {
            layoutParams.height = SizeUtils.dp2px(100) * (size / 3);
        }
        recyclerView.setAdapter(classAdapter);
        // The listener captures this row's children, so position indexes its own sub-category
        // list. A type matching none of the five codes posts nothing.
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChildrenClass classDataBean = children.get(position);
                if (type == MoreClassPopwindow.RECOMMEND_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.RECOMMEND_CLASS, classDataBean));
                } else if (type == MoreClassPopwindow.MALL_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.MALL_CLASS, classDataBean));
                } else if (type == GoodsClassPopwindow.GOODS_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.GOODS_CLASS, classDataBean));
                } else if (type == GoodsClassPopwindow.AUCTION_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CLASS, classDataBean));
                } else if (type == GoodsClassPopwindow.FIGHT_TYPE) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.FIGHT_CLASS, classDataBean));
                }
            }
        });
    }
}
