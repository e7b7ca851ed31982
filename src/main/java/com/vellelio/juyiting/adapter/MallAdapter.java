/*
 * Binds goods search results to cards in a two-column grid. An item with neither id nor goods id
 * shows only the empty placeholder. Other items show name, price, view count, a self-operated
 * badge and their first photo. The earn-money label and group badge are set for every row. Card
 * margins alternate by column, and the parity flips when one header takes position 0. Outer edges
 * and the gutter between columns both come out at 15dp.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<HomeGoodsSearch.HomeGoodsSearchBean, BaseViewHolder> {

    private static final int TYPE_SHOP = 0;

    public MallAdapter(@Nullable List<HomeGoodsSearch.HomeGoodsSearchBean> data) {
        super(R.layout.item_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsSearch.HomeGoodsSearchBean item) {
        final TextView earnMoney = helper.getView(R.id.tv_earn_money);//赚钱
        // A null or empty discount hides the label. Otherwise the label reads 赚¥ followed by the
        // discount text.
        if (TextUtils.isEmpty(item.getDiscount())) {
            earnMoney.setVisibility(View.GONE);
        } else {
            earnMoney.setVisibility(View.VISIBLE);
            earnMoney.setText("赚¥" + item.getDiscount());
        }

        View view = helper.getView(R.id.empty_ll);
        // An item counts as real when id or goods id is non-empty. The two visibility calls are
        // exact complements, so exactly one of the layouts shows.
        helper.setVisible(R.id.empty_ll, TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(item.getGoosdId()));
        helper.setVisible(R.id.content_ll, !TextUtils.isEmpty(item.getId()) || !TextUtils.isEmpty(item.getGoosdId()));

        if (!TextUtils.isEmpty(item.getId()) || !TextUtils.isEmpty(item.getGoosdId())) {
            helper.setText(R.id.tv_name, item.getName());
            //新人可购买时显示新人价
            String price = DecimalFormatUtils.getInstance().getDouble(item.getPrice());
            // The newcomer price is used only when both flags are true. Otherwise the formatted
            // regular price stays.
            price = item.isNewComer() && item.isCanPayNewComer() ? DecimalFormatUtils.getInstance().getDouble(item.getMinNewComerPrice()) : price;
            helper.setText(R.id.tv_price, price);

            helper.setText(R.id.tv_views, item.getPv() + "人逛过");
            helper.getView(R.id.tv_is_self).setVisibility(item.isSelfOperated() ? View.VISIBLE : View.GONE);
            // getPhotoKeys must be non-null. An empty list clears the cover so a recycled card
            // does not keep another item's image.
            if (item.getPhotoKeys().size() != 0) {
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.iv_cover));
            } else {
                ((ImageView) helper.getView(R.id.iv_cover)).setImageDrawable(null);
            }
        }

        helper.setVisible(R.id.iv_group, item.isGroupGoods());
        // The cast requires content_ll to be a LinearLayout placed directly inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) helper.getView(R.id.content_ll)).getLayoutParams();
        int left = 0;
        int top = 0;
        int right = 0;
        // The layout position counts the header, which is why the parity test below depends on the
        // header count.
        int position = helper.getLayoutPosition();
        // With one header, the first item sits at position 1 (odd) and gets left 15 / right 7.5 as
        // the left column; position 2 gets 7.5 / 15. Without a header, position 0 is even and
        // takes the left-column margins instead. Either way the gutter is 7.5 + 7.5 = 15dp.
        if (getHeaderLayoutCount() == 1) {
            if (position % 2 == 0) {
                left = SizeUtils.dp2px(7.5f);
                top = SizeUtils.dp2px(5f);
                right = SizeUtils.dp2px(15f);
            } else {
                left = SizeUtils.dp2px(15f);
                top = SizeUtils.dp2px(5f);
                right = SizeUtils.dp2px(7.5f);
            }
        } else {
            if (position % 2 != 0) {
                left = SizeUtils.dp2px(7.5f);
                top = SizeUtils.dp2px(5f);
                right = SizeUtils.dp2px(15f);
            } else {
                left = SizeUtils.dp2px(15f);
                top = SizeUtils.dp2px(5f);
                right = SizeUtils.dp2px(7.5f);
            }
        }

        // The view's existing params are changed in place, and the bottom margin is always 0.
        layoutParams.setMargins(left, top, right, 0);
    }

}
