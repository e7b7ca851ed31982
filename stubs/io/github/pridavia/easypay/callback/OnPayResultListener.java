// Stand-in for the payment library io.github.pridavia.easypay: outcome of a payment.
package io.github.pridavia.easypay.callback;

import io.github.pridavia.easypay.enums.PayWay;

public interface OnPayResultListener {
    void onPaySuccess(PayWay payWay);

    void onPayCancel(PayWay payWay);

    void onPayFailure(PayWay payWay, int errCode);
}
