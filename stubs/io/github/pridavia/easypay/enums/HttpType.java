// Stand-in for the payment library io.github.pridavia.easypay: the HTTP method of the pay-info
// request that EasyPay.requestPayInfo would make.
package io.github.pridavia.easypay.enums;

public enum HttpType {
    Get,
    Post
}
