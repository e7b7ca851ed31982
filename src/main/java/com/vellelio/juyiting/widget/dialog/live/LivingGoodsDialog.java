/*
 * Seller-side dialog for a live room that shows the item currently pushed as "hot" (a goods item
 * or an auction item) above two tabbed lists, one of goods and one of auction goods. getGoodsData
 * fetches everything for lvsId and hands it to setData, which fills the hot panel and both
 * adapters. show() registers the dialog on EventBus and starts a TimeCountUtils ticker that
 * refreshes the auction countdown, and dismiss() or a cancel undoes both. Row clicks either report
 * a hot-push request through OnHotPushCallBack, or start a not-yet-started auction through
 * startAuctionNow, then setHotPush, then getGoodsData. Opening a detail page or the create dialog
 * dismisses this dialog first.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddAuctionsActivity;
import com.vellelio.juyiting.activity.AddGoodsActivity;
import com.vellelio.juyiting.activity.TXLivePushActivity;
import com.vellelio.juyiting.adapter.live.LivingAuctionsRecommendAdapter;
import com.vellelio.juyiting.adapter.live.LivingGoodsRecommendAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.HotPushBody;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wraps a CustomDialog rather than extending it, so every visibility change, EventBus registration
 * and timer start or stop goes through show(), dismiss() and the cancel listener set in the
 * constructor.
 */
public class LivingGoodsDialog {
    private AppCompatActivity context;
    private LivingGoodsRecommendAdapter goodsAdapter;
    private LivingAuctionsRecommendAdapter auctionsAdapter;
    private final CustomDialog dialog;

    //hot UI
    private RelativeLayout goods_living_ll;
    private RelativeLayout auctions_living_ll;
    private ImageView goods_iv;//Pic
    private ImageView auctions_iv;//Pic
    private TextView stock_tv;//库存XX
    private TextView create_tv;//即刻创建
    private TextView name_tv;
    private TextView title_tv;
    private RelativeLayout hot_rl;
    private View hot_line;
    private TextView goods_status_tv;//取消
    private TextView status_tv;//取消
    private TextView time_tv;
    private TextView doormoney_tv;
    private TextView ratemoney_tv;
    private TextView marginmoney_tv;
    private MoneyTextView money_tv;
    private TextView bidTv;
    private View tv_label;
    private View tv_label2;
    //goods ui
    private TextView goods_title_tv;
    private TextView auction_title_tv;
    private View goods_line;
    private View auction_line;
    private TextView add_tv;
    private RecyclerView goods_recyclerView;
    private RecyclerView auction_recyclerView;

    /**
     * The last list payload passed to setData. It is stored even when the activity is finishing
     * and the views are not updated.
     */
    private LivingAllGoods.DataBean data;
    private String lvsId;
    /**
     * Chooses the hot panel: empty hides it, "goods" shows the goods layout, and any other value
     * shows the auction layout. The countdown ticker only acts on the exact value "auctionGoods".
     */
    private String hotType;
    private GoodsDetailModel hotGoods;
    private SingleAuctionDetailBean hotAuction;

    private ImageView cloaseIv;

    /**
     * Created lazily on the first show() and reused after that. The cancel listener and dismiss()
     * stop it.
     */
    private TimeCountUtils timeCountUtils;

    /**
     * initView must run before initListener, because the listeners are attached to views and
     * adapters that initView looks up and creates.
     */
    public LivingGoodsDialog(AppCompatActivity context, String lvsId,OnHotPushCallBack onHotPushCallBack) {
        this.context = context;
        this.lvsId = lvsId;
        this.onHotPushCallBack = onHotPushCallBack;

        View dialogView = View.inflate(context, R.layout.dialog_living_goods, null);
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0.65f, 0);
        dialog.setCancelable(true);
        // Back press and outside touch cancel the dialog without dismiss(), so undo show() here.
        dialog.setOnCancelListener(d -> {
            EventBus.getDefault().unregister(this);
            timeCountUtils.stopCount();
        });

