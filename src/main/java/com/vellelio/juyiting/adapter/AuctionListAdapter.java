/*
 * Lists the goods of a special auction, each row built from an AuctionGoodsBean. Two flags drive
 * the row decoration. isEdit shows the edit arrow, the move handle and, unless isPublish is set,
 * the delete button; otherwise only the finish arrow shows. Taps on the delete and move views go
 * to the adapter's item-child click listener.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SpecialAuctionBean;

import java.util.List;

public class AuctionListAdapter extends BaseQuickAdapter<SpecialAuctionBean.AuctionGoodsBean, BaseViewHolder> {

    private boolean isEdit = false;
    /**
     * setPublish does not notify the adapter, so a new value only shows on rows bound later, for
     * example after setEdit.
     */
    private boolean isPublish = false;  //为true时编辑模式下不显示删除按钮

    public AuctionListAdapter(@Nullable List<SpecialAuctionBean.AuctionGoodsBean> data) {
        super(R.layout.auction_list_item, data);
    }

    /**
     * 设置列表的编辑模式
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialAuctionBean.AuctionGoodsBean item) {
        TextView tvAuctionTitle = helper.getView(R.id.auction_title);  //拍品标题
        ImageView ivAuctionImg = helper.getView(R.id.auction_iv);      //拍品照片
        ImageView ivAuctionDelete = helper.getView(R.id.delete_iv);    //删除按钮
        TextView ivAuctionDes = helper.getView(R.id.auction_des);      //拍品描述
        TextView tvAuctionNum = helper.getView(R.id.num_tv);       //拍品序号
        ImageView moveIv = helper.getView(R.id.move_iv);           //移动箭头
        ImageView editArrowIv = helper.getView(R.id.edit_arrow_iv);  //编辑的箭头
        ImageView finishArrowIv = helper.getView(R.id.finish_arrow_iv);  //完成的箭头


        // The number comes from the layout position, not from the data. Row 0 shows "1", and the
        // numbers change whenever rows are moved and rebound.
        tvAuctionNum.setText((helper.getLayoutPosition() + 1) + "");  //拍品序号

        // A null id marks an empty entry. The else branch clears title, text and image so that a
        // recycled holder shows nothing left over from its last item.
        if (item.getId() != null) {
            tvAuctionTitle.setText(item.getTitle());  //拍品标题
            // Example: floor price 100, margin 10 and postage 0 give "起拍价 ￥ 100; 保证金 ￥ 10; 运费 ￥
            // 0", using each getter's string form.
            ivAuctionDes.setText("起拍价 ￥ " + item.getFloorPrice() + "; 保证金 ￥ " + item.getMarginMoney()+ "; 运费 ￥ " + item.getPostage());
            //拍品照片
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(ivAuctionImg);
        } else {
            tvAuctionTitle.setText("");
            ivAuctionDes.setText("");
            Glide.with(mContext).load((String) null).into(ivAuctionImg);
        }

        // Every view's visibility is set in both branches, because holders are reused between the
        // edit and finished modes.
        if (isEdit) {
            editArrowIv.setVisibility(View.VISIBLE);
            moveIv.setVisibility(View.VISIBLE);
            finishArrowIv.setVisibility(View.GONE);
            if (!isPublish) {
                ivAuctionDelete.setVisibility(View.VISIBLE);
            } else {
                ivAuctionDelete.setVisibility(View.GONE);
            }
        } else {
            ivAuctionDelete.setVisibility(View.GONE);
            editArrowIv.setVisibility(View.GONE);
            moveIv.setVisibility(View.GONE);
            finishArrowIv.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.delete_iv);
        helper.addOnClickListener(R.id.move_iv);
    }
}
