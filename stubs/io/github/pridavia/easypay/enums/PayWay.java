// Stand-in for the payment library io.github.pridavia.easypay (not served by any registry): the
// payment channels that PayParams names.
package io.github.pridavia.easypay.enums;

public enum PayWay {
    WechatPay,
    ALiPay
}
