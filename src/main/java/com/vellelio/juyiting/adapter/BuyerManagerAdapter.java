/*
 * Binds each buyer auction record to a buyer_manager_item row and picks the header, status badge
 * and bottom payment area from the type mode shared by every row (0, 1 or 2). convert fills the
 * fields for the current mode first. It then fills the fields every mode has: seller avatar,
 * title, view count, price block and a nested horizontal picture strip. Pictures come from the
 * goods' own photo keys or, for "special" goods, from the first photo of each sub-good. Tapping a
 * picture routes to a detail screen.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerManagerAdapter extends BaseQuickAdapter<BuyerAuctionBean, BaseViewHolder> {

    /**
     * Display mode shared by all rows. convert handles 0, 1 and 2; any other value skips the mode
     * switch, so only the common fields are filled.
     */
    private int type = 0;

    public BuyerManagerAdapter(@Nullable List<BuyerAuctionBean> data, int type) {
        super(R.layout.buyer_manager_item, data);
        this.type = type;
    }

    /**
     * Rebinds every row, because each row's header, badge and bottom area depend on the mode.
     */
    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType(){
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyerAuctionBean item) {
        View viewLine = helper.getView(R.id.line);
        ImageView ivStore = helper.getView(R.id.store_iv);
        TextView tvTitle = helper.getView(R.id.first_title);
        TextView tvVal = helper.getView(R.id.first_val);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvStatus = helper.getView(R.id.status_tv);
        TextView tvResult = helper.getView(R.id.result_tv);
        TextView tvName = helper.getView(R.id.name_tv);
        TextView tvNum = helper.getView(R.id.browse_num_tv);
        TextView tvPay = helper.getView(R.id.pay_tv);
        TextView tvBzj = helper.getView(R.id.ensure_money);
        TextView tvQjk = helper.getView(R.id.start_money);
        TextView tvJjfd = helper.getView(R.id.increase_money);
        TextView tvZxcj = helper.getView(R.id.new_money);
        RelativeLayout rlBottom = helper.getView(R.id.bottom_rl);
        LinearLayout llMoneyAuction = helper.getView(R.id.auction_money_ll);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // dataBean and flag are read once and reused by the mode branches, the common section and
        // the click listener.
        final BuyerAuctionBean.AuctionGoodsBean dataBean = item.getAuctionGoods();
        // flag selects the badge: 1 and 2 each have their own text, colour and background, and any
        // other value takes the third choice, which the mode-2 branch pairs with flag 3.
        final int flag = item.getFlag();
        switch (type) {
            // Mode 0 shows the user's bid with a status badge and hides the bottom area. The badge
            // is hidden for goods where isDark() is true, though its text and colours are still
            // set.
            case 0:
                tvTitle.setText("我的出价：");
                tvRmb.setText("￥");
                tvVal.setText(item.getBid() + "");
                rlBottom.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                if (item.getAuctionGoods().isDark()) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(flag == 1 ? "出局" : flag == 2 ? "领先" : "中标");
                tvStatus.setTextColor(flag == 1 ? ContextCompat.getColor(mContext, R.color.nothing_search_color) : flag == 2 ? ContextCompat.getColor(mContext, R.color.price_color) : ContextCompat.getColor(mContext, R.color.app_white));
                tvStatus.setBackgroundResource(flag == 1 ?  R.drawable.shape_bg_round_gray3: flag == 2 ? R.drawable.auction_bg_round_red : R.drawable.bg_round_green3);
                break;
            // Mode 1 converts the UTC start string to a long and formats the remaining time with
            // TimeUtils into the currency slot. It clears the value and hides the badge and bottom
            // area.
            case 1:
                tvTitle.setText("距离开拍时间剩余：");
                tvRmb.setText(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(dataBean.getAuctionStartAt()), 0));
                tvVal.setText("");
                rlBottom.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                break;
            // Mode 2 shows the same bid and badge as mode 0 and also the bottom area, whose
            // content depends on flag.
            case 2:
                rlBottom.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvTitle.setText("我的出价：");
                tvRmb.setText("￥");
                tvVal.setText(item.getBid() + "");
                tvStatus.setText(flag == 1 ? "出局" : flag == 2 ? "领先" : "中标");
                tvStatus.setTextColor(flag == 1 ? ContextCompat.getColor(mContext, R.color.nothing_search_color) : flag == 2 ? ContextCompat.getColor(mContext, R.color.price_color) : ContextCompat.getColor(mContext, R.color.app_white));
                tvStatus.setBackgroundResource(flag == 1 ?  R.drawable.shape_bg_round_gray3: flag == 2 ? R.drawable.auction_bg_round_red : R.drawable.bg_round_green3);
                if (flag == 1) {
                    tvPay.setVisibility(View.GONE);
                    tvResult.setText("保证已原路退回");
                    tvResult.setVisibility(View.VISIBLE);
                } else if (flag == 3) {
                    if (!item.isClosed() && !item.isPay()) {
                        tvPay.setText("去付款");
                        tvPay.setEnabled(true);
                        tvPay.setVisibility(View.VISIBLE);
                        tvResult.setText("三天内未付款，保证金将会被扣除");
                        helper.addOnClickListener(R.id.pay_tv);
                    } else {
                        tvPay.setVisibility(View.VISIBLE);
                        tvResult.setText("已完成");
                        tvPay.setVisibility(View.GONE);
                    }
                } else if (flag == 2) {
                    tvPay.setVisibility(View.GONE);
                    tvResult.setText("");
                }
                break;
        }
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getUser().getAvatarKey())).into(ivStore);
        tvName.setText(dataBean.getTitle());
        tvNum.setText(dataBean.getPv() + "人浏览");
        // "special" goods hide the price block and take one picture per sub-good. Other goods show
        // margin, starting price, raise step and either the latest bid or, in mode 2, the final
        // price.
        String mType = dataBean.getType();
        List<String> data = new ArrayList<>();
        if (!"special".equals(mType)) {
            llMoneyAuction.setVisibility(View.VISIBLE);
            tvBzj.setText("￥ " + dataBean.getMarginMoney() + "\n保证金");
            // For isDark goods the starting price and raise step show 0 and, outside mode 2, the
            // latest bid is masked. In mode 2 both branches show the last trading price.
            if(item.getAuctionGoods().isDark()){
                tvQjk.setText("￥ 0\n起拍价");
                tvJjfd.setText("￥ 0\n加价幅度");
                tvZxcj.setText("￥ " + (type == 2 ? dataBean.getLastTradingPrice() + "\n成交价" : "***\n最新出价"));
            }else {
                tvQjk.setText("￥ " + dataBean.getFloorPrice() + "\n起拍价");
                tvJjfd.setText("￥ " + dataBean.getRaisePriceRange() + "\n加价幅度");
                tvZxcj.setText("￥ " + (type == 2 ? dataBean.getLastTradingPrice() + "\n成交价" : dataBean.getLatestBid() + "\n最新出价"));
            }
            data = dataBean.getPhotoKeys();
        } else {
            // A null or empty goods list leaves data empty, so the strip shows nothing. Each
            // sub-good needs at least one photo key, since get(0) is called on its list.
            List<BuyerAuctionBean.AuctionGoodsBean.GoodsBean> goods = dataBean.getGoods();
            if (goods != null && goods.size() > 0) {
                for (int i = 0; i < goods.size(); i++) {
                    data.add(goods.get(i).getPhotoKeys().get(0));
                }
            }
            llMoneyAuction.setVisibility(View.GONE);
        }

        // A new picture adapter and layout manager are created on every bind, so the strip shows
        // only this row's pictures.
        BuyerManagerPicAdapter buyerManagerPicAdapter = new BuyerManagerPicAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(APP.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(buyerManagerPicAdapter);
        // At click time the goods are read again from the captured item. For "special" goods the
        // tapped position indexes the goods list, which matches the one-photo-per-sub-good order
        // used to build data. Other goods open a web page for the item, with the current time
        // appended so each load uses a different URL.
        buyerManagerPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerAuctionBean.AuctionGoodsBean dataBean = item.getAuctionGoods();
                List<BuyerAuctionBean.AuctionGoodsBean.GoodsBean> goods = dataBean.getGoods();
                if ("special".equals(dataBean.getType())) {
                    ARouter.getInstance().build("/visitor/specical_auction_detail").withString("id", goods.get(position).getId()).navigation();
                } else {
                    ARouter.getInstance().build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + dataBean.getId() + "&time=" + System.currentTimeMillis())
                            .navigation();
                }
            }
        });
    }
}
