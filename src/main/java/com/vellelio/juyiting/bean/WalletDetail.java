/*
 * Represents one row in a wallet history list, with getItemType from MultiItemEntity letting a
 * multi-type adapter pick each row's layout. The constructor builds a month summary row holding
 * only the month and the in/out totals; every other field stays null unless set from outside.
 * Entry rows carry flat strings plus detail, order, withdraw, marginMoney and appraisal
 * references, which all share the nested DetailBean type. All classes are Serializable, so a row
 * can be passed whole through Java serialization.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WalletDetail implements Serializable, MultiItemEntity {
    private String amount;
    /**
     * A given row may leave any of the DetailBean references null, so check each one before
     * reading its nested fields.
     */
    private WalletDetail.DetailBean appraisal;
    private String category;
    private String createdAt;
    private WalletDetail.DetailBean detail;
    private String goodsName;
    private String inAmount;
    private int itemType;
    private String kind;
    private WalletDetail.DetailBean marginMoney;
    private String message;
    private String month;
    private String no;
    private WalletDetail.DetailBean order;
    private String outAmount;
    private String payTime;
    private String shopName;
    private String type;
    private WalletDetail.DetailBean withdraw;

    /**
     * Builds a month summary row. For example, new WalletDetail(1, m, in, out) sets only those
     * four values and leaves amount, type, detail and every other field null, so code reading them
     * must handle null.
     */
    public WalletDetail(int itemType, String month, String inAmount, String outAmount) {
        this.itemType = itemType;
        this.month = month;
        this.inAmount = inAmount;
        this.outAmount = outAmount;
    }

    /**
     * Returned to the multi-type adapter to pick this row's view. Rows built by the constructor
     * get the value passed in; other rows get whatever was populated, or 0.
     */
    public int getItemType() {
        return itemType;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public String getInAmount() {
        return inAmount;
    }

    public String getMonth() {
        return month;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getCategory() {
        return category;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getKind() {
        return kind;
    }

    public WalletDetail.DetailBean getDetail() {
        return detail;
    }

    public WalletDetail.DetailBean getMarginMoney() {
        return marginMoney;
    }

    public WalletDetail.DetailBean getWithdraw() {
        return withdraw;
    }

    public WalletDetail.DetailBean getAppraisal() {
        return appraisal;
    }

    public WalletDetail.DetailBean getOrder() {
        return order;
    }

    public String getNo() {
        return no;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * One class serves the detail, order, withdraw, marginMoney and appraisal fields, so any field
     * may be null for a given use. Amounts and times are plain strings and are not parsed here.
     */
    public static class DetailBean implements Serializable {
        private WalletDetail.DetailBean.AddressBean address;
        private WalletDetail.DetailBean.BuyerBean buyer;
        private String channel;
        private String createdAt;
        /**
         * Resolves to the nested DetailBean.GoodsBean, which holds only a title.
         */
        private GoodsBean goods;
        private String goodsName;
        private String no;
        private String payNum;
        private String paymentChannel;
        private String questions;
        /**
         * Card record with name, opening bank, card number and logo key; null when the row carries
         * none.
         */
        private WalletDetail.DetailBean.ReceiptsBankcardBean receiptsBankcard;
        private String shopName;
        private String status;
        /**
         * Holds the completed and confirmed times as strings, separate from the flat status
         * string.
         */
        private StatusChangedAtBean statusChangedAt;
        /**
         * time1 through time5 are five independent string slots, and nothing here orders or checks
         * them.
         */
        private String time1;
        private String time2;
        private String time3;
        private String time4;
        private String time5;

        public WalletDetail.DetailBean.BuyerBean getBuyer() {
            return buyer;
        }

        public WalletDetail.DetailBean.ReceiptsBankcardBean getReceiptsBankcard() {
            return receiptsBankcard;
        }

        public String getQuestions() {
            return questions;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNo() {
            return no;
        }

        public String getPaymentChannel() {
            return paymentChannel;
        }

        public WalletDetail.DetailBean.AddressBean getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getChannel() {
            return channel;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTime1() {
            return time1;
        }

        public String getTime2() {
            return time2;
        }

        public String getTime3() {
            return time3;
        }

        public String getTime4() {
            return time4;
        }

        public String getTime5() {
            return time5;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public StatusChangedAtBean getStatusChangedAt() {
            return statusChangedAt;
        }

        /**
         * Has the same four parts as body.AddressBean but is a separate read-only type, so
         * converting between them means copying field by field.
         */
        public static class AddressBean implements Serializable {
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
         * Carries only the buyer's nickname and avatar key.
         */
        public static class BuyerBean implements Serializable {
            private String avatarKey;
            private String nickname;

            public String getAvatarKey() {
                return avatarKey;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class GoodsBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class ReceiptsBankcardBean implements Serializable {
            private String cardNo;
            private String logoKey;
            private String name;
            private String openingBank;

            public String getOpeningBank() {
                return openingBank;
            }

            public String getLogoKey() {
                return logoKey;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getName() {
                return name;
            }
        }

        public static class StatusChangedAtBean implements Serializable {
            private String completed;
            private String confirmed;

            public String getConfirmed() {
                return confirmed;
            }

            public String getCompleted() {
                return completed;
            }
        }
    }
}
