/*
 * Models one page of orders: a list of ObjectsBean entries, a hasNext flag and a pageIndex. Each
 * entry mixes its own nested types for buyer and refund with types nested in BuyOrderData and
 * ShopOrderDetailData for access, goods, address and shipping, so changes to those classes change
 * this model too. All fields are read through getters and none has a setter.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class OrderData {
    private boolean hasNext;
    private List<OrderData.ObjectsBean> objects;
    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<OrderData.ObjectsBean> getObjects() {
        return objects;
    }

    public static class ObjectsBean {
        private BuyOrderData.ObjectsBean.AccessBean access;
        private ShopOrderDetailData.AddressBean address;
        /**
         * amount is a double, while the price in the GoodsBean declared below is a String, so that
         * price must be parsed before being combined with amount.
         */
        private double amount;
        private String buyMarginMoney;
        private BuyerBean buyer;
        private BuyOrderData.ObjectsBean.GoodsBean goods;
        private String id;
        private String no;
        private int quantity;
        /**
         * refStatus sits on the order itself, separate from the RefundBean in refund, which
         * carries its own type, result and lastStatus.
         */
        private String refStatus;
        private OrderData.ObjectsBean.RefundBean refund;
        private ShopOrderDetailData.ShipPingBean shipping;
        private String status;
        private String type;

        public String getType() {
            return type;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getAmount() {
            return amount;
        }

        public OrderData.ObjectsBean.RefundBean getRefund() {
            return refund;
        }

        public String getRefStatus() {
            return refStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getBuyMarginMoney() {
            return buyMarginMoney;
        }

        public BuyOrderData.ObjectsBean.GoodsBean getGoods() {
            return goods;
        }

        public BuyOrderData.ObjectsBean.AccessBean getAccess() {
            return access;
        }

        public String getNo() {
            return no;
        }

        public String getId() {
            return id;
        }

        public ShopOrderDetailData.ShipPingBean getShipping() {
            return shipping;
        }

        public ShopOrderDetailData.AddressBean getAddress() {
            return address;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        /**
         * Buyer summary of avatar key and nickname, both read-only.
         */
        public static class BuyerBean {
            private String avatarKey;
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public String getAvatarKey() {
                return avatarKey;
            }
        }

        /**
         * Declares a goods shape with id, name, photo keys and a String price; the goods field of
         * ObjectsBean is typed with BuyOrderData.ObjectsBean.GoodsBean rather than this class.
         */
        public static class GoodsBean {
            private String id;
            private String name;
            private List<String> photoKeys;
            private String price;

            public List<String> getPhotoKeys() {
                return photoKeys;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Refund state: a cancel flag plus type, result and lastStatus strings, all read-only;
         * cancel is false when never assigned.
         */
        public static class RefundBean {
            private boolean cancel;
            private String lastStatus;
            private String result;
            private String type;

            public String getType() {
                return type;
            }

            public String getResult() {
                return result;
            }

            public boolean isCancel() {
                return cancel;
            }

            public String getLastStatus() {
                return lastStatus;
            }
        }
    }
}
