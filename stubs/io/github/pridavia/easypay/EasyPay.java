// Stand-in for the payment library io.github.pridavia.easypay (not served by any registry).
// Billing stand-in: no payment platform (Alipay / WeChat) is present, so no payment ever
// completes. The pay info handed over is accepted, then the result listener hears
// onPayFailure(payWay, ERROR_PAY_PLATFORM_NOT_INSTALLED). requestPayInfo has no pay-info service
// to ask and reports onPayInfoRequestFailure. Callbacks run on the main looper.
package io.github.pridavia.easypay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.pay.PrePayInfo;

public class EasyPay {

    private static final String TAG = "EasyPay";

    /** The payment app of the chosen channel is not installed. */
    public static final int ERROR_PAY_PLATFORM_NOT_INSTALLED = -2;
    /** The pay info was missing. */
    public static final int ERROR_PAY_INFO_MISSING = -1;

    private final PayParams params;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPayResultListener resultListener;

    private EasyPay(PayParams params) {
        this.params = params;
    }

    public static EasyPay newInstance(PayParams params) {
        return new EasyPay(params);
    }

    /** Asks the pay-info service named by the params; none is available here, so it fails. */
    public EasyPay requestPayInfo(final OnPayInfoRequestListener listener) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPayInfoRequetStart();
                Log.w(TAG, "no pay-info service available (" + params.getRequestBaseUrl() + ")");
                listener.onPayInfoRequestFailure();
            }
        });
        return this;
    }

    /**
     * Hands over pay info the app already holds and calls the payment platform. The outcome goes
     * to the listener set with toPay, before or right after this call.
     */
    public EasyPay PayInfo(final PrePayInfo prePayInfo, final OnPayInfoRequestListener listener) {
        mainHandler.post(() -> {
            boolean hasOrder = prePayInfo != null && prePayInfo.getPayment() != null
                    && prePayInfo.getPayment().getOrder() != null;
            if (listener != null) {
                listener.onPayInfoRequetStart();
                if (hasOrder) {
                    listener.onPayInfoRequstSuccess();
                } else {
                    listener.onPayInfoRequestFailure();
                }
            }
            if (resultListener != null) {
                Log.w(TAG, "payment platform " + params.getPayWay() + " is not installed");
                resultListener.onPayFailure(params.getPayWay(),
                        hasOrder ? ERROR_PAY_PLATFORM_NOT_INSTALLED : ERROR_PAY_INFO_MISSING);
            }
        });
        return this;
    }

    /** Registers the listener that hears the payment outcome. */
    public void toPay(OnPayResultListener listener) {
        this.resultListener = listener;
    }
}
