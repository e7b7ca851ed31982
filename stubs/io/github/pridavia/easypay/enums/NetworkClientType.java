// Stand-in for the payment library io.github.pridavia.easypay: which HTTP client the pay-info
// request would go through.
package io.github.pridavia.easypay.enums;

public enum NetworkClientType {
    Volley,
    OkHttp,
    Retrofit
}
