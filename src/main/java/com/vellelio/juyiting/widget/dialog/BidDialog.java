/*
 * A small popup in the bottom-right corner that wraps a SubBidView stepper for choosing a bid. The
 * chosen amount is tracked in value: it is seeded with the minimum price and then updated through
 * numUpdate each time the stepper changes. Pressing the confirm view passes the current value to
 * BidCallBack, without dismissing the dialog. The minimum and step given to the constructor are
 * applied in onCreate, because subBidView does not exist before then, so setMinValue and
 * setAddValue do nothing until the dialog has been shown.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AuctionInfoActivity;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubBidView;

public class BidDialog extends Dialog implements SubAddCallback {

    private Context context;
    private SubBidView subBidView;
    private TextView sure;
    /**
     * The bid amount sent on confirm; it starts at the minimum and changes through numUpdate.
     */
    private int value;
    private int minBidPrice;
    private int addPrice;
    private BidCallBack callBack;
    private View view;

    public BidDialog(AuctionInfoActivity context, int minBidPrice, int addPrice) {
        super(context, R.style.transparentWindowStyle);
        this.context = context;
        this.minBidPrice = minBidPrice;
        this.addPrice = addPrice;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.bid_popupwindow, null);
        sure = view.findViewById(R.id.sure);
        subBidView = view.findViewById(R.id.sub_bid_view);
        // The dialog does not dismiss itself here; the callback decides what happens next.
        sure.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.bidSuccess(value);
            }
        });
        // Registering the dialog as the callback keeps value in step with the stepper.
        subBidView.setCallback(this);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // Padding on the decor view keeps the popup 20dp from the right edge and 60dp from the
        // bottom.
        window.getDecorView().setPadding(0, 0, SizeUtils.dp2px(20), SizeUtils.dp2px(60));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        window.setAttributes(wl);

        initView();

    }


    private void initView() {
        // Applies the constructor values now that subBidView exists.
        setMinValue(minBidPrice);
        setAddValue(addPrice);
    }

    public void setBidCallBack(BidCallBack callBack) {
        this.callBack = callBack;
    }


    public void setMinValue(int value) {
        if (subBidView != null) {
            subBidView.setMinValue(value);
            // value is reset to the new minimum after the stepper is updated, so confirming
            // without stepping bids the minimum.
            this.value = value;
        }
    }

    public void setAddValue(int value) {
        if (subBidView != null) {
            subBidView.setAddValue(value);
        }
    }

    @Override
    public void numUpdate(int value) {
        this.value = value;
    }

    public interface BidCallBack {
        void bidSuccess(int bidPrice);
    }
}
