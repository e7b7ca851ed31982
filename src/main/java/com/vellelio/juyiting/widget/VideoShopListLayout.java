/*
 * Builds a vertical panel: a shop header inflated from video_shop_item, followed by a RecyclerView
 * list of goods. The constructor creates both pieces once. setData replaces the adapter's list,
 * setItemClickListener passes item taps to the adapter, and setShop fills the header's name, sales
 * count and avatar from a shop bean.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.VideoShopListAdapter;
import com.vellelio.juyiting.bean.VideoShopListResponse;
import com.vellelio.juyiting.bean.pojo.GoodsBean;

import java.util.List;

/**
 * @desc: 小黄车商品列表
 */

public class VideoShopListLayout extends LinearLayout {

    private RecyclerView mRecyclerView;
    private VideoShopListAdapter mVideoShopListAdapter;

    /**
     * Both shorter constructors delegate to the three-argument one, so setup runs once for every
     * way of creating the view.
     */
    public VideoShopListLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoShopListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoShopListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayout linearLayout = this;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_background));

        // The header is inflated into this view before the list is added, which places it above
        // the list; setShop later finds its views by id.
        inflate(context, R.layout.video_shop_item, this);

        mRecyclerView = new RecyclerView(context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with null data; the list stays empty until setData supplies goods.
        mVideoShopListAdapter = new VideoShopListAdapter(null);
        mVideoShopListAdapter.bindToRecyclerView(mRecyclerView);

        // MATCH_PARENT height makes the list fill the space left below the header.
        linearLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<GoodsBean> data) {
        mVideoShopListAdapter.setNewData(data);
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mVideoShopListAdapter.setOnItemClickListener(listener);
    }

    public void setShop(VideoShopListResponse.ShopBean bean) {
        // A null bean leaves the header unchanged.
        if (null != bean) {
            TextView goodsName = findViewById(R.id.shop_item_name);
            TextView buyNum = findViewById(R.id.shop_item_count);
            ImageView shopHead = findViewById(R.id.shop_item_head);
            goodsName.setText(bean.getName());
            // The count follows a fixed label, so a count of 12 shows as 成交量：12.
            buyNum.setText("成交量：" + bean.getGoodsCount());

            // Loads the cover while bypassing Picasso's memory cache for both reading and writing,
            // and decodes it to a 48 dp square in RGB_565, which uses 2 bytes per pixel. For
            // example, at 3x density the image is 144 × 144 px, which takes 41,472 bytes.
            Picasso.with(getContext())
                    .load(bean.getCover())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(SizeUtils.dp2px(48.0F), SizeUtils.dp2px(48.0F))
                    .config(Bitmap.Config.RGB_565)
                    .into(shopHead);
        }
    }

    /**
     * Holds three strings that only its constructor assigns. As a non-static inner class, it can
     * only be created through an existing VideoShopListLayout.
     */
    public class Shop {
        private String head;
        private String name;
        private String count;

        public Shop(String head, String name, String count) {
            this.head = head;
            this.name = name;
            this.count = count;
        }
    }
}
