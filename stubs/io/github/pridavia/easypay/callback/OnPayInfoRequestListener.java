// Stand-in for the payment library io.github.pridavia.easypay: progress of fetching/handing over
// the pay info before the payment platform is called.
package io.github.pridavia.easypay.callback;

public interface OnPayInfoRequestListener {
    void onPayInfoRequetStart();

    void onPayInfoRequstSuccess();

    void onPayInfoRequestFailure();
}
