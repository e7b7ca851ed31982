/*
 * Shows a non-cancelable invitation dialog with two reward texts, one for inviting and one for
 * opening a shop, plus close and invite views whose click handlers the caller supplies. The reward
 * texts are filled either from a UserData.inviteInfoBean through setInviteInfo or as plain money
 * amounts through setInviteMoney and setOpenShopMoney; whichever is called last decides the text.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.widget.CustomDialog;

public class InviteFriendsDialog {

    private final CustomDialog dialog;
    private TextView inviteTv;
    private ImageView cloaseIv;
    private Context context;
    private TextView mInviteMoney;
    private TextView mOpenShopMoney;

    public InviteFriendsDialog(Context context) {
        this.context = context;
        View dialogView = View.inflate(context, R.layout.dialog_invite_friends, null);
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(dialogView);
    }

    private void initView(View dialogView) {
        cloaseIv = (ImageView) dialogView.findViewById(R.id.close_iv);
        inviteTv = (TextView) dialogView.findViewById(R.id.invite_tv);
        mInviteMoney = (TextView) dialogView.findViewById(R.id.invite_money);
        mOpenShopMoney = (TextView) dialogView.findViewById(R.id.Open_shop_money);

    }

    /**
     * Builds each text from a money amount and a coin amount. Both positive gives coins then
     * money, e.g. 100 and 5 give "100艺豆+5元"; only money gives "5元"; only coins give "100艺豆". If
     * neither is positive, that text is left as it was. Reward1 feeds the invite text and reward2
     * the open-shop text, and infoBean and both rewards must be non-null.
     */
    public void setInviteInfo(UserData.inviteInfoBean infoBean) {

        int inviteMoney = infoBean.getReward1().getMoney();
        int openShopMoney = infoBean.getReward2().getMoney();
        int inviteCoin = infoBean.getReward1().getArtCoin();
        int openShopCoin = infoBean.getReward2().getArtCoin();

        if (inviteMoney > 0 && inviteCoin > 0) { // 既有艺豆，又有金币
            mInviteMoney.setText(inviteCoin+"艺豆+"+inviteMoney+"元");
        }else if (inviteMoney > 0){ //只有金币
            mInviteMoney.setText(inviteMoney+"元");
        }else if (inviteCoin > 0) { // 只有艺豆
            mInviteMoney.setText(inviteCoin+"艺豆");
        }

        if (openShopMoney > 0 && openShopCoin > 0) { // 既有艺豆，又有金币
            mOpenShopMoney.setText(openShopCoin+"艺豆+"+openShopMoney+"元");
        }else if (openShopMoney > 0){ //只有金币
            mOpenShopMoney.setText(openShopMoney+"元");
        }else {
            // This return is the last step of the method, so it only skips the open-shop text and
            // behaves like the invite branch above.
            if (openShopCoin <= 0) return;
            // 只有艺豆
            mOpenShopMoney.setText(openShopCoin+"艺豆");
        }
    }

    /**
     * Writes the amount with the yuan suffix only, e.g. 20 shows "20元", overwriting any text from
     * setInviteInfo.
     */
    public void setInviteMoney(int money) {
        mInviteMoney.setText(money + "元");
    }

    public void setOpenShopMoney(int money) {
        mOpenShopMoney.setText(money + "元");
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean bo) {
        if (dialog != null) {
            dialog.setCancelable(bo);
        }
    }

    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(listent);
        }
    }

    public void setGoListent(View.OnClickListener listent) {
        if (inviteTv != null) {
            inviteTv.setOnClickListener(listent);
        }
    }
}
