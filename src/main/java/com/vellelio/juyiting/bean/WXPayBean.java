/*
 * Maps a pay-start reply as public fields: a return code, a message, and a nested DataBean whose
 * String fields, timestamp included, carry the order values and signature.
 */
package com.vellelio.juyiting.bean;

public class WXPayBean {



    /**
     * retCode : 1
     * message : 支付调起成功
     */

    public int retCode;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String partnerid;
        public String appid;
        public String packagep;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
