/*
 * Interfaces for the order detail screen. IOrderDetailView is the set of callbacks the presenter
 * drives. They cover order detail and its failure, coupon, discount, goods detail and art coin
 * results, pay order creation and payment outcomes, address confirmation, an artist order and
 * dialog prompts. The view also inherits the status tips. The presenter and model interfaces are
 * empty markers.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.OrderDetail;
import com.vellelio.juyiting.bean.PayOrder;

import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.enums.PayWay;

public class OrderDetailContract {
    public interface IOrderDetailView extends IView,IViewStatusTip{
        void setOrderDetail(OrderDetail orderDetail);
        void setOrderDetailFailed(String data);
        void requestCouponSuccess(CouponBean couponBean);
        void requestPayOrderFail(PayOrder.PaymentBean paymentBean);
        void requestPaySuccess(PayOrder data);
        void paySuccess(PayWay payWay);
        void payFail(String text);
        void showDialog();
        void showcancelDialog(String text);
        void requestArtCoinSuccess(ResponseData<ArtCoin> data);
        void sureAddressSuccess();
        void requestArtistOrderSuccess(Order order);
        void requestDiscountSuccess(DiscountBean data);
        void requestGoodsDetailSuccess(GoodsDetailModel data);
    }

    public interface IOrderDetailPresenter{

    }

    public interface IOrderDetailModule{

    }
}
