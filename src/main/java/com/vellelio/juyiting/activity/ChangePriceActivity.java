/*
 * Lets a seller set a new price on one order. initViews reads the order id from the intent, asks a
 * StoreOrderPresenter for the order detail and creates a ChangePricePresenter.
 * requestOrderDetailSuccess then fills in the buyer, order number, type and status and one goods
 * row, and stores the detail in data. The price field enables the submit button once it holds
 * non-blank text. Clicking submit sends the trimmed text through ChangePricePresenter, and the
 * activity finishes when that succeeds. The copy and submit clicks do nothing until the detail has
 * loaded.
 */
package com.vellelio.juyiting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.changeprice.ChangePricePresenter;
import com.vellelio.juyiting.mvp.changeprice.ChangePriceView;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.MyWatcher;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 说明：商家修改价格订单
 * <p>
 */
@Route(path = "/root/change_price")
public class ChangePriceActivity extends BaseMVPActivity implements StoreOrderView, ChangePriceView {

    /**
     * Intent extra key read in initViews. The value comes straight from getIntent(), not through
     * ARouter injection.
     */
    public static final String ORDER_ID = "orderId";
    @BindView(R.id.shop_icon)
    CircleImageView mShopIcon;
    @BindView(R.id.iv_icon2)
    ImageView mIvIcon2;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.ll_goods)
    LinearLayout mLlGoods;
    @BindView(R.id.edt_change_price)
    EditText mEdtChangePrice;
    @BindView(R.id.tv_change_price)
    TextView mTvChangePrice;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    private String mOrderId;
    private StoreOrderPresenter storeOrderPresenter;
    private ChangePricePresenter mChangePricePresenter;
    /**
     * Order detail from the last successful load; null until then. onViewClicked checks it before
     * copying or submitting.
     */
    ShopOrderDetailData data;
    /**
     * Attribute name/value pairs that addGoodsView joins into the goods property line.
     */
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;
    private int quantity;
    private String goodsName;
    private String goodsIvUrl;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_price);
        // ADJUST_PAN pans the window so the focused price field stays above the keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come before initViews, which uses mToolbar.
        ButterKnife.bind(this);
        initViews();
        initListener();
        // Empty; loading starts in initViews.
        initDatas();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    private void initViews() {
        mToolbar.setTitleText("修改价格");
        mToolbar.setBottomLineVis(true);
        storeOrderPresenter = new StoreOrderPresenter(this);
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        // The detail request starts here, and its result arrives in requestOrderDetailSuccess.
        storeOrderPresenter.requestStoreOrderDetail(mOrderId);
        mChangePricePresenter = new ChangePricePresenter(this);
    }

    private void initListener() {
        // MyWatcher is added first, so it receives each edit before the watcher below that enables
        // the button.
        mEdtChangePrice.addTextChangedListener(new MyWatcher(-1, 2));
        mEdtChangePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input disables the submit button. For example, "  " trims to empty and
                // disables it, while "12.5" enables it.
                mTvChangePrice.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void addGoodsView(ShopOrderDetailData.GoodsBean data) {
        // Clearing first means a repeated load shows one goods row instead of adding another.
        mLlGoods.removeAllViews();
        View view = View.inflate(this, R.layout.item_order_message_layout, null);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvPropertyName = view.findViewById(R.id.tv_goods_property);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        ImageView ivGoodsImage = view.findViewById(R.id.iv_goods_image);
        TextView tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        RelativeLayout rlOperate = view.findViewById(R.id.rl_operate);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);

        // Builds one "name：value " segment per item. For example, items color/red and size/L give
        // "color：red size：L ".
        if (items != null && items.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean itemsBean : items) {
                stringBuffer.append(itemsBean.getName()).append("：").append(itemsBean.getVal()).append(" ");
            }
            tvPropertyName.setText(stringBuffer.toString());

        } else {
            tvPropertyName.setText("");
        }
        if (data != null) {
            goodsName = data.getTitle();
            tvGoodsName.setText(goodsName);
            tvGoodsPrice.setText("￥ " + data.getPrice());
            tvGoodsNum.setText("x" + quantity);
            // Only the first photo key is used, and only when it is non-empty; otherwise the image
            // view keeps its layout default.
            if (data.getPhotoKeys() != null && data.getPhotoKeys().size() > 0 && !TextUtils.isEmpty(data.getPhotoKeys().get(0))) {
                goodsIvUrl = Contain.getImageUrl(this, data.getPhotoKeys().get(0));
                Glide.with(this).load(goodsIvUrl).into(ivGoodsImage);
            }
        }
        // Hides the row's operation area, because this page only displays the goods.
        rlOperate.setVisibility(View.GONE);
        mLlGoods.addView(view);

        // Inside the lambda, data is the goods parameter, so ids come from the goods, while
        // this.data is the order whose type chooses the page. Types other than goods, auctionGoods
        // and artistGoods open nothing.
        rl_item.setOnClickListener(view1 -> {
            if ("goods".equals(this.data.getType())) {
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", data.getId()).navigation();
            } else if ("auctionGoods".equals(this.data.getType())) {
                // The auction page is a web URL built from the HTML host, the goods id and the
                // current time in milliseconds, so each opened URL differs.
                ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + data.getId() + "&time=" + System.currentTimeMillis()).navigation();
            } else if ("artistGoods".equals(this.data.getType())) {
                ARouter.getInstance().build("/visitor/artDetail").withString("id", data.getId()).navigation();
            }
        });
    }

    private void setViewByStatus() {
        // Maps the status string to a code, then the code to a label. For example, "nopay" gives 1
        // and the pending-payment text, the same as "preSell". evaluating and completed clear the
        // label, and an unknown status gives -1 and leaves it unchanged.
        int code = -1;
        // A switch on a String throws NullPointerException if the value is null, so this needs a
        // non-null status.
        switch (data.getStatus()) {
            case "preSell":
                code = 0;
                break;
            case "nopay":
                code = 1;
                break;
            case "wait-shipping":
                code = 2;
                break;
            case "wait-receiving":
                code = 3;
                break;
            case "evaluating":
                code = 4;
                break;
            case "completed":
                code = 5;
                break;
            default:
                code = -1;
                break;
        }
        switch (code) {
            case 0:
            case 1:
                mOrderStatus.setText("待买家付款");
                break;

            case 2:
                mOrderStatus.setText("待发货");
                break;

            case 3:
                mOrderStatus.setText("待买家确认收货");
                break;

            case 4:
                mOrderStatus.setText("");
                break;

            case 5:
                mOrderStatus.setText("");
                break;
            default:
                break;

        }
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {
        // A null result is ignored, and any earlier data stays in place.
        if (data == null) {
            return;
        }
        this.data = data;
        mOrderNumber.setText("订单编号：" + data.getNo());
        mShopName.setText(data.getBuyer() != null ? data.getBuyer().getNickname() : "");
        mTvOriginPrice.setText("原订单金额：￥" + DecimalFormatUtils.getInstance().getDouble(Double.valueOf(data.getAmount())));

        // Any type other than goods or auctionGoods, including null, is labelled as a works order.
        String codeText = null;
        if ("goods".equals(data.getType())) {
            codeText = "店铺订单";
        } else if ("auctionGoods".equals(data.getType())) {
            codeText = "竞拍订单";
        } else {
            codeText = "作品订单";
        }

        mOrderType.setText(codeText);

        // Uses an empty key when the order has no buyer.
        ImageLoaderManager.loadImage(Contain.getImageUrl(this, data.getBuyer() != null ? data.getBuyer().getAvatarKey() : ""), mShopIcon);

        // items and quantity are stored before addGoodsView runs, because it reads both.
        items = data.getItems();
        quantity = data.getQuantity();
        mTvOrderNumber.setText("共" + quantity + "件");
        setViewByStatus();
        // Without goods, no row is added and any earlier row remains.
        if (data.getGoods() != null) {
            addGoodsView(data.getGoods());
        }
    }

    /**
     * 复制文字到剪切板
     *
     * @param context
     * @param str
     */
    public void copyToClipboard(Context context, String str) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的文本）
        ClipData clipData = ClipData.newPlainText("text", str);
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        // The toast always names the order number, which matches the only call, in onViewClicked.
        ToastUtils.showShort("已复制订单编号");
    }

    /**
     * The StoreOrderView list and failure callbacks have empty bodies on this single-order page.
     */
    @Override
    public void requestOrderSuccess(OrderData OrderData) {

    }

    @Override
    public void requestDataFail(String message) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData OrderData) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @OnClick({R.id.tv_copy, R.id.tv_change_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                if (data == null) {
                    return;
                }
                copyToClipboard(this, data.getNo());
                break;
            case R.id.tv_change_price:
                if (data == null) {
                    return;
                }
                // Rejects input that ends in a dot. For example, "12." clears the field and shows
                // a toast, while "12.5" is submitted. Clearing the field also disables the button
                // through the text watcher.
                if (mEdtChangePrice.getText().toString().trim().endsWith(".")) {
                    mEdtChangePrice.setText("");
                    ToastUtils.showShort("输入金额有误，请重新输入");
                    return;
                }
                // Sends the order id read from the intent, not an id taken from data.
                mChangePricePresenter.changePrice(mOrderId, mEdtChangePrice.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void changePriceSuccess(String message) {
        ToastUtils.showShort(message);
        // Leaves the page once the change succeeds, after the message is shown.
        finish();
    }

    private void initDatas() {
    }
}
