/*
 * Binds one auction card for either a special session or a single-seller auction, judged by the
 * item's type. convert fills the title, view count and top badge, then branches. A special session
 * collects the first photo of each of its goods, while a single auction collects all photos of its
 * first goods and shows its price panel. A second branch on auction status sets the countdown and
 * time texts. Each bind builds a fresh horizontal picture adapter, whose clicks open a goods
 * detail page, and tapping the seller avatar opens the professor or user page.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AuctionBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AuctionAdapter extends BaseQuickAdapter<AuctionBean.ObjectsBean, BaseViewHolder> {
    public static final String TAG = "AuctionAdapter";

    public AuctionAdapter(@Nullable List<AuctionBean.ObjectsBean> data) {
        super(R.layout.auction_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuctionBean.ObjectsBean item) {
        // Rows whose id is an empty string are placeholders and are left unbound; getId must not
        // return null here, or equals will throw.
        if (item.getId().equals("")) { //空id的占位item
            return;
        }
        TextView auctionType = helper.getView(R.id.auction_type);
        TextView auctionTitle = helper.getView(R.id.auction_title);
        TextView auctionNum = helper.getView(R.id.auction_num);
        TextView startTime = helper.getView(R.id.start_time);
        ImageView doingIv = helper.getView(R.id.doning_iv);
        RecyclerView recyclerView = helper.getView(R.id.auction_pic_recyclerview);
        TextView ensureMoneyTextView = helper.getView(R.id.ensure_money);
        TextView startMoneyTextView = helper.getView(R.id.start_money);
        TextView depictionTextView = helper.getView(R.id.increase_money);
        TextView lastMoneyTextView = helper.getView(R.id.new_money);
        LinearLayout moneyLayout = helper.getView(R.id.auction_money_ll);
        ImageView auctionIcon = helper.getView(R.id.store_iv);
        TextView auctionName = helper.getView(R.id.store_name);
        TextView toptv = helper.getView(R.id.to_top);
        TextView tvTimeTip = helper.getView(R.id.time_tip_tv);
        TextView tvTime = helper.getView(R.id.time_count_tv);

        auctionTitle.setText(item.getTitle());
        auctionNum.setText(item.getPv() + "");
        toptv.setVisibility(item.isIsTop() ? View.VISIBLE : View.GONE);
        final String type = item.getType();
        // Any type other than special, including null, is treated as a single auction.
        auctionType.setText("special".equals(type) ? "专场" : "个拍");
        List<String> photoPathList = new ArrayList<>();
        if ("special".equals(type)) {//专场拍卖
            // Both branches dereference getUser without a null check, while the avatar click
            // handler below does check it.
            auctionName.setText(item.getUser().getNickname());
            moneyLayout.setVisibility(View.GONE);
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getUser().getAvatarKey())).into(auctionIcon);
            List<AuctionBean.ObjectsBean.GoodsBean> goods = item.getGoods();
            if (item.getGoods() != null && item.getGoods().size() > 0) {
                // Each goods needs at least one photo key. Picture order matches goods order,
                // which the click handler relies on when it maps a position to
                // goods.get(position).
                for (AuctionBean.ObjectsBean.GoodsBean goodsBean : goods) {
                    photoPathList.add(goodsBean.getPhotoKeys().get(0));
                }
            }
        } else { //个拍
            if (item.getGoods() != null && item.getGoods().size() > 0) {
                // Only the first goods item supplies pictures, and all of its photo keys are
                // shown.
                photoPathList.addAll(item.getGoods().get(0).getPhotoKeys());
            }
            auctionName.setText(item.getUser().getNickname());
            moneyLayout.setVisibility(View.VISIBLE);
            startMoneyTextView.setText("￥ " + item.getMinFloorPrice() + "\n起拍价");
            ensureMoneyTextView.setText("￥ " + item.getMarginMoney() + "\n保证金");
            depictionTextView.setText("￥ " + item.getRaisePriceRange() + "\n加价幅度");
            lastMoneyTextView.setText("￥ " + item.getLatestBid() + "\n最新出价");

            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getUser().getAvatarKey())).into(auctionIcon);
        }

        String auctionStatus = item.getAuctionStatus();
        // Three states: in progress shows the remaining time, ended shows a fixed label, and any
        // other status is treated as not started, showing both the start time and the remaining
        // time.
        if ("auction_ing".equals(auctionStatus)) {
            doingIv.setVisibility(View.VISIBLE);
            startTime.setVisibility(View.GONE);
            tvTimeTip.setText("距结束还剩");
            tvTime.setText(item.getRemainTime());
            tvTimeTip.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        } else if ("auction_end".equals(auctionStatus)) {
            doingIv.setVisibility(View.GONE);
            startTime.setVisibility(View.VISIBLE);
            startTime.setText("已结束");
            tvTimeTip.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else {
            tvTimeTip.setText("距开始还剩");
            doingIv.setVisibility(View.GONE);
            startTime.setVisibility(View.VISIBLE);
            String time = TimeUtils.UTCStringToAuctionTime(item.getAuctionStartAt());
            // The formatted time is split into two lines around index 6, with the character at
            // index 6 dropped, so the string must be at least 7 characters long.
            startTime.setText(time.substring(0, 6) + "\n" + time.substring(7) + "开始");
            tvTime.setText(item.getRemainTime());
            tvTimeTip.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are built on every bind, so a recycled row never keeps
        // the previous item's pictures.
        AuctionPicItemAdapter picItemAdapter = new AuctionPicItemAdapter(photoPathList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(APP.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picItemAdapter);
        // The captured item and type are the ones from this bind, because a fresh listener is
        // attached each time.
        picItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AuctionBean.ObjectsBean.GoodsBean> goods = item.getGoods();
                if ("special".equals(type)) {//专场拍卖
                    // For a special session, the tapped picture position selects the goods item,
                    // since there is one picture per goods.
                    AuctionBean.ObjectsBean.GoodsBean goodsBean = goods.get(position);
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + goodsBean.getId() + "&time=" + System.currentTimeMillis())

                            .navigation(mContext);
                } else { //跳转到单个商品的
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + goods.get(0).getId() + "&time=" + System.currentTimeMillis())
                            .navigation(mContext);
                }
            }
        });
        auctionIcon.setOnClickListener(v -> {
            // A null user makes the tap do nothing. The type check ignores case, so appraiser in
            // any casing goes to the professor page.
            if (item.getUser() != null) {
                if ("APPRAISER".equalsIgnoreCase(item.getUser().getType())) {//鉴定师
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getUser().getId())
                            .navigation();
                } else { //个人 机构
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", item.getUser().getId())
                            .navigation();
                }
            }

        });

    }

}
