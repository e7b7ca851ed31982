/*
 * Renders the sections of a goods detail page in one RecyclerView, choosing one of five layouts
 * from each item's type and binding it in convert. The specification section keeps the selection
 * state in fields (chosen property name, its stock, unit price and buy count), which the size
 * grid's price callback and the quantity stepper update and the hosting screen reads back through
 * the getters. Choosing a different property resets the count to one, caps the stepper at the new
 * stock, posts a price-refresh event on the EventBus and passes the stock to the stock listener.
 * The other sections fill nested lists for reviews and recommendations, a shop card, and a WebView
 * with the HTML description.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.GoodsDetailItemBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.web.YFWebViewClient;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubAddView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailNewAdapter extends BaseMultiItemQuickAdapter<GoodsDetailItemBean, BaseViewHolder> {

    /**
     * Item-type keys registered in the constructor; convert binds only these five values, and an
     * item reporting any other type is left unbound by its switch.
     */
    public static final int TYPE_SPECIFICATION = 0;     //规格
    public static final int TYPE_ATTRIBUTES = 1;        //属性
    public static final int TYPE_EVALUATION = 2;        //评价
    public static final int TYPE_DETAILS = 3;           //详情
    public static final int TYPE_RECOMMEND = 4;         //推荐

    /**
     * Told about every stepper change; it may be null, which the stepper callback checks before
     * calling it.
     */
    public onBuyNumChangeListener onBuyNumChangeListener;
    /**
     * Receives the stock of each newly chosen property; the constructor takes it from mContext by
     * cast and setOnStockChangeListener can replace it, but it must be non-null before a property
     * is picked because the price callback calls it directly.
     */
    public onStockChangeListener mOnStockChangeListener;
    /**
     * When true, the group price is shown and used as the unit price instead of the normal price,
     * unless the newcomer price applies.
     */
    private boolean isGroudGoods = false;
    /**
     * Starts at 1, follows the stepper and goes back to 1 whenever a different property is chosen.
     */
    private int mBuyNum = 1;//商品购买数量
    /**
     * While this is 0 the stepper callback leaves the price label as it is instead of showing unit
     * price times count.
     */
    private double mSinglePrice = 0;//商品单价
    /**
     * An empty string means no property has been chosen; on rebind it is compared with
     * stockProperty to decide which stock label to show.
     */
    private String propertyString = "";//商品属性
    /**
     * Stock of the chosen property, or the model's total stock after a bind with no selection; it
     * is used as the stepper's maximum.
     */
    private int singleStock;//属性库存
    private String stockProperty = "";//属性库存对应的属性

    public boolean isGroudGoods() {
        return isGroudGoods;
    }

    public void setGroudGoods(boolean groudGoods) {
        isGroudGoods = groudGoods;
    }

    /**
     * Registers one layout per item type; the stock listener taken from mContext here can be
     * replaced later with setOnStockChangeListener.
     */
    public GoodsDetailNewAdapter(@Nullable List<GoodsDetailItemBean> data) {
        super(data);


        this.mOnStockChangeListener = (onStockChangeListener) mContext;
        addItemType(TYPE_SPECIFICATION, R.layout.item_goods_detail_specifications);
        addItemType(TYPE_ATTRIBUTES, R.layout.item_goods_detail_attribute);
        addItemType(TYPE_EVALUATION, R.layout.item_goods_detail_evaluation);
        addItemType(TYPE_DETAILS, R.layout.item_goods_detail_details);
        addItemType(TYPE_RECOMMEND, R.layout.item_goods_detail_recommend);

    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsDetailItemBean item) {
        // Dispatches to the section binder matching the item type.
        switch (item.getItemType()) {
            case TYPE_SPECIFICATION:        //商品规格数据加载
                convertSpecificationItem(helper, item);
                break;
            case TYPE_ATTRIBUTES:       //商品属性加载
                convertAttributesItem(helper, item);
                break;
            case TYPE_EVALUATION:       //商品评论
                convertEvaluationItem(helper, item);
                break;
            case TYPE_DETAILS:      //商品详情
                convertDetailsItem(helper, item);
                break;
            case TYPE_RECOMMEND:       //商品推荐
                convertRecommendItem(helper, item);
                break;
        }
    }

    //设置单价
    public void setSinglePrice(double singlePrice) {
        // Lets the host seed the unit price so the stepper can show totals before any property
        // callback has fired.
        mSinglePrice = singlePrice;
    }

    /**
     * 商品规格数据加载---规格
     */
    private void convertSpecificationItem(BaseViewHolder helper, GoodsDetailItemBean item) {
        // Binds the header image, price, stock label, size grid and quantity stepper, and wires
        // the two callbacks that keep the selection fields consistent with each other.
        if (item == null) {
            return;
        }
        GoodsDetailModel model = item.getModel();

        ImageView imageView = helper.getView(R.id.iv_image);
        MoneyTextView tvPriceNew = helper.getView(R.id.tv_price_new);
        TextView tvStock=helper.getView(R.id.tv_stock);
        TextView tvProperty=helper.getView(R.id.tv_property);
        RecyclerView rvProperty=helper.getView(R.id.rv_property);

        RelativeLayout rlTop=helper.getView(R.id.rl_top);
        RelativeLayout rlMid=helper.getView(R.id.rl_mid);
        //图片数据
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + model.getPhotoKeys().get(0), imageView);
        //价格
        tvPriceNew.setText(model.isNewComer() && model.isCanPayNewComer() ? DecimalFormatUtils.getInstance().getDouble(model.getMinNewComerPrice()) : (isGroudGoods ? model.getMinGroupPrice() : model.getPrice()));
        //库存
        if (!TextUtils.isEmpty(propertyString) && propertyString.equals(stockProperty)) {
            tvProperty.setText(propertyString+"/库存" + singleStock + "件");
        } else {
            tvProperty.setText("库存"+model.getStock()+"件");
            singleStock= model.getStock();
        }

        // A new size adapter is built on every bind and given the current selection, so the
        // highlighted option survives rebinding.
        GoodsSizeAdapter sizeAdapter=new GoodsSizeAdapter(model.getAllItems(),model.getItems(),isGroudGoods);
        rvProperty.setAdapter(sizeAdapter);
        sizeAdapter.setSelectUI(propertyString);

        //购买数量
        SubAddView subAddView = helper.getView(R.id.sub_add_view);
        subAddView.setMaxValue(singleStock);
        subAddView.setCallback(new SubAddCallback() {
            @Override
            public void numUpdate(int num) {
                // Records the count, notifies the host, and shows the total for a known unit
                // price; for example unit 12.5 and count 3 shows the formatted 37.5.
                mBuyNum = num;
                if (onBuyNumChangeListener != null) {
                    onBuyNumChangeListener.onBuyNumChange(num);
                }
                if (mSinglePrice != 0) {
                    tvPriceNew.setText(DecimalFormatUtils.getInstance().getDouble(mSinglePrice * mBuyNum));
                }
            }
        });

        sizeAdapter.setCallBack(new GoodsSizeAdapter.PriceInterface() {
            @Override
            public void priceCallBack(String name, double groupPrice, double price, double newComerPrice, double vipPrice, int stock,String url) {
                // The unit price follows the same newcomer, group or normal rule as the initial
                // price label, and it is updated even when the same property is reported again.
                mSinglePrice = model.isNewComer() && model.isCanPayNewComer() ? newComerPrice : (isGroudGoods ? groupPrice : price);
                // Everything below runs only for a property that differs from the current one, so
                // repeated reports of the same choice do not reset the count.
                if(!propertyString.equals(name)){
                    propertyString=name;
                    singleStock=stock;
                    stockProperty=name;
                    // The header image is swapped only when the property has its own picture; an
                    // empty url keeps the current one.
                    if(!TextUtils.isEmpty(url)){
                        ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + url, imageView);
                    }
                    // Broadcasts the group, normal, chosen unit and vip prices to EventBus
                    // subscribers.
                    EventBus.getDefault().post(new CommonEvent(EventConfig.PRICE_REFRESH,
                            groupPrice,
                            price,
                            mSinglePrice,
                            vipPrice));
                    mOnStockChangeListener.onStockChange(stock);
                    tvStock.setText("库存"+stock+"件");
                    LogUtil.e("当前选择商品库存="+stock);
                    // A new property starts again at one unit, so the price label shows the unit
                    // price and the stepper maximum becomes the new stock. Example: stock 5 and
                    // price 30 give count 1, price 30 and stepper maximum 5.
                    mBuyNum=1;
                    tvPriceNew.setText(DecimalFormatUtils.getInstance().getDouble(mSinglePrice * mBuyNum));
                    subAddView.setCurrentValue(mBuyNum);
                    subAddView.setMaxValue(stock);
                    tvProperty.setText(propertyString+"/库存" + stock + "件");
                }
            }
        });

        // The property rows are shown only when the model has at least one property item.
        if(model.getAllItems()!=null&&model.getAllItems().size()>0){
            rlTop.setVisibility(View.VISIBLE);
            rlMid.setVisibility(View.VISIBLE);
        }else {
            rlTop.setVisibility(View.GONE);
            rlMid.setVisibility(View.GONE);
        }


    }

    //选中的属性(黑色/S)
    public String getProperty(){
        // Empty until a property is chosen or setPropertyString is called.
        return propertyString;
    }

    public void setPropertyString(String s){
        // Setting this before a bind makes convertSpecificationItem preselect that option; the
        // stock label uses it only when it equals the property whose stock was stored.
        propertyString=s;
    }

    //获取购买数量
    public int getBuyNum() {
        // The count the host should order; it starts at 1.
        return mBuyNum;
    }

    public int getStock(){
        // Returns 0 before the specification section has been bound, unless a property callback
        // has already fired.
        return singleStock;
    }

    //获取商品单价
    public double getSinglePrice() {
        return mSinglePrice;
    }

    public void setBuyNumChangeListener(onBuyNumChangeListener buyNumChangeListener) {
        onBuyNumChangeListener = buyNumChangeListener;
    }

    /**
     * 商品购买数量回调
     */
    public interface onBuyNumChangeListener {
        /**
         * Called with the new count each time the stepper changes.
         */
        void onBuyNumChange(int num);
    }

    public void setOnStockChangeListener(onStockChangeListener onStockChangeListener){
        this.mOnStockChangeListener=onStockChangeListener;
    }

    public interface onStockChangeListener {
        /**
         * Called with the stock of a newly chosen property.
         */
        void onStockChange(int num);
    }


    /**
     * 商品属性加载
     */
    private void convertAttributesItem(BaseViewHolder helper, GoodsDetailItemBean item) {

        GoodsDetailModel model = item.getModel();
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        GoodsPropsAdapter adapter = new GoodsPropsAdapter(null);
        rvContent.setAdapter(adapter);
    }

    /**
     * 商品评论
     */
    private void convertEvaluationItem(BaseViewHolder helper, final GoodsDetailItemBean item) {

        RecyclerView rvComment = helper.getView(R.id.rv_comment);
        // Nested scrolling is turned off so the outer detail list scrolls the reviews along with
        // it.
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setHasFixedSize(true);
        GoodsAppraiseAdapter appraiseAdapter = new GoodsAppraiseAdapter(null);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // happen first.
        appraiseAdapter.bindToRecyclerView(rvComment);
        appraiseAdapter.setEmptyView(R.layout.goods_commentl_empty);
        final TextView tvAppraiseNum = helper.getView(R.id.tv_appraise_num);
        final TextView tvMoreComment = helper.getView(R.id.tv_more_comment);
        final GoodsDetailModel mData = item.getModel();
        // Reviews and their total appear only for a non-empty appraisal list; otherwise the "more"
        // link is hidden but keeps its space.
        if (mData.getAppraisal() != null && mData.getAppraisal().getArr() != null && mData.getAppraisal().getArr().size() > 0) {
            appraiseAdapter.setNewData(mData.getAppraisal().getArr());
            tvAppraiseNum.setText("藏品评价 (" + mData.getAppraisal().getTotal() + ")");
        } else {
            tvMoreComment.setVisibility(View.INVISIBLE);
        }
        // The listener is set in both cases and opens the full review list for this goods id.
        tvMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/visitor/recomment2")
                        .withString("goodsId", mData.getId())
                        .navigation(mContext);
            }
        });

        // The shop card is filled only when both shop info and user exist; otherwise a recycled
        // view keeps what it showed before.
        if (item.getModel().getShopInfo() != null && item.getModel().getUser() != null) {
            ImageLoaderManager.loadImage(
                    mContext,
                    Contain.getImageUrl(mContext, item.getModel().getUser().getSellLabel()),
                    (ImageView) helper.getView(R.id.iv_shop));
            helper.setText(R.id.tv_shop_name, item.getModel().getShopInfo().getName());
            helper.setText(R.id.tv_fans_num, "" + item.getModel().getFansNum());
            helper.setText(R.id.tv_personal_num, "" + item.getModel().getShopInfo().getPostNum());
            // The category margin is shown without decimals.
            helper.setText(R.id.tv_goods_num, "" + DecimalFormatUtils.getInstance().
                    getDoubleNoDot(item.getModel().getShopInfo().getCategoryMargin()));
            ((TextView) helper.getView(R.id.goods_detail_renzhen))
                    .setText(item.getModel().getShopInfo().isPersonal() ? "个人认证" : "企业认证");
            TextView textView = helper.getView(R.id.goods_detail_xbj);
            // The margin badge appears only for a positive category margin.
            if (item.getModel().getShopInfo().getCategoryMargin() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

            ImageLoaderManager.loadImage(
                    mContext,
                    Contain.getImageUrl(mContext, item.getModel().getUser().getAvatarKey()),
                    (ImageView) helper.getView(R.id.iv_shop_logo));
            // Tapping the shop area opens the seller's user center by user id.
            helper.getView(R.id.shop_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/visitor/userCenter")
                            .withString("user_id",item.getModel().getUser().getId())
                            .navigation(mContext);
                }
            });
        }

    }

    /**
     * 商品详情
     */
    private void convertDetailsItem(BaseViewHolder helper, GoodsDetailItemBean item) {

        GoodsDetailModel model = item.getModel();

        WebView wvText = helper.getView(R.id.webView);
        // The description is HTML text loaded directly with a null base URL, so WebView uses
        // about:blank as the base.
        wvText.loadDataWithBaseURL(null, model.getDescription(), "text/html", "utf-8", null);
        wvText.getSettings().setJavaScriptEnabled(true);
        wvText.setWebViewClient(new YFWebViewClient());
    }

    /**
     * 商品推荐
     */
    private void convertRecommendItem(BaseViewHolder helper, GoodsDetailItemBean item) {

        // The list is kept final so the click handler can map a tapped position back to its goods
        // id.
        final List<HomeGoodsSearch.HomeGoodsSearchBean> data = item.getData();
        RecyclerView rvMkt = helper.getView(R.id.rv_recommend);
        rvMkt.setHasFixedSize(true);
        rvMkt.setNestedScrollingEnabled(false);
        // Recommendations are laid out in two columns.
        rvMkt.setLayoutManager(new GridLayoutManager(mContext, 2));
        MallAdapter mallAdapter = new MallAdapter(data);
        mallAdapter.bindToRecyclerView(rvMkt);
        mallAdapter.setEmptyView(R.layout.layout_empty_goods);
        mallAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", data.get(position).getGoosdId())
                        .navigation();
            }
        });
    }
}
