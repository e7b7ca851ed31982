package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.MessageBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class BusinessMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public BusinessMessageAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_business_message, data);
    }

    /**
     * Type 1 messages show a goods card with cover, name, winning price and pay button. All other
     * types show the plain content block. The refuse block stays hidden in both cases.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView imageIv = helper.getView(R.id.image_iv);  //跳转详情的箭头
        View unReadPoint = helper.getView(R.id.unread_point);  //未读标识
        View EmptyLine = helper.getView(R.id.bottom_line);  //底部空白分隔线

        LinearLayout refuseLl = helper.getView(R.id.refuse_ll);  //拒绝退款内容
        LinearLayout goodsLl = helper.getView(R.id.goods_ll);  //交易成功内容  支付提醒
        LinearLayout beforeLl = helper.getView(R.id.before_ll);  //其他内容
        TextView editTv = helper.getView(R.id.edit_tv);
        TextView refuseTv = helper.getView(R.id.reason_tv);  //拒绝理由
        TextView goodsNameTv = helper.getView(R.id.tv_goods_name);  //拍品标题
        TextView goodsPriceTv = helper.getView(R.id.tv_goods_price);  //拍品价格
        TextView btn_right = helper.getView(R.id.btn_right);  //交易成功或是支付提醒的右边按钮，不同样式显示
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);  //拍品图片

        int detailType = item.getDetailType();  //获取到消息类型并显示

        // Type 1 uses the message title. Other types use the sender's nickname and fall back to
        // the title when there is no sender.
        helper.setText(R.id.title_tv, detailType == 1 ? item.getTitle() : item.getSender() != null ? item.getSender().getNickname() : item.getTitle())
                .setText(R.id.content_tv, item.getContent());

        helper.setText(R.id.time_tv, TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));  //获取时间


        //根据不同的detailType显示不同的内容样式
        if (detailType != 1) {  //其他消息，隐藏指示箭头
            //显示或隐藏内容
            beforeLl.setVisibility(View.VISIBLE);
            refuseLl.setVisibility(View.GONE);
            goodsLl.setVisibility(View.GONE);


            //显示或隐藏箭头
            imageIv.setVisibility(View.GONE);   //直接隐藏没有区别的
        } else {
            //显示或隐藏内容
            beforeLl.setVisibility(View.GONE);
            refuseLl.setVisibility(View.GONE);
            goodsLl.setVisibility(View.VISIBLE);


            MessageBean.FlagData flagData = item.getFlagData();
            // Cover and goods text are set only when a cover key or flag data exists.
            if (!TextUtils.isEmpty(item.getCoverKey())) {
                Glide.with(mContext)
                        .load(Contain.getImageUrl(mContext, item.getCoverKey()))
                        .into(iv_goods_image);
            }

            if (flagData != null) {
                goodsNameTv.setText(flagData.getAuctionGoodsName()); //拍品名字
                goodsPriceTv.setText("中拍价￥" + flagData.getLastBid()); //拍品价格
            }


            //根据是否未付款设置按钮背景
            btn_right.setBackgroundResource(item.isNoPay() ? R.drawable.wallet_btn_bg_sel : R.drawable.wallet_btn_bg_nor);
            //支付按钮显示文字
            btn_right.setText("付款");
        }

        unReadPoint.setVisibility(item.isIsRead() ? View.GONE : View.VISIBLE);       //是否显示为已读未读

        //是否是最后一条消息
        if (helper.getLayoutPosition() == mData.size() - 1) {  //显示底部分隔线
            // The bottom spacer shows only under the last message. It is set both ways because
            // rows are reused.
            EmptyLine.setVisibility(View.VISIBLE);
        } else {
            EmptyLine.setVisibility(View.GONE);
        }
    }
}
