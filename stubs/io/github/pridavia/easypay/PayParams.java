// Stand-in for the payment library io.github.pridavia.easypay: the parameters of one payment
// (channel, WeChat app id, and for requestPayInfo the request that would fetch the pay info).
package io.github.pridavia.easypay;

import android.app.Activity;

import io.github.pridavia.easypay.bean.PublishIndentificationRequestData;
import io.github.pridavia.easypay.enums.HttpType;
import io.github.pridavia.easypay.enums.NetworkClientType;
import io.github.pridavia.easypay.enums.PayWay;

public class PayParams {

    private Activity activity;
    private PayWay payWay;
    private String wechatAppID;
    private HttpType httpType = HttpType.Get;
    private NetworkClientType networkClientType = NetworkClientType.Retrofit;
    private String requestBaseUrl;
    private PublishIndentificationRequestData publishIndentificationRequestData;

    public Activity getActivity() {
        return activity;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public String getWechatAppID() {
        return wechatAppID;
    }

    public HttpType getHttpType() {
        return httpType;
    }

    public NetworkClientType getNetworkClientType() {
        return networkClientType;
    }

    public String getRequestBaseUrl() {
        return requestBaseUrl;
    }

    public PublishIndentificationRequestData getPublishIndentificationRequestData() {
        return publishIndentificationRequestData;
    }

    public static class Builder {
        private final PayParams params = new PayParams();

        public Builder(Activity activity) {
            params.activity = activity;
        }

        public Builder payWay(PayWay payWay) {
            params.payWay = payWay;
            return this;
        }

        public Builder wechatAppID(String appId) {
            params.wechatAppID = appId;
            return this;
        }

        public Builder httpType(HttpType httpType) {
            params.httpType = httpType;
            return this;
        }

        public Builder httpClientType(NetworkClientType clientType) {
            params.networkClientType = clientType;
            return this;
        }

        public Builder requestBaseUrl(String url) {
            params.requestBaseUrl = url;
            return this;
        }

        public Builder setPublishIndentificationRequestData(PublishIndentificationRequestData data) {
            params.publishIndentificationRequestData = data;
            return this;
        }

        public PayParams build() {
            return params;
        }
    }
}
