/*
 * Read-only message with title, content, cover, time, read and payment flags, an order id, a
 * sender and optional flagData. The int flag and detailType fields are codes whose values are not
 * interpreted here.
 */
package com.vellelio.juyiting.bean.pojo;

public class MessageBean {
    private String content;
    private String coverKey;
    private String createdAt;
    /**
     * detailType and flag default to 0 when never populated, so a 0 cannot be told apart from a
     * missing value.
     */
    private int detailType;
    private int flag;
    /**
     * flagData holds an auction goods name and a last bid as strings. It may be null, so check it
     * before reading.
     */
    private MessageBean.FlagData flagData;
    private boolean isRead;
    private boolean noPay;
    private String orderId;
    private SenderBean sender;
    private String title;

    public int getFlag() {
        return flag;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getDetailType() {
        return detailType;
    }

    public String getTitle() {
        return title;
    }

    public SenderBean getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public MessageBean.FlagData getFlagData() {
        return flagData;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public boolean isNoPay() {
        return noPay;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public static class FlagData {
        private String auctionGoodsName;
        private String lastBid;

        public String getAuctionGoodsName() {
            return auctionGoodsName;
        }

        public String getLastBid() {
            return lastBid;
        }
    }

    public static class SenderBean {
        private String avatar;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
