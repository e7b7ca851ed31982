/*
 * Declares the pay screen's two sides: the network operations the model offers, and the callbacks
 * the presenter makes on the view.
 */
package com.vellelio.juyiting.mvp.pay;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.BeanVO.CommentPayVO;
import com.vellelio.juyiting.bean.BeanVO.SendPayBeanVO;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

import io.github.pridavia.easypay.bean.Payment;

public class PayContract {
    public interface IPayModule {

        /**
         * Implemented by PayModel, which posts these values, including the image URL array, as one
         * request body.
         */
        void requestAppraisalParmes(Payment payment, String goods_id, String orderId, String description, String[]ImageUrl);

        /**
         * PayModel's implementation names the second parameter userCoupon, but it is the same
         * double passed positionally.
         */
        void requestPayParmes(int payType, double payAmount, String orderId, String Coins, String artCoin, Payment payment);
    }

    /**
     * The loading, dismiss and error-dialog calls that PayPresenter makes are not declared here,
     * so they come from IView or IViewStatusTip.
     */
    public interface IPayView extends IView, IViewStatusTip {

        /**
         * Receives both transport errors and non-200 responses from several requests, including
         * comment pay.
         */
        void ongetPayPmentFailed(String s);


        void ongetPayPamentSucceed(SendPayBeanVO data);


        void refreshOrderPaySucceed(ShopOrderDetailData shopOrderDetailData);


        /**
         * Reached both from a successful order-status change and from a successful EasyPay result.
         */
        void paySuccess();

        void showDialog();

        void payFail();

        void requestCommentPaySucceed(CommentPayVO data);


        void showCancelDialog();

        void requestOrderDetailSuccess(ShopOrderDetailData data);

        void getAppraisalParmesSucceed(MarginMoneyBean data);

    }
}
