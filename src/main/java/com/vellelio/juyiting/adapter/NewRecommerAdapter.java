/*
 * Renders newcomer-exclusive goods with the newcomer price, the original price struck through and
 * an optional earn label. Tapping a card opens the goods detail page for a logged-in user and
 * sends everyone else to login. All work happens per row in convertOperatorItem.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class NewRecommerAdapter extends BaseQuickAdapter<HomeConfigBean.DataBean.NewComerGoodsBean,BaseViewHolder> {


    /**
     * Kept separately from the inherited mContext; this is the context handed to the login flow.
     */
    private Context context;

    public NewRecommerAdapter(@Nullable List<HomeConfigBean.DataBean.NewComerGoodsBean> data, Context context) {
        super(R.layout.newcommer_goods_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConfigBean.DataBean.NewComerGoodsBean item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, HomeConfigBean.DataBean.NewComerGoodsBean item) {
        helper.setText(R.id.goods_name, item.getName());
        // Always uses the first photo key, so the list must hold at least one entry.
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.goods_iv));
        // The newcomer price is concatenated as-is after "¥", with no DecimalFormatUtils
        // formatting.
        helper.setText(R.id.goods_new_price, "¥" + item.getMinNewComerPrice());
        helper.setText(R.id.goods_old_price, "¥" + String.valueOf(item.getPrice()));
        TextView tvEarn = helper.getView(R.id.tv_earn_money);
        TextView tvOldPrice = helper.getView(R.id.goods_old_price);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener is set again on every bind and captures the current item, so a recycled row
        // opens the goods it now shows.
        helper.getView(R.id.operator_rl).setOnClickListener(v -> {
            // Both checks must pass: the login flag must be set and a user object must exist; if
            // either fails, the login flow starts instead.
            if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                LoginManager.getInstance().toLogin(context);
                return;
            }
            // navigation() is called without a context here, unlike the other ARouter calls in
            // these adapters.
            ARouter.getInstance().build("/visitor/goodsDetailNew")
                    .withString("goodsID", item.getId()).navigation();
        });

        // A null or empty discount hides the earn label; otherwise it shows "赚¥" followed by the
        // discount.
        if (TextUtils.isEmpty(item.getDiscount())) {
            tvEarn.setVisibility(View.GONE);
        } else {
            tvEarn.setVisibility(View.VISIBLE);
            tvEarn.setText("赚¥"+item.getDiscount());
        }

    }
}
