/*
 * Models one shop order's full detail: amounts, postage, price, quantity, status and refund
 * status, buyer, seller, shop, goods, items, address, shipping, refund, payment, pre-sell, group
 * goods, coupons, share data, an access entry with star rating and per-stage status strings. Every
 * outer field is read-only, and the file's only setter is AccessBean.setItems. Gson maps JSON keys
 * to fields by name, and @SerializedName covers the one key that is a Java keyword. The nested
 * AddressBean, ShipPingBean and BuyerBean are each used in more than one place, so a change to any
 * of them reaches every place that uses it.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.io.Serializable;
import java.util.List;

public class ShopOrderDetailData {
    private ShopOrderDetailData.AccessBean access;
    private ShopOrderDetailData.AddressBean address;
    /**
     * amount and postage are doubles, while price, sellAmount, artCoinMoney and buyMarginMoney are
     * Strings and PaymentBean.amount is an int. Totals must be converted before they are combined:
     * a price of "99.00" parses to 99.0, and adding postage 10.0 gives 109.0.
     */
    private double amount;
    private String artCoinMoney;
    private String buyMarginMoney;
    private ShopOrderDetailData.BuyerBean buyer;
    /**
     * canPayNum and quantity read 0 when the data leaves them out, which is indistinguishable from
     * an explicit 0.
     */
    private int canPayNum;
    private CommonCoupon coupons;
    /**
     * final is a reserved word in Java, so the field is named final_ and this annotation makes
     * Gson read and write it under the JSON key "final"; isFinal returns false when the key is
     * missing.
     */
    @SerializedName("final")
    private boolean final_;
    private GoodsBean goods;
    private GroupGoodsListBean groupGoodsList;
    private String id;
    /**
     * Uses BuyOrderData.ObjectsBean.ItemsBean, the same element type as AccessBean.items, so a
     * list from getItems can be passed to AccessBean.setItems without conversion.
     */
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;
    private String leaveWord;
    private String nickname;
    private String no;
    /**
     * PaymentBean here, like GoodsBean above, resolves to the nested class in this file, since a
     * member type shadows any same-named type in the package.
     */
    private PaymentBean payment;
    private double postage;
    private PreSellBean preSell;
    private String price;
    private int quantity;
    private String refStatus;
    private RefundBean refund;
    private String refunding_at;
    private String sellAmount;
    private ShopOrderDetailData.SellerBean seller;
    /**
     * Reuses ShareUtils.ShareData rather than a share bean from this package.
     */
    private ShareUtils.ShareData shared;
    private ShopOrderDetailData.ShipPingBean shipping;
    private String shippingname;
    private String shippingphone;
    private ShopOrderDetailData.ShopBean shop;
    private String status;
    private StatusChangedAtBean statusChangedAt;
    private String type;

    public PaymentBean getPayment() {
        return payment;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public String getNo() {
        return no;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getAmount() {
        return amount;
    }

    public double getPostage() {
        return postage;
    }

    public ShopOrderDetailData.SellerBean getSeller() {
        return seller;
    }

    public List<BuyOrderData.ObjectsBean.ItemsBean> getItems() {
        return items;
    }

    public String getRefStatus() {
        return refStatus;
    }

    public String getRefunding_at() {
        return refunding_at;
    }

    public StatusChangedAtBean getStatusChangedAt() {
        return statusChangedAt;
    }

    public ShopOrderDetailData.BuyerBean getBuyer() {
        return buyer;
    }

    public ShopOrderDetailData.ShipPingBean getShipping() {
        return shipping;
    }

    public ShopOrderDetailData.AddressBean getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public String getShippingname() {
        return shippingname;
    }

    public String getShippingphone() {
        return shippingphone;
    }

    public String getLeaveWord() {
        return leaveWord;
    }

    public String getBuyMarginMoney() {
        return buyMarginMoney;
    }

    public boolean isFinal() {
        return final_;
    }

    public ShopOrderDetailData.ShopBean getShop() {
        return shop;
    }

    public ShareUtils.ShareData getShared() {
        return shared;
    }

    public PreSellBean getPreSell() {
        return preSell;
    }

    public GroupGoodsListBean getGroupGoodsList() {
        return groupGoodsList;
    }

    public ShopOrderDetailData.AccessBean getAccess() {
        return access;
    }

    public String getNickname() {
        return nickname;
    }

    public String getArtCoinMoney() {
        return artCoinMoney;
    }

    public int getCanPayNum() {
        return canPayNum;
    }

    public CommonCoupon getCoupons() {
        return coupons;
    }

    /**
     * Holds a content text, a star rating, a creation time, a hide flag, the buyer and the rated
     * items. isIsHide is the getter for isHide. star reads 0 and isHide reads false when absent.
     */
    public static class AccessBean {
        private ShopOrderDetailData.BuyerBean buyer;
        private String content;
        private String createdAt;
        private String id;
        private boolean isHide;
        private List<BuyOrderData.ObjectsBean.ItemsBean> items;
        private int star;

        public String getContent() {
            return content;
        }

        /**
         * Lets a caller attach or replace this entry's item list after loading.
         */
        public void setItems(List<BuyOrderData.ObjectsBean.ItemsBean> items) {
            this.items = items;
        }

        public String getId() {
            return id;
        }

        public boolean isIsHide() {
            return isHide;
        }

        public ShopOrderDetailData.BuyerBean getBuyer() {
            return buyer;
        }

        public List<BuyOrderData.ObjectsBean.ItemsBean> getItems() {
            return items;
        }

        public int getStar() {
            return star;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    /**
     * A four-part address from province down to street, also used for the refund address in
     * RefundBean; any part may be null.
     */
    public static class AddressBean {
        private String city;
        private String province;
        private String region;
        private String street;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getStreet() {
            return street;
        }
    }

    /**
     * Also embedded in AccessBean, so the same buyer shape appears at order level and in the
     * access entry; imAccount may be null.
     */
    public static class BuyerBean {
        private String avatarKey;
        private String id;
        private Imaccount imAccount;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getId() {
            return id;
        }

        public Imaccount getImAccount() {
            return imAccount;
        }
    }

    public static class GoodsBean {
        private String id;
        private String name;
        private List<String> photoKeys;
        private String price;
        private String title;

        public String getTitle() {
            return title;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * Serializable, unlike the outer class, so payment details can be serialized on their own.
     * That works only if the Order in the order field is serializable too whenever it is set.
     * amount is an int here, unlike the outer double amount.
     */
    public static class PaymentBean implements Serializable {
        private int amount;
        private String channel;
        private io.github.pridavia.easypay.bean.Order order;

        public int getAmount() {
            return amount;
        }

        public io.github.pridavia.easypay.bean.Order getOrder() {
            return order;
        }

        public String getChannel() {
            return channel;
        }
    }

    /**
     * Describes a refund: type, reason, description, goods state, contact name and phone, voucher
     * photo keys, result, last status and amount. It has its own address and shipping, which reuse
     * the outer nested types.
     */
    public static class RefundBean {
        private ShopOrderDetailData.AddressBean address;
        private double amount;
        private String description;
        private String goodsState;
        private String lastStatus;
        private String reason;
        private String refundname;
        private String refundphone;
        private String result;
        private ShopOrderDetailData.ShipPingBean shipping;
        private String type;
        private List<String> voucherKeys;

        public ShopOrderDetailData.ShipPingBean getShipping() {
            return shipping;
        }

        public ShopOrderDetailData.AddressBean getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getRefundname() {
            return refundname;
        }

        public String getRefundphone() {
            return refundphone;
        }

        public String getGoodsState() {
            return goodsState;
        }

        public List<String> getVoucherKeys() {
            return voucherKeys;
        }

        public String getLastStatus() {
            return lastStatus;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getResult() {
            return result;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * Unlike BuyerBean, this has no nickname; the outer class's nickname is a separate top-level
     * field.
     */
    public static class SellerBean {
        private String avatarKey;
        private String id;
        private Imaccount imAccount;

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getId() {
            return id;
        }

        public String getAvatarKey() {
            return avatarKey;
        }
    }

    /**
     * An express name and a number string no; used both for the order's shipping and for
     * RefundBean's shipping.
     */
    public static class ShipPingBean {
        private String express;
        private String no;

        public String getNo() {
            return no;
        }

        public String getExpress() {
            return express;
        }
    }

    /**
     * Keeps only the shop id.
     */
    public static class ShopBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Holds one string per order stage, keyed nopay, waitshipping, waitreceiving, evaluating and
     * refunding. A getter returns null when the data has no entry for that stage.
     */
    public static class StatusChangedAtBean {
        private String evaluating;
        private String nopay;
        private String refunding;
        private String waitreceiving;
        private String waitshipping;

        public String getNopay() {
            return nopay;
        }

        public String getWaitshipping() {
            return waitshipping;
        }

        public String getWaitreceiving() {
            return waitreceiving;
        }

        public String getEvaluating() {
            return evaluating;
        }

        public String getRefunding() {
            return refunding;
        }
    }
}
