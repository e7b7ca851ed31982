/*
 * Shows a purchase sheet for one goods item, looked up by id. The constructor inflates the layout,
 * wires the listeners and starts the detail request at once. When the response arrives, setView
 * fills in the image, name, price, postage and stock, and shows a spec selector if the goods has
 * spec lists. The spec callback and the quantity stepper keep singlePrice, singleStock, buyNum and
 * propertyString current. The buy button checks these values, then opens the order route with them
 * and closes the sheet.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsSizeAdapter;
import com.vellelio.juyiting.api.GoodsAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubAddView;

import java.util.List;

/**
 * The fields are filled in asynchronously. Before the detail response arrives, data is null and
 * the prices and stock are 0.
 */
public class LiveBuyDialog {
    private AppCompatActivity context;
    private final CustomDialog dialog;
    /**
     * Null until getGoodsData succeeds.
     */
    public GoodsDetailModel data;
    /**
     * Empty means no spec has been chosen yet. The spec callback sets it to the chosen size text.
     */
    private String propertyString="";
    private ImageView ivGoods;
    private TextView tvName;
    private MoneyTextView tvPrice;
    private TextView tvPostage;
    private TextView tvTip;
    private TextView tvStock;
    private TextView tvProperty;
    private SubAddView subAdd;
    private TextView tvBuy;
    private ImageView closeIv;
    private RecyclerView rvProperty;
    private double singlePrice;//单价
    private int buyNum;//购买数量
    private int singleStock;//单个商品的库存
    private GoodsSizeAdapter adapter;
    private String goodsId;

    /**
     * The request starts before show(), so the views may be filled while the sheet is still
     * hidden.
     */
    public LiveBuyDialog(AppCompatActivity context,String goodsId){
        this.context = context;
        this.goodsId=goodsId;
        View inflate = View.inflate(context, R.layout.dialog_live_buy, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog, 0.65f, 0);
        dialog.setCancelable(true);
        initView(inflate);
        initListener();
        getGoodsData();
    }

    private void initView(View inflate) {
        ivGoods = inflate.findViewById(R.id.iv_goods);
        tvName = inflate.findViewById(R.id.tv_name);
        tvPrice = inflate.findViewById(R.id.tv_price);
        tvPostage = inflate.findViewById(R.id.tv_postage);
        tvTip = inflate.findViewById(R.id.tv_tip);
        tvStock = inflate.findViewById(R.id.tv_stock);
        tvProperty = inflate.findViewById(R.id.tv_property);
        tvBuy = inflate.findViewById(R.id.tv_buy);
        rvProperty = inflate.findViewById(R.id.rv_property);
        subAdd = inflate.findViewById(R.id.sub_add_view);
    }

    private void initListener() {
        // The total is recomputed only once a unit price is known. For example, 12.5 × 3 gives
        // 37.5, formatted by DecimalFormatUtils.
        subAdd.setCallback(new SubAddCallback() {
            @Override
            public void numUpdate(int currentValue) {
                buyNum=currentValue;
                if (singlePrice != 0) {
                    tvPrice.setMoneyText(DecimalFormatUtils.getInstance().getDouble(singlePrice * buyNum));
                }
            }
        });

        tvBuy.setOnClickListener(v -> {
            // A hidden spec list means the goods has no specs. Only then is null data checked;
            // otherwise a spec must be chosen, which needs the data. Ownership is checked in both
            // cases.
            if (rvProperty.getVisibility() == View.GONE) {
                if (data == null) return;
                if (LoginManager.getInstance().getUser().getId().equals(data.getUser().getId())) {
                    ToastUtils.showShort("不能购买自己的商品");
                    return;
                }
                // Stock is the goods' own stock here, because without specs no spec stock replaces
                // it.
                if (singleStock == 0) {
                    ToastUtils.showShort("库存不足");
                    return;
                }
            } else {
                // A spec list is present, so the unit price and stock are valid only after a spec
                // has been picked.
                if (TextUtils.isEmpty(propertyString)) {
                    ToastUtils.showShort("请选择商品规格");
                    return;
                }
                if (LoginManager.getInstance().getUser().getId().equals(data.getUser().getId())) {
                    ToastUtils.showShort("不能购买自己的商品");
                    return;
                }
                if (singleStock==0) {
                    ToastUtils.showShort("库存不足");
                    return;
                }
            }
            toBuy();
        });
    }

