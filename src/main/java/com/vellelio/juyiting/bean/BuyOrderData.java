/*
 * Models one page of purchase orders: objects holds the orders, and hasNext and pageIndex describe
 * paging. Each ObjectsBean links to other types for shipping, address, sharing, pre-sale and group
 * data. It also has a nested RefundBean with its own address and shipping, and a GoodsBean whose
 * items are name/value pairs and whose access holds a star count. Order-level fields are
 * read-only, while GoodsBean has setters for price, type, access, num and status.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.widget.share.ShareUtils;
import java.util.List;

public class BuyOrderData {
    private List<BuyOrderData.ObjectsBean> objects;
    /**
     * False by default, so an absent value reads as no further page.
     */
    private boolean hasNext;
    private int pageIndex;

    public List<BuyOrderData.ObjectsBean> getObjects() {
        return objects;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public static class ObjectsBean {
        /**
         * status, refStatus and type are separate Strings; refStatus is set apart from whether
         * refund is null.
         */
        private String status;
        private String id;
        /**
         * Typed as ShopOrderDetailData's ShipPingBean, the same type RefundBean.shipping uses, so
         * order and refund shipping share one shape.
         */
        private ShopOrderDetailData.ShipPingBean shipping;
        private String no;
        private GoodsBean goods;
        private RefundBean refund;
        /**
         * Typed as ShopOrderDetailData's AddressBean, not the body.AddressBean named in the
         * imports, and shared with RefundBean.address.
         */
        private ShopOrderDetailData.AddressBean address;
        /**
         * Uses ShareUtils.ShareData from the share widget package, so this bean depends on that
         * class.
         */
        private ShareUtils.ShareData shared;
        private String refStatus;
        private String type;
        /**
         * buyMarginMoney, amount, groupPrice and payment are Strings, so any sum or comparison
         * needs parsing, and a null or non-numeric value fails only at that point.
         */
        private String buyMarginMoney;
        private PreSellBean preSell;
        /**
         * An order-level int kept apart from GoodsBean's own num; both default to 0.
         */
        private int quantity;
        private GroupGoodsListBean groupGoodsList;
        private String amount;
        /**
         * Read through getDiscount_consome, following the field's spelling.
         */
        private String discount_consome;
        private String nickname;
        private String avatarKey;
        private String groupPrice;
        private String payment;
    
        public String getStatus() {
            return status;
        }
    
        public String getId() {
            return id;
        }
    
        public ShopOrderDetailData.ShipPingBean getShipping() {
            return shipping;
        }
    
        public String getNo() {
            return no;
        }
    
        public GoodsBean getGoods() {
            return goods;
        }
    
        public RefundBean getRefund() {
            return refund;
        }
    
        public ShopOrderDetailData.AddressBean getAddress() {
            return address;
        }
    
        public ShareUtils.ShareData getShared() {
            return shared;
        }
    
        public String getRefStatus() {
            return refStatus;
        }
    
        public String getType() {
            return type;
        }
    
        public String getBuyMarginMoney() {
            return buyMarginMoney;
        }
    
        public PreSellBean getPreSell() {
            return preSell;
        }
    
        public int getQuantity() {
            return quantity;
        }
    
        public GroupGoodsListBean getGroupGoodsList() {
            return groupGoodsList;
        }
    
        public String getAmount() {
            return amount;
        }
    
        public String getDiscount_consome() {
            return discount_consome;
        }
    
        public String getNickname() {
            return nickname;
        }
    
        public String getAvatarKey() {
            return avatarKey;
        }
    
        public String getGroupPrice() {
            return groupPrice;
        }
    
        public String getPayment() {
            return payment;
        }

        /**
         * A single name/value pair, both Strings, listed under GoodsBean.items.
         */
        public static class ItemsBean {
            private String name;
            private String val;
        
            public String getName() {
                return name;
            }
        
            public String getVal() {
                return val;
            }
        }

        /**
         * Refund details for an order: a number, express and result texts, a contact name and
         * phone, a type and a cancel flag. It also has an address and shipping of the same types
         * the order itself uses.
         */
        public static class RefundBean {
            private String no;
            private String express;
            private String result;
            /**
             * Read through isCancel; false when unset.
             */
            private boolean cancel;
            private String refundname;
            private String refundphone;
            private String type;
            private ShopOrderDetailData.AddressBean address;
            private ShopOrderDetailData.ShipPingBean shipping;
        
            public String getNo() {
                return no;
            }
        
            public String getExpress() {
                return express;
            }
        
            public String getResult() {
                return result;
            }
        
            public boolean isCancel() {
                return cancel;
            }
        
            public String getRefundname() {
                return refundname;
            }
        
            public String getRefundphone() {
                return refundphone;
            }
        
            public String getType() {
                return type;
            }
        
            public ShopOrderDetailData.AddressBean getAddress() {
                return address;
            }
        
            public ShopOrderDetailData.ShipPingBean getShipping() {
                return shipping;
            }
        }

        /**
         * One goods entry of an order. price, type, access, num and status have setters, so a
         * caller can adjust them on a built object; items, name, title, photoKeys and photos are
         * read-only.
         */
        public static class GoodsBean {
            private String price;
            /**
             * An int here, whereas the order-level type is a String.
             */
            private int type;
            private AccessBean access;
            private int num;
            private String status;
            private List<BuyOrderData.ObjectsBean.ItemsBean> items;
            private String name;
            private String title;
            /**
             * photoKeys and photos are two separate lists, each with its own getter, and either
             * may be null.
             */
            private List<String> photoKeys;
            private List<String> photos;
        
            public String getPrice() {
                return price;
            }
        
            public void setPrice(String price) {
                this.price = price;
            }
        
            public void setType(int type) {
                this.type = type;
            }
        
            public AccessBean getAccess() {
                return access;
            }
        
            public void setAccess(AccessBean access) {
                this.access = access;
            }
        
            public int getNum() {
                return num;
            }
        
            public void setNum(int num) {
                this.num = num;
            }
        
            public String getStatus() {
                return status;
            }
        
            public void setStatus(String status) {
                this.status = status;
            }
        
            public List<BuyOrderData.ObjectsBean.ItemsBean> getItems() {
                return items;
            }
        
            public String getName() {
                return name;
            }
        
            public String getTitle() {
                return title;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        
            public List<String> getPhotos() {
                return photos;
            }
        }

        /**
         * Holds only an int star, which is 0 when unset; GoodsBean.access stays null until it is
         * filled or setAccess is called.
         */
        public static class AccessBean {
            private int star;
        
            public int getStar() {
                return star;
            }
        }
    }
}
