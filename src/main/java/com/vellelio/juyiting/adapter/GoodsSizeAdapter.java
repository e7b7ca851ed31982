/*
 * Renders each attribute group of a goods detail as a title plus a wrapping row of value chips,
 * and tracks one pick per row. A chip click restyles its row, records the row position and value
 * text in keys, sorts keys by position and joins their texts with "/" into a combined key. Each
 * ItemsBean whose key equals that string fires the PriceInterface callback with its prices, stock
 * and first photo. setSelectUI splits a stored key into selectStr so the next bind highlights the
 * matching chip in each row. setCallBack has to be called before a click can match an item.
 */
package com.vellelio.juyiting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.pojo.NumStringBean;
import com.vellelio.juyiting.widget.AutoLinefeedLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商品详情页需求选择
 */
public class GoodsSizeAdapter extends BaseQuickAdapter<GoodsDetailModel.AllItemsBean, BaseViewHolder> {
    /**
     * Preselected values indexed by row layout position, filled only by setSelectUI.
     */
    private List<String> selectStr;
    private PriceInterface priceInterface;
    private List<GoodsDetailModel.AllItemsBean> mData;
    private List<GoodsDetailModel.ItemsBean> items;
    private boolean isGroudGoods;
    /**
     * Current picks as (row position, value text), re-sorted by row position after each click.
     */
    private List<NumStringBean> keys = new ArrayList<>();

    public GoodsSizeAdapter(List<GoodsDetailModel.AllItemsBean> data, List<GoodsDetailModel.ItemsBean> itemsBeans, boolean isGroudGoods) {
        super(R.layout.item_goods_size, data);
        this.mData = data;
        this.items = itemsBeans;
        this.isGroudGoods = isGroudGoods;
    }

    public List<NumStringBean> getSelectKeys() {
        return keys;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.AllItemsBean item) {
        helper.setText(R.id.tv_title, item.getName());
        AutoLinefeedLayout llProperty = helper.getView(R.id.ll_property);
        llProperty.removeAllViews();

        for (int i = 0; i < item.getVal().size(); i++) {

            View itemView = View.inflate(mContext, R.layout.layout_color_item, null);
            TextView tvItem = itemView.findViewById(R.id.tv_item);
            tvItem.setText(item.getVal().get(i));

            // Highlighting happens only after setSelectUI has supplied values; the part at this
            // row's position is compared with the chip text.
            if (selectStr != null && selectStr.size() != 0) {
                if (tvItem.getText().toString().equals(selectStr.get(helper.getLayoutPosition()))) {
                    tvItem.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tvItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_sel_stroke));
                }
            }

            llProperty.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every chip in this row to the unselected style first, so only the
                    // clicked chip looks selected.
                    for (int i = 0; i < llProperty.getChildCount(); i++) {
                        TextView view = llProperty.getChildAt(i).findViewById(R.id.tv_item);
                        view.setTextColor(mContext.getResources().getColor(R.color.history_button_text_color));
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray));
                    }
                    tvItem.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tvItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_sel_stroke));

                    String s = tvItem.getText().toString();
                    NumStringBean numStringBean = new NumStringBean(helper.getLayoutPosition(), s);
                    // Drops any earlier pick for the same row so each row contributes one value.
                    // For example, with keys [(0,"Red"),(1,"M")], clicking "L" in row 1 removes
                    // (1,"M") and adds (1,"L").
                    if (!keys.contains(numStringBean)) {
                        for (int j = 0; j < keys.size(); j++) {
                            if (keys.get(j).getIndex() == helper.getLayoutPosition()) {
                                keys.remove(keys.get(j));
                            }
                        }
                        keys.add(numStringBean);
                    }
                    // Sorting by index makes the joined text follow row order, whatever order the
                    // rows were clicked in.
                    Collections.sort(keys, new Comparator<NumStringBean>() {
                        @Override
                        public int compare(NumStringBean numStringBean, NumStringBean numStringBean2) {
                            return (numStringBean.getIndex() - numStringBean2.getIndex());
                        }
                    });
                    // With picks (0,"Red") and (1,"L") this builds "Red/L". Until every row has a
                    // pick the string is shorter and normally matches no item key, so no callback
                    // fires.
                    StringBuffer result = new StringBuffer();
                    for (int j = 0; j < keys.size(); j++) {
                        result.append(j != keys.size() - 1 ? keys.get(j).getText() + "/" : keys.get(j).getText());
                    }

                    String photo = "";
                    double groupPrice = 0.0;
                    double salePrice = 0;
                    for (int j = 0; j < items.size(); j++) {

                        if (result.toString().equals(items.get(j).getKey())) {
                            double price = items.get(j).getPrice();
                            // Group goods report groupPrice and salePrice. Other goods pass the
                            // regular price in both slots.
                            if (isGroudGoods) {
                                groupPrice = items.get(j).getGroupPrice();
                                salePrice = items.get(j).getSalePrice();
                            }
                            int stock = items.get(j).getStock();
                            // photo stays "" when the matched item has no photo keys.
                            if (items.get(j).getPhotosKeys() != null && items.get(j).getPhotosKeys().size() > 0) {
                                photo = items.get(j).getPhotosKeys().get(0);
                            }
                            if (isGroudGoods)
                                priceInterface.priceCallBack(result.toString(), groupPrice, salePrice, items.get(j).getNewComerPrice(), items.get(j).getPrice(), stock, photo);
                            else
                                priceInterface.priceCallBack(result.toString(), price, price, items.get(j).getNewComerPrice(), items.get(j).getPrice(), stock, photo);
                        }
                    }
                }
            });
        }
    }

    public void setCallBack(PriceInterface priceInterface) {
        this.priceInterface = priceInterface;
    }

    public interface PriceInterface {
        /**
         * Arguments in order: combined key, displayed price, sale price, newcomer price, regular
         * price, stock, first photo key.
         */
        void priceCallBack(String key, double price, double slaePrice, double newComerPrice,
                           double nomalPrice, int stock, String photo);
    }

    /**
     * 设置选中样式
     */
    public void setSelectUI(String key) {
        // "、" is the default separator; "/" replaces it when present, matching the format built on
        // click, so "Red/L" becomes ["Red","L"]. An empty key returns early and leaves the
        // previous selection in place.
        String split = "、";
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.contains("/")) {
            split = "/";
        }
        selectStr = Arrays.asList(key.split(split));
        notifyDataSetChanged();
    }
}
