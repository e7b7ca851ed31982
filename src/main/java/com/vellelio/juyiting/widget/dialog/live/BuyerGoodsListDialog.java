/*
 * Shows a buyer, inside a live room, the shop's fixed-price goods and auction items as two tabbed
 * lists. The constructor inflates the layout, builds both lists and their adapters, then attaches
 * listeners; setData later fills both adapters at once. Tapping a tab title swaps which
 * RecyclerView is visible, and the auction tab is selected first. Row taps and the "into" text
 * route through ARouter, open a buy dialog or show a toast, and most of them close this dialog.
 * show starts a TimeCountUtils count and dismiss stops it.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.live.LivingAuctionsRecommendAdapter;
import com.vellelio.juyiting.adapter.live.LivingGoodsRecommendAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.List;

public class BuyerGoodsListDialog {
    private AppCompatActivity context;
    /**
     * Created once in the constructor; isShowing, show, dismiss and setCancelable all delegate to
     * it.
     */
    private final CustomDialog dialog;

    private ImageView closeIv ,iv_photo;
    private TextView tv_into ,tv_name;

    private TextView goods_title_tv;
    private TextView auction_title_tv;
    private View goods_line;
    private View auction_line;
    private RecyclerView goods_recyclerView;
    private RecyclerView auction_recyclerView;
    private LivingGoodsRecommendAdapter goodsAdapter;
    private LivingAuctionsRecommendAdapter auctionsAdapter;


    private LivingAllGoods.DataBean data;
    private LivingDetail.DataBean.ShopBean shop;
    /**
     * Image key for the shop avatar, turned into a URL by Contain.getImageUrl in initView.
     */
    private String avaerKey;

    private TimeCountUtils timeCountUtils;
    /**
     * Handed to TimeCountUtils in show; its body does nothing when invoked.
     */
    TimeCountUtils.CountCallBack callBack = () -> {

    };
    /**
     * shop and avaerKey are stored before initView because initView reads them. initView must run
     * before initListener, which attaches to the views and adapters that initView creates.
     */
    public BuyerGoodsListDialog(AppCompatActivity context , LivingDetail.DataBean.ShopBean shop , String avaerKey) {
        this.context = context;
        this.shop = shop;
        this.avaerKey = avaerKey;
        View view = View.inflate(context, R.layout.dialog_shop_goods, null);

        dialog = new CustomDialog(context, view, R.style.dialog, 0.65f, 0);
        dialog.setCancelable(true);
        initView(view);
        initListener();
    }


    /**
     * Both lists are replaced together, but only while the host activity is neither finishing nor
     * destroyed; data is stored either way and must be non-null because getGoodsArr is called on
     * it unguarded.
     */
    public void setData(LivingAllGoods.DataBean data){
        this.data = data;
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            setGoodsData(data.getGoodsArr());
            setAuctionsData(data.getAuctionGoodsArr());
        }
    }


    /**
     * The null check only matters before initView, which the constructor always runs first.
     */
    public void setGoodsData(List<GoodsDetailModel> list){
        if (goodsAdapter != null){
            goodsAdapter.setNewData(list);
        }
    }
    public void setAuctionsData(List<SingleAuctionDetailBean> list){
        if (auctionsAdapter != null){
            auctionsAdapter.setNewData(list);
        }
    }


    private void initView(View view){
        iv_photo =  view.findViewById(R.id.iv_photo);
        tv_into = view.findViewById(R.id.tv_into_home_view);
        tv_name = view.findViewById(R.id.tv_name);
        goods_title_tv = view.findViewById(R.id.goods_title_tv);
        auction_title_tv = view.findViewById(R.id.auction_title_tv);
        goods_line = view.findViewById(R.id.goods_line);
        auction_line = view.findViewById(R.id.auction_line);
        goods_recyclerView = view.findViewById(R.id.goods_recyclerView);
        auction_recyclerView = view.findViewById(R.id.auction_recyclerView);

        // The adapter starts with no data; setGoodsData fills it later, and until then the empty
        // layout shows.
        goodsAdapter = new LivingGoodsRecommendAdapter(null , LivingGoodsRecommendAdapter.BUYER_TYER);
        goods_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // bindToRecyclerView comes before setEmptyView(int) because BaseQuickAdapter inflates the
        // empty layout into the bound RecyclerView.
        goodsAdapter.bindToRecyclerView(goods_recyclerView);
        goodsAdapter.setEmptyView(R.layout.layout_empty_add);

        auctionsAdapter= new LivingAuctionsRecommendAdapter(null  , LivingGoodsRecommendAdapter.BUYER_TYER);
        auction_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        auctionsAdapter.bindToRecyclerView(auction_recyclerView);
        auctionsAdapter.setEmptyView(R.layout.layout_empty_add);


        // With a null shop, the avatar and name keep whatever the layout defines.
        if (shop != null){
            Glide.with(context)
                    .load(Contain.getImageUrl(context, avaerKey))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop())
                    .into(iv_photo);
            tv_name.setText(shop.getName());
        }

        // Selects the auction tab on open, to match the visibility set on the next two lines.
        setTitleView(auction_title_tv , auction_line);
        auction_recyclerView.setVisibility(View.VISIBLE);
        goods_recyclerView.setVisibility(View.GONE);
    }

    private void initListener() {
        // Switching tabs only toggles visibility; both adapters keep their data, so nothing is
        // reloaded.
        goods_title_tv.setOnClickListener( view -> {
            setTitleView(goods_title_tv , goods_line);
            auction_recyclerView.setVisibility(View.GONE);
            goods_recyclerView.setVisibility(View.VISIBLE);
        });
        auction_title_tv.setOnClickListener( view -> {
            setTitleView(auction_title_tv , auction_line);
            auction_recyclerView.setVisibility(View.VISIBLE);
            goods_recyclerView.setVisibility(View.GONE);
        });
        // Opens the shop owner's user center, passing an empty user_id when shop is null, then
        // closes this dialog.
        tv_into.setOnClickListener( view -> {
            ARouter.getInstance()
                    .build("/visitor/userCenter")
                    .withString("user_id", shop != null ?shop.getUser(): "")
                    .navigation(context);
            dismiss();
        });

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the goods_status_tv child is handled: it opens LiveBuyDialog for that row's
                // goods id, and this dialog closes.
                switch (view.getId()) {
                    case R.id.goods_status_tv: {
                        GoodsDetailModel model = goodsAdapter.getData().get(position);
                        LiveBuyDialog dialog = new LiveBuyDialog(context, model.getId());
                        dialog.show();
                        dismiss();
                    }
                    break;
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, which is the list last
                // given to setGoodsData.
                GoodsDetailModel model = goodsAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", model.getId())
                        .navigation();
                dismiss();
            }
        });
        auctionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleAuctionDetailBean model = auctionsAdapter.getData().get(position);
                // The page URL is the HTML host plus the detail page, the row id and the current
                // millis. For id 12, for example, it ends "?id=12&time=" followed by the millis,
                // so every tap builds a different URL.
                ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST+"yftdwap/goods/auctionGoodDetail2.html" + "?id=" + model.getId() + "&time=" + System.currentTimeMillis()).navigation();
                dismiss();
             }
        });
        auctionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on an auction row only shows a toast; it neither navigates nor
                // closes the dialog.
                ToastUtils.showShort("立即出价");
             }
        });
    }


    /**
     * Both titles are reset to grey and both underlines hidden before the chosen pair is
     * highlighted, so exactly one tab looks selected. Pass a title together with its own
     * underline.
     */
    private void setTitleView(TextView textView ,View view) {
        goods_title_tv.setTextColor(ContextCompat.getColor(context, R.color.text_999999));
        auction_title_tv.setTextColor(ContextCompat.getColor(context, R.color.text_999999));
        textView.setTextColor(ContextCompat.getColor(context,R.color.text_333333));
        goods_line.setVisibility(View.GONE);
        auction_line.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * A second show does not reshow the dialog. The counter is created once and then reused, but
     * startCount(1) runs on every call.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    /**
     * The count is stopped even when the dialog was already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }

    public void setCloseListener(View.OnClickListener listener) {
        if (closeIv != null) {
            closeIv.setOnClickListener(listener);
        }
    }

    /**
     * A View holds only one click listener, so this replaces the navigation listener that
     * initListener set on tv_into.
     */
    public void setGoListener(View.OnClickListener listener) {
        if (tv_into != null) {
            tv_into.setOnClickListener(listener);
        }
    }
}
