/*
 * Read-only record of one consultation entry: its type, identity, status and result text, an
 * amount, goods state, reason, update time and voucher keys, plus nested buyer and seller
 * profiles. No field is assigned inside the class, so anything not filled from outside stays at
 * its Java default: null, 0 or false.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class ConsultHistoryBean {
    private int flag;
    private String type;
    private String identity;
    private String lastStatus;
    private String result;
    private String resultInfo;
    /**
     * amount is text, not a number, so callers must parse it before doing arithmetic.
     */
    private String amount;
    private String goodsState;
    private String reason;
    private BuyerBean buyer;
    private SellerBean seller;
    private String updatedAt;
    private List<String> voucherKeys;

    public int getFlag() {
        return flag;
    }

    public String getType() {
        return type;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastStatus() {
        return lastStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public String getReason() {
        return reason;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<String> getVoucherKeys() {
        return voucherKeys;
    }

    /**
     * BuyerBean and SellerBean have the same two fields in a different order, but they are
     * separate types, so one cannot be passed where the other is expected.
     */
    public static class BuyerBean {
        private String avatar;
        private String nickname;
    
        public String getAvatar() {
            return avatar;
        }
    
        public String getNickname() {
            return nickname;
        }
    }

    public static class SellerBean {
        private String nickname;
        private String avatar;
    
        public String getNickname() {
            return nickname;
        }
    
        public String getAvatar() {
            return avatar;
        }
    }
}