    /**
     * Sends the goods id as both orderId and sqlId, plus the quantity as text, the chosen spec
     * (empty when there are no specs), the shop id, unit price, postage, stock and type 0, then
     * closes the sheet.
     */
    private void toBuy(){
        ARouter.getInstance()
                .build("/visitor/orderDetail")
                .withString("orderId", data.getId())
                .withString("sqlId", data.getId())
                .withString("buy_num", buyNum +"")
                .withString("property",propertyString)
                .withString("shopid",data.getShopInfo().getId())
                .withDouble("price",singlePrice)
                .withDouble("postage",data.getPostage())
                .withInt("stock",singleStock)
                .withInt("type",0)
                .navigation();
        dismiss();
    }

    private void setView(){
        // Leaves the views untouched if the activity is already finishing or destroyed. Glide
        // rejects loads for a destroyed activity.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        List<String> photoKeys = data.getPhotoKeys();
        if(photoKeys!=null&&photoKeys.size()>0){
            Glide.with(context).load(Contain.getImageUrl(context,photoKeys.get(0))).into(ivGoods);
        }
        // Base unit price, used until a spec callback replaces it.
        singlePrice = Double.parseDouble(data.getPrice());
        tvName.setText(data.getName());
        tvPrice.setMoneyText(data.getPrice());
        tvPostage.setText("邮费：￥"+data.getPostage());
        singleStock=data.getStock();
        tvStock.setText("购买数量(库存"+singleStock+"件)");
        // Limits the stepper to the goods' total stock.
        subAdd.setMaxValue(singleStock);
        buyNum=1;
        // The selector appears only when both the full spec list and the item list are non-empty.
        // Otherwise the sheet falls back to the no-spec path.
        if(data.getAllItems()!=null&&!data.getAllItems().isEmpty()&&data.getItems()!=null&&!data.getItems().isEmpty()){
            rvProperty.setVisibility(View.VISIBLE);
            tvProperty.setVisibility(View.VISIBLE);
            adapter=new GoodsSizeAdapter(data.getAllItems(),data.getItems(), false);
            rvProperty.setAdapter(adapter);
            // On the first load propertyString is empty, so nothing starts out selected.
            adapter.setSelectUI(propertyString);
            adapter.setCallBack(new GoodsSizeAdapter.PriceInterface() {
                @Override
                public void priceCallBack(String size, double price, double postage, double vispostage, double maxprice, int stock, String photo) {
                    singlePrice=price;
                    if(!propertyString.equals(size)) {
                        propertyString=size;
                        singleStock = stock;
                        if (!TextUtils.isEmpty(photo)) {
                            ImageLoaderManager.loadImage(context, Contain.getImageUrl(context, photo), ivGoods);
                        }
                        tvTip.setText("已选择\"" + size + "\"");
                        // A new spec resets the quantity to 1 and caps the stepper at that spec's
                        // stock.
                        buyNum=1;
                        tvPrice.setMoneyText(DecimalFormatUtils.getInstance().getDouble(singlePrice * buyNum));
                        tvStock.setText("购买数量(库存" + stock + "件)");
                        subAdd.setMaxValue(singleStock);
                        subAdd.setCurrentValue(buyNum);
                    }
                }
            });
        }else{
            // With no specs, the buy button skips the spec check.
            rvProperty.setVisibility(View.GONE);
            tvProperty.setVisibility(View.GONE);
            tvTip.setText("暂无规格");
        }
    }

    public boolean isShowing(){
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
	 * 点击空白外部是否可以隐藏Dialog
	 * @param flag
	 */
	public void setCancelable(boolean flag){
        if(dialog != null) dialog.setCancelable(flag);
    }

    /**
	 * 设置点击关闭的监听
	 * @param listener
	 */
	public void setCloseListent(View.OnClickListener listener){
        if (closeIv != null){
            closeIv.setOnClickListener(listener);
        }
    }

    /**
     * 获取商品信息
     */
    public void getGoodsData() {
        GoodsAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(GoodsAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestGoodsDetail(goodsId, "true")).
                call(new HttpResponseBodyCall<ResponseData<GoodsDetailModel>>() {
                    @Override
                    public void onSuccessBody(ResponseData<GoodsDetailModel> d) {
						// A null response body or null data is ignored, leaving data null, and the
						// buy button then does nothing.
						if (d != null && d.getData() != null) {
							data = d.getData();
							setView();
						}
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The server message is shown, and the sheet stays empty.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
