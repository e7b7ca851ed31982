/*
 * Lets the user pick a bank card for withdrawal. The last row always becomes the 使用新卡提现 entry with
 * a generic card icon, whatever its item holds. Every other row shows the bank name, the last four
 * card digits and the bank logo. selectIndex marks the chosen row with the checked icon.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

/**
 * 提现选择银行卡
 */
public class BankSelectAdapter extends BaseQuickAdapter<WalletData.UserRealAuthBean.BankCardBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected. setSelectIndex rebinds every row, which
     * clears the old check mark.
     */
    private int selectIndex = 0;

    public BankSelectAdapter(@Nullable List<WalletData.UserRealAuthBean.BankCardBean> data) {
        super(R.layout.item_bank_select, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletData.UserRealAuthBean.BankCardBean item) {

        int index = helper.getLayoutPosition();  //获取到当前item的位置
        // Example: a bank name and card number "6222001234" give name + "(1234)". Card numbers
        // need at least four characters. The data list must hold a trailing entry for the new-card
        // row.
        helper.setText(R.id.tv_bank, index != mData.size() - 1 ? item.getBankName() + "(" + item.getCardNo().substring(item.getCardNo().length() - 4) + ")" : "使用新卡提现");
        ImageView ivBank = helper.getView(R.id.iv_bank);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (index != mData.size() - 1) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getLogoKey()), ivBank);
            // The scale type is set in both branches because a holder can move between a logo row
            // and the new-card row.
            ivBank.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ivBank.setImageResource(R.mipmap.wallet_icon_bank_card);
            ivBank.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ivSelect.setImageResource(index == selectIndex ? R.mipmap.withdrawal_icon_choose_s : R.mipmap.withdrawal_icon_choose_n);
    }
}
