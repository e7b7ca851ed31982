// Stand-in for the payment library io.github.pridavia.easypay: the order the server hands back
// for a payment (Gson-mapped): the Alipay order string and the WeChat Pay request fields.
package io.github.pridavia.easypay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {

    /** Alipay: the signed order string. */
    @SerializedName("orderInfo")
    private String orderInfo;

    /** WeChat Pay request fields. */
    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerid;
    @SerializedName("prepayid")
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String noncestr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    @Override
    public String toString() {
        return "Order{orderInfo='" + orderInfo + "', appid='" + appid + "', prepayid='" + prepayid + "'}";
    }
}
