/*
 * Submits new refund requests, and edits of existing ones, for an order in three kinds: money
 * only, money with goods return, and goods exchange. Each public shortcut fixes the refundType to
 * one of the constants and forwards to requestApplyRefund or requestModifyRefund. Those two send
 * the request through HttpController with ReFundApi and report to RefundView. Applying and
 * modifying have separate success callbacks but share applyFail for errors.
 */
package com.vellelio.juyiting.mvp.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ReFundApi;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class RefundPresenter extends BasePresenter<RefundView> implements OrderDetailContract.IOrderDetailPresenter {
	//仅（我要退） （我要退货） （我要换货）
	public final static int REFUND_MONEY = 1;
	public final static int REFUND_MONEY_GOODS = 2;
	public final static int CHANGE_GOODS = 3;

	private ReFundApi Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ReFundApi.class);

	public RefundPresenter(RefundView view) {
		super(view);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Money-only requests take no goods status or pictures from the caller: goodsStatus is fixed
	 * to a constant Chinese text and refundCertificatePic is null. modifyRefundMoney does the
	 * same.
	 */
	public void applyRefundMoney(String orderNo, String refundReason, double refundMoney, String refundDesc){
		requestApplyRefund(orderNo, REFUND_MONEY, refundReason, "未收到货", refundMoney, refundDesc, null);
	}
	public void modifyRefundMoney(String orderNo, String refundReason, double refundMoney, String refundDesc){
		requestModifyRefund(orderNo, REFUND_MONEY, refundReason, "未收到货", refundMoney, refundDesc, null);
	}
	public void applyRefundMoneyAndGoods(String orderNo, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){
		requestApplyRefund(orderNo, REFUND_MONEY_GOODS, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic);
	}
	public void modifyRefundMoneyAndGoods(String orderNo, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){
		requestModifyRefund(orderNo, REFUND_MONEY_GOODS, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic);
	}
	/**
	 * Exchange requests still carry a refundMoney value, passed through unchanged. For example,
	 * applyChangeGoods(order, reason, status, 0, desc, pics) sends refundType 3 with money 0.
	 */
	public void applyChangeGoods(String orderNo, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){
		requestApplyRefund(orderNo, CHANGE_GOODS, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic);
	}
	public void modifyChangeGoods(String orderNo, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){
		requestModifyRefund(orderNo, CHANGE_GOODS, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic);
	}
	/**
	 * This method is public, so callers may pass any refundType directly. On success the String
	 * body goes to applySuccess as is.
	 */
	public void requestApplyRefund(String orderNo, int refundType, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){
		HttpController.getInstance().getService(false)
				.setRequsetApi(Api.applyRefund(orderNo, refundType, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic))
				.call(new HttpResponseBodyCall<String>() {
					@Override
					public void onSuccessBody(String data) {
						getView().applySuccess(data);
					}

					@Override
					public void onFailed(HttpException httpException) {
						getView().applyFail(httpException.getMessage());
					}
				});
	}
	public void requestModifyRefund(String orderNo, int refundType, String refundReason, String goodsStatus, double refundMoney, String refundDesc, String[] refundCertificatePic){

		HttpController.getInstance().getService(false)
				.setRequsetApi(Api.modifyRefund(orderNo, refundType, refundReason, goodsStatus, refundMoney, refundDesc, refundCertificatePic))
				.call(new HttpResponseBodyCall<String>() {
					@Override
					public void onSuccessBody(String data) {
						getView().modifySuccess(data);
					}

					@Override
					public void onFailed(HttpException httpException) {
						// Modify failures reuse applyFail, so the view cannot tell them apart from
						// apply failures by the callback alone.
						getView().applyFail(httpException.getMessage());
					}
				});
	}
}