        initView(dialogView);
        initListener();
    }

    /**
     * 设置直播间商品信息数据
     */
    public void setData(LivingAllGoods.DataBean data) {
        // Views are only touched while the activity is alive, since Glide.with rejects a destroyed
        // activity. A null payload keeps the previous content on screen.
        this.data = data;
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            if (data != null) {
                // The hot fields are copied out so that setHotAuctionEndTime and the ticker can
                // change and redraw the hot auction without the full payload.
                hotType = data.getHotType();
                hotGoods = data.getHotGoods();
                hotAuction = data.getHotAuctionGoods();

                setHotPushData();
                setGoodsData(data.getGoodsArr());
                setAuctionsData(data.getAuctionGoodsArr());
            }
        }
    }

    /**
     * 设置拍品的结束时间
     */
    public void setHotAuctionEndTime(String newTime, Bidder bidder) {
        // Changes the cached hot auction in place and redraws only the time text. If no hot
        // auction was delivered, the call does nothing.
        if (hotAuction != null) {
            hotAuction.setAuctionEndAt(newTime);
            hotAuction.setBidder(bidder);
            setTime();
        }
    }

    /**
     * An empty hotType hides both the hot block and its divider. Otherwise exactly one of the two
     * hot layouts stays visible.
     */
    private void setHotPushData() {
        if (TextUtils.isEmpty(hotType)) {
            hot_rl.setVisibility(View.GONE);
            hot_line.setVisibility(View.GONE);
            return;
        }
        hot_rl.setVisibility(View.VISIBLE);
        hot_line.setVisibility(View.VISIBLE);
        if ("goods".equals(hotType)) {
            goods_living_ll.setVisibility(View.VISIBLE);
            auctions_living_ll.setVisibility(View.GONE);
            if (hotGoods != null) {
                tv_label.setVisibility(hotGoods.isSpeed() ? View.VISIBLE : View.GONE);
                stock_tv.setText("库存 " + hotGoods.getStock());
                name_tv.setText(hotGoods.getName());
                money_tv.setSymbol("￥");
                // The price is turned into a string by concatenation, so MoneyTextView receives
                // the price's own string form next to the ￥ symbol set just above.
                money_tv.setMoneyText(hotGoods.getPrice() + "");
                // Only the first photo key is shown. With no keys, an empty string is passed on to
                // Contain.getImageUrl.
                String picUrl = hotGoods.getPhotoKeys() != null && hotGoods.getPhotoKeys().size() > 0 ? hotGoods.getPhotoKeys().get(0) : "";
                Glide.with(context).load(Contain.getImageUrl(context, picUrl)).into(goods_iv);
            }
        } else {
            // bidTv is hidden every time an auction is shown in the hot slot, and nothing in this
            // class makes it visible again.
            bidTv.setVisibility(View.GONE);
            goods_living_ll.setVisibility(View.GONE);
            auctions_living_ll.setVisibility(View.VISIBLE);
            if (hotAuction != null) {
                tv_label2.setVisibility(hotAuction.isSpeed() ? View.VISIBLE : View.GONE);
                title_tv.setText(hotAuction.getTitle());
                // Same first-key rule as the goods branch. Without photo keys, an empty string
                // goes to Contain.getImageUrl.
                String picUrl = hotAuction.getPhotoKeys() != null && hotAuction.getPhotoKeys().size() > 0 ? hotAuction.getPhotoKeys().get(0) : "";
                Glide.with(context).load(Contain.getImageUrl(context, picUrl)).into(auctions_iv);
                marginmoney_tv.setText("￥" + hotAuction.getMarginMoney());
                doormoney_tv.setText("￥" + hotAuction.getFloorPrice());
                ratemoney_tv.setText("￥" + hotAuction.getRaisePriceRange());
                setTime();
            }
        }
    }

    /**
     * Requires hotAuction to be non-null, which every caller checks. It compares the parsed end
     * time with the clock: at or past the end, a missing bidder gives the grey "已流拍" and a present
     * bidder gives the themed "已成交". Otherwise it shows the remaining-time text. Example: with an
     * end of 10:00:05 and a current time of 10:00:05, equality counts as ended.
     */
    private void setTime() {
        String endTime = hotAuction.getAuctionEndAt();
        Bidder bidder = hotAuction.getBidder();
        long end = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
        //结束了
        if (System.currentTimeMillis() >= end) {
            if (bidder == null) {
                time_tv.setText("已流拍");
                time_tv.setTextColor(ContextCompat.getColor(context, R.color.text_999999));
            } else {
                time_tv.setText("已成交");
                time_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            }
        } else {
            // The raw end string, not the parsed millis, goes to getLiveAuctionTime to build the
            // remaining-time text.
            endTime = TimeUtils.getLiveAuctionTime(endTime);
            time_tv.setText("剩余" + endTime);
        }
    }

    /**
     * The adapters are created in initView, so this only skips when called before construction
     * finishes. With BaseQuickAdapter, a null list becomes an empty one and the layout_empty_add
     * empty view appears.
     */
    public void setGoodsData(List<GoodsDetailModel> goodsList) {
        if (goodsAdapter != null) {
            goodsAdapter.setNewData(goodsList);
        }
    }

    public void setAuctionsData(List<SingleAuctionDetailBean> auctionlist) {
        if (auctionsAdapter != null) {
            auctionsAdapter.setNewData(auctionlist);
        }
    }

    /**
     * Implemented by the host. onHotPush receives "goods" or "auctionGoods" together with the row
     * item's id, and onCancelHotPush is fired by either cancel button in the hot panel.
     */
    public interface OnHotPushCallBack {
        void onHotPush(String lvsId, String hotType, String goodsId);

        void onCancelHotPush();
    }

    private OnHotPushCallBack onHotPushCallBack;


    /**
     * Runs on each tick started in show(). It redraws the countdown only while the hot item is an
     * auction, so an auction that ends while the dialog is open switches to its sold or unsold
     * label.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if ("auctionGoods".equals(hotType)) {
            if (hotAuction != null) {
                setTime();
            }
        }
    };

    /**
     * Both adapters start with no data, so their empty views show until setData arrives. The
     * auction tab is selected first, with its list visible and add_tv reading "选择拍品".
     */
    private void initView(View dialogView) {
        goods_living_ll = dialogView.findViewById(R.id.goods_living_rl);
        auctions_living_ll = dialogView.findViewById(R.id.auctions_living_rl);
        hot_line = dialogView.findViewById(R.id.hot_line);
        hot_rl = dialogView.findViewById(R.id.hot_rl);
        goods_iv = dialogView.findViewById(R.id.goods_iv);
        auctions_iv = dialogView.findViewById(R.id.auctions_iv);
        stock_tv = dialogView.findViewById(R.id.stock_tv);
        create_tv = dialogView.findViewById(R.id.create_tv);
        name_tv = dialogView.findViewById(R.id.name_tv);
        title_tv = dialogView.findViewById(R.id.title_tv);
        goods_status_tv = dialogView.findViewById(R.id.goods_status_tv);
        status_tv = dialogView.findViewById(R.id.status_tv);
        doormoney_tv = dialogView.findViewById(R.id.doormoney_tv);
        ratemoney_tv = dialogView.findViewById(R.id.ratemoney_tv);
        marginmoney_tv = dialogView.findViewById(R.id.marginmoney_tv);
        time_tv = dialogView.findViewById(R.id.time_tv);
        money_tv = dialogView.findViewById(R.id.money_tv);
        bidTv = dialogView.findViewById(R.id.bid_tv);
        tv_label = dialogView.findViewById(R.id.tv_label);
        tv_label2 = dialogView.findViewById(R.id.tv_label2);

        goods_title_tv = dialogView.findViewById(R.id.goods_title_tv);
        auction_title_tv = dialogView.findViewById(R.id.auction_title_tv);
        goods_line = dialogView.findViewById(R.id.goods_line);
        auction_line = dialogView.findViewById(R.id.auction_line);
        add_tv = dialogView.findViewById(R.id.add_tv);
        goods_recyclerView = dialogView.findViewById(R.id.goods_recyclerView);
        auction_recyclerView = dialogView.findViewById(R.id.auction_recyclerView);

        goodsAdapter = new LivingGoodsRecommendAdapter(null, LivingGoodsRecommendAdapter.SELLER_TYER);
        goods_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter.bindToRecyclerView(goods_recyclerView);
        goodsAdapter.setEmptyView(R.layout.layout_empty_add);
        goods_recyclerView.setVisibility(View.GONE);

        // The auction adapter is built with the SELLER_TYER constant taken from the goods adapter
        // class.
        auctionsAdapter = new LivingAuctionsRecommendAdapter(null, LivingGoodsRecommendAdapter.SELLER_TYER);
        auction_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        auctionsAdapter.bindToRecyclerView(auction_recyclerView);
        auctionsAdapter.setEmptyView(R.layout.layout_empty_add);
        auction_recyclerView.setVisibility(View.VISIBLE);

        setTitleView(auction_title_tv, auction_line);
        add_tv.setText("选择拍品");
        auction_recyclerView.setVisibility(View.VISIBLE);
        goods_recyclerView.setVisibility(View.GONE);

    }

    private void initListener() {

        // The two tab handlers switch title colours, the add_tv label and the visible list
        // together. add_tv and create_tv later read goods_recyclerView's visibility to tell which
        // tab is active.
        goods_title_tv.setOnClickListener(v -> {
            setTitleView(goods_title_tv, goods_line);
            add_tv.setText("选择商品");
            auction_recyclerView.setVisibility(View.GONE);
            goods_recyclerView.setVisibility(View.VISIBLE);
        });

        auction_title_tv.setOnClickListener(v -> {
            setTitleView(auction_title_tv, auction_line);
            add_tv.setText("选择拍品");
            auction_recyclerView.setVisibility(View.VISIBLE);
            goods_recyclerView.setVisibility(View.GONE);
        });

        // Both cancel buttons share one callback with no argument, so the host decides what to
        // cancel.
        goods_status_tv.setOnClickListener(v -> {
            if (onHotPushCallBack != null) {
                onHotPushCallBack.onCancelHotPush();
            }
        });

        status_tv.setOnClickListener(v -> {
            if (onHotPushCallBack != null) {
                onHotPushCallBack.onCancelHotPush();
            }
        });

        // Marks every item already in the visible tab's list as selected before passing that same
        // list to the picker route. The flags are therefore set on the adapter's own objects, and
        // the Serializable cast requires the adapter's list to be serializable.
        add_tv.setOnClickListener(v -> {
            if (goods_recyclerView.getVisibility() == View.VISIBLE) {
                List<GoodsDetailModel> selectGoodsList = goodsAdapter.getData();
                for (GoodsDetailModel mode : selectGoodsList) {
                    mode.setIsSelect(true);
                }

                ARouter.getInstance().build("/root/live_add_goods")
                        .withSerializable("selectList", (Serializable) selectGoodsList)
                        .withInt("type", AddGoodsActivity.LIVING_TYPE)
                        .navigation();
            } else {
                List<SingleAuctionDetailBean> selectAuctionList = auctionsAdapter.getData();
                for (SingleAuctionDetailBean mode : selectAuctionList) {
                    mode.setIsSelect(true);
                }
                ARouter.getInstance().build("/root/live_add_auctions")
                        .withSerializable("selectList", (Serializable) selectAuctionList)
                        .withInt("type", AddAuctionsActivity.LIVING_TYPE)
                        .navigation();
            }

        });

        // Passes type 1 when the goods tab is visible and 0 for the auction tab. A FAST_CREATE
        // event supplies the same type through its position.
        create_tv.setOnClickListener((view) -> showCreateDialog(goods_recyclerView.getVisibility() == View.VISIBLE ? 1 : 0));

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This goods_status_tv is the view inside the clicked row, not the hot panel
                // button that has the same id.
                GoodsDetailModel goodsDetailModel = goodsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.goods_status_tv:
                        // A row that is already hot does nothing, so no repeated request is sent
                        // for it.
                        if (goodsDetailModel.isHotPush()) return;
                        if (onHotPushCallBack != null) {
                            onHotPushCallBack.onHotPush(lvsId, "goods", goodsDetailModel.getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        auctionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SingleAuctionDetailBean auctionDetailBean = auctionsAdapter.getData().get(position);
                switch (view.getId()) {
                    // An auction row is handled in one of three ways: an already-hot row is
                    // ignored, a "not_started" row asks for confirmation to start now and then
                    // hot-pushes through this class, and any other row is reported straight to the
                    // host callback.
                    case R.id.status_tv:
                        if (auctionDetailBean.isHotPush()) {
                            return;
                        }
                        if ("not_started".equals(auctionDetailBean.getAuctionStatus())) {
                            showModifyUI(auctionDetailBean.getId());
                            return;
                        }
                        if (onHotPushCallBack != null) {
                            onHotPushCallBack.onHotPush(lvsId, "auctionGoods", auctionDetailBean.getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a detail page always dismisses the dialog, which also unregisters it
                // from EventBus and stops the ticker.
                GoodsDetailModel goodsDetailModel = goodsAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", goodsDetailModel.getId())
                        .navigation();
                dismiss();
            }
        });

        auctionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleAuctionDetailBean auctionDetailBean = auctionsAdapter.getData().get(position);
                // The current time in millis is appended, so each opening builds a different URL
                // for the same auction id.
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + auctionDetailBean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
                dismiss();
            }
        });

    }

    /**
     * The local dialog shadows the field of the same name. The right button starts the request and
     * closes at once without waiting for the result. The left button only closes.
     */
    private void showModifyUI(String auctionId) {
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.show();
        dialog.setTitle("修改开拍时间");
        dialog.setImage(R.mipmap.live_icon_pause);
        dialog.setContent("是否设置当前拍品状态为立即开拍");
        dialog.setLeft("否");
        dialog.setRight("是");

        dialog.setOnLeftListent((view) -> {
            dialog.dismiss();
        });

        dialog.setOnRightListent((view) -> {
            startAuctionNow(lvsId, auctionId);
            dialog.dismiss();
        });
    }

    /**
     * Resets both tabs to the grey text and grey underline, then highlights the chosen pair. Any
     * number of tabs can be handled as long as each is reset here.
     */
    private void setTitleView(TextView currentTextView, View lineView) {
        goods_title_tv.setTextColor(ContextCompat.getColor(context, R.color.text_999999));
        auction_title_tv.setTextColor(ContextCompat.getColor(context, R.color.text_999999));
        currentTextView.setTextColor(ContextCompat.getColor(context, R.color.text_333333));
        goods_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
        auction_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * EventBus registration happens only when the dialog goes from hidden to shown, so two show()
     * calls do not register twice. startCount(1) runs on every call, including when the dialog is
     * already visible.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    /**
     * Unregisters only if the dialog was showing, which matches the condition in show(). The
     * ticker is stopped in every case.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            EventBus.getDefault().unregister(this);
        }

        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    public void setCancelable(boolean is) {
        if (dialog != null) {
            dialog.setCancelable(is);
        }
    }

    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(listent);
        }
    }


    /**
     * Reloads the whole list for this live room. A successful response with null data leaves the
     * current view unchanged, and a failure only shows the error message as a toast.
     */
    public void getGoodsData() {
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(liveAPI.liveAllGoodsList(lvsId))
                .call(new HttpResponseBodyCall<LivingAllGoods>() {
                    @Override
                    public void onSuccessBody(LivingAllGoods result) {
                        if (result.getData() != null) {
                            setData(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * After a successful hot push the full list is fetched again, so the hot panel and each row's
     * hot state reflect the server instead of being updated locally.
     */
    public void setHotPush(String type, String id) {
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(liveAPI.hotPush(lvsId, new HotPushBody(type, id)))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String result) {
                        getGoodsData();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * First link of a chain that runs start now, then setHotPush("auctionGoods"), then
     * getGoodsData. Any failed step shows a toast and stops the chain there.
     */
    public void startAuctionNow(String lvsId, String auctionGoodsId) {
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(liveAPI.startAuctionNow(lvsId, auctionGoodsId))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String result) {
                        setHotPush("auctionGoods", auctionGoodsId);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Delivered on the main thread because both branches touch views. Events arrive only while the
     * dialog is registered, that is, between show() and dismiss() or a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.LIVE_GOODS_LIST_REFRESH.equals(message)) {
            getGoodsData();
        } else if (EventConfig.FAST_CREATE.equals(message)) {
            // The event's position is reused as the create type: 1 for goods and 0 for auction
            // goods, matching the create_tv handler.
            showCreateDialog(event.getPosition());
        }
    }

    /**
     * When the host is a live alive TXLivePushActivity, capture() runs before anything else. The
     * dialog is then dismissed, so it also stops receiving events, and then a new
     * CreateGoodsDialog opens for the given type.
     */
    public void showCreateDialog(int type) {
        if (context instanceof TXLivePushActivity) {
            if (context != null && !context.isDestroyed() && !context.isFinishing()) {
                ((TXLivePushActivity) context).capture();
            }
        }

        dismiss();
        CreateGoodsDialog dialog = new CreateGoodsDialog(context, lvsId, type);
        dialog.show();
    }

}
