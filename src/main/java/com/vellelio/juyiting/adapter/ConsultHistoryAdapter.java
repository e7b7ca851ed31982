/*
 * Renders the history of an after-sales negotiation. Each row's status text is assembled from
 * flag, type and identity, and the row shows the buyer's or the seller's name and avatar. The
 * update time is split into year, day and time, and voucher images fill a three-column grid.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ConsultHistoryBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class ConsultHistoryAdapter extends BaseQuickAdapter<ConsultHistoryBean, BaseViewHolder> {

    public ConsultHistoryAdapter(@Nullable List<ConsultHistoryBean> data) {
        super(R.layout.consult_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultHistoryBean item) {
        TextView dayTv = (TextView) helper.getView(R.id.day);
        TextView yearTv = (TextView) helper.getView(R.id.year);
        TextView userNameTv = (TextView) helper.getView(R.id.user_name);
        TextView timeTv = (TextView) helper.getView(R.id.time);
        ImageView userIg = (ImageView) helper.getView(R.id.user_image);
        TextView statusTv = (TextView) helper.getView(R.id.status);


        int flag = item.getFlag();
        String type = item.getType();//售后类型 1仅退款 2退款退货 3换货
        String buyAndSell = item.getIdentity();//买家标识 buy
        String lastStatus = item.getLastStatus();
        String finalState = item.getResult();
        String refuseInfo = item.getResultInfo();
        StringBuffer finalText = new StringBuffer();

        // "1" means refund only and "2" means refund and return; any other value, null included,
        // means exchange. The amount line is left out only for type "3".
        String refundType = "1".equals(type) ? "仅退款申请" : ("2".equals(type) ? "退款退货申请" : "换货申请");
        String amount = "3".equals(type) ? "" : "\n退款金额：￥ " + item.getAmount();

        if ("buy".equals(buyAndSell)) {
            // Buyer entries: flag 1 means created, 2 means modified, and any other flag means
            // cancelled. For example, flag 1 with type "2" and amount 50 gives "创建了退款退货申请", then
            // goods state, reason and "退款金额：￥ 50". A cancellation adds only the amount line, and
            // an empty goods state shows 未收到货.
            String stateStr = (flag == 1) ? "创建了" : (flag == 2) ? "修改了" : "撤销了";
            finalText.append(stateStr).append(refundType);
            if (flag == 3) {
                finalText.append(amount);
            }else {
                finalText.append("\n货物状态：").append(TextUtils.isEmpty(item.getGoodsState()) ? "未收到货" : item.getGoodsState())
                        .append("\n退款原因：").append(item.getReason())
                        .append(amount);
            }


            statusTv.setText(finalText.toString());
            ConsultHistoryBean.BuyerBean buyer = item.getBuyer();
            userNameTv.setText(buyer.getNickname());
            ImageLoaderManager.loadImage(Contain.getImageUrl(mContext, buyer.getAvatar()), userIg);
        } else {
            // Other entries: flag 4 means receipt confirmed, 5 refund succeeded, 6 rejected, and
            // any other flag means agreed. The request type is appended only for flags above 5.
            // For example, flag 6 with type "1" gives "拒绝了仅退款申请", then the rejection reason.
            String stateStr = (flag == 4) ? "确认收货" : (flag == 5) ? "退款成功" : (flag == 6) ? "拒绝了": "同意了";
            finalText.append(stateStr);
            if(flag>5){
                finalText.append(refundType);
            }
            if(flag==5){
                finalText.append("\n退款金额：￥ ").append(item.getAmount());
            }

            if(flag==6){
                finalText.append("\n拒绝原因").append(item.getResultInfo());
            }

            statusTv.setText(finalText.toString());

            ConsultHistoryBean.SellerBean seller = item.getSeller();
            userNameTv.setText(seller.getNickname());
            ImageLoaderManager.loadImage(Contain.getImageUrl(mContext, seller.getAvatar()), userIg);
        }

        // The fixed substrings assume the result is laid out like yyyy-MM-dd HH:mm:ss: characters
        // 0 to 4 are the year, 5 to 10 the month and day, and the rest the time.
        String time = TimeUtils.UTCStringToData(item.getUpdatedAt());
        yearTv.setText(time.substring(0, 4));
        dayTv.setText(time.substring(5, 10));
        timeTv.setText(time.substring(11, time.length()));

        RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.recyclerview);
        List<String> img = item.getVoucherKeys();

        // The grid is hidden when there are no keys or the first key is empty.
        if (img == null || img.size() == 0) {
            recyclerview.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(img.get(0))) {
                recyclerview.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A new three-column adapter is bound on every bind, replacing any adapter left on
                // the recycled RecyclerView.
                ConsultHistoryItemAdapter mOrderGoodsAdapter = new ConsultHistoryItemAdapter(img);
                mOrderGoodsAdapter.bindToRecyclerView(recyclerview);
            }
        }
    }
}
