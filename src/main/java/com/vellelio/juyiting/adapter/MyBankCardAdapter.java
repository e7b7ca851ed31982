/*
 * Binds a bank card row: the bank logo loaded from its key, the bank name, the card type, and the
 * card number masked down to its last four digits.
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

public class MyBankCardAdapter extends BaseQuickAdapter<WalletData.UserRealAuthBean.BankCardBean, BaseViewHolder> {
    public MyBankCardAdapter(@Nullable List<WalletData.UserRealAuthBean.BankCardBean> data) {
        super(R.layout.bank_card_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletData.UserRealAuthBean.BankCardBean item) {

        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext,item.getLogoKey()),(ImageView) helper.getView(R.id.bank_logo));
        helper.setText(R.id.bank_name, item.getBankName());
        helper.setText(R.id.bank_card_type, item.getBankType());
        String cardNo = item.getCardNo();
        // Only the last four characters are kept behind a fixed mask, so "1234567890123456" shows
        // "**** **** **** 3456". For substring to succeed, cardNo must be non-null and hold at
        // least four characters.
        helper.setText(R.id.bank_card_num,"**** **** **** "+cardNo.substring(cardNo.length()-4));

    }
}
