/*
 * Shows an auction result for a HotAuction: item photo, title, final bid, bid count and winner.
 * When isSeft is true the winner reads "您" and the bottom button runs the caller's pay listener;
 * otherwise the winner's nickname shows and the button counts down and closes the dialog itself.
 * show() restarts the countdown and dismiss() stops it.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.MoneyTextView;

public class AuctionSuccessDialog {
    private final CustomDialog dialog;
    private ImageView cloaseIv;
    private TextView nameTv;
    private TextView winnerTv;


    private Context context;
    private HotAuction hotAuction;
    private ImageView auctionIv;
    private TextView numTv;
    private MoneyTextView bidTv;
    private TextView bottomTv;
//    倒数时间
    private int countSecond=4;
    private TimeCountUtils timeCountUtils;
    /**
     * Invoked by TimeCountUtils on each tick; it counts the label down and closes the dialog once
     * the count passes zero.
     */
    TimeCountUtils.CountCallBack callBack = ()->countTime();
    private void countTime() {
        countSecond--;
        // Starting from 4, the ticks show 3, 2, 1 and 0; the fifth tick takes countSecond to -1
        // and dismisses instead of updating the text.
        if (countSecond<0){
            dismiss();
            return;
        }
        bottomTv.setText("知道了("+countSecond+")");
    }

    public AuctionSuccessDialog(Context context, HotAuction hotAuction,boolean isSeft) {
        this.context = context;
        this.hotAuction = hotAuction;
        // Field initializers run before the constructor body, so the later isSeft=false
        // declaration does not overwrite this value before initView reads it.
        this.isSeft = isSeft;
        View view = View.inflate(context, R.layout.dialog_auction_success, null);
        dialog = new CustomDialog(context, view, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(view);
    }
    private boolean isSeft=false;
    private void initView(View view) {
        cloaseIv = view.findViewById(R.id.close_iv);
        auctionIv = view.findViewById(R.id.iv_auction);
        nameTv = view.findViewById(R.id.tv_name);
        numTv = view.findViewById(R.id.tv_num);
        bidTv = view.findViewById(R.id.tv_bid);
        winnerTv = view.findViewById(R.id.tv_winner);
        bottomTv = view.findViewById(R.id.tv_bottom);
        Bidder bidder=hotAuction.getBidder();
        // Without a bidder, the winner and button texts keep their layout defaults.
        if (bidder!=null){
            winnerTv.setText(!isSeft?bidder.getNickname():"您");
            bottomTv.setText(!isSeft?"知道了("+countSecond+")":"去付款");

        }
        // Only the first photo key is loaded, and nothing is loaded when the list is null or
        // empty.
        if (hotAuction.getPhotoKeys()!=null&&hotAuction.getPhotoKeys().size()>0)
            Glide.with(context).load(Contain.getImageUrl(context, hotAuction.getPhotoKeys().get(0))).into(auctionIv);
        nameTv.setText(hotAuction.getTitle());
        bidTv.setMoneyText(""+hotAuction.getBid());
        numTv.setText("出价次数："+hotAuction.getBidNum());
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        if (!isSeft){
            if (timeCountUtils==null){
                timeCountUtils=new TimeCountUtils(callBack);
            }
            // Reset on every show so a re-shown dialog counts from 4 again rather than continuing
            // a finished countdown.
            countSecond=4;
            bottomTv.setText("知道了("+countSecond+")");
            timeCountUtils.startCount(1);
        }


    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (timeCountUtils!=null){
            // Stopping the timer here ends the countdown whether dismiss() was called by the
            // countdown, the bottom button or a caller.
            timeCountUtils.stopCount();
        }
    }

    public void setCancelable(boolean b) {
        if (dialog != null)
            dialog.setCancelable(b);
    }

    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null)
            cloaseIv.setOnClickListener(listent);

    }
    public void setGoListent(View.OnClickListener listent) {
        if (bottomTv != null){
            if (isSeft){

                bottomTv.setOnClickListener(listent);
            }else {
                // In the non-self case the caller's listener is ignored and the button only closes
                // the dialog.
                bottomTv.setOnClickListener(v -> dismiss());
            }
        }



    }


}
