/*
 * Read-only view of one group-buy: who joined, the goods, the orders placed, how many more members
 * are needed, the valid time, a coupon and share data. Everything sits under getData(), and any
 * list or nested bean may be null when absent, so callers check each level before use. Each order
 * carries its own items and a nested address split into province, city, region and street.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.widget.share.ShareUtils;
import java.util.List;

public class CollageDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShareUtils.ShareData shared;
        private List<CollageDetail.DataBean.MembersBean> members;
        private GoodsBean goods;
        private List<CollageDetail.DataBean.OrdersBean> orders;
        /**
         * Remaining member count held as text; parse it before arithmetic, and treat null as
         * unknown rather than zero.
         */
        private String diffNum;
        private String validTime;
        /**
         * Holds one CommonCoupon, not a list.
         */
        private CommonCoupon coupons;
    
        public ShareUtils.ShareData getShared() {
            return shared;
        }
    
        /**
         * Each member carries only an avatar key.
         */
        public List<CollageDetail.DataBean.MembersBean> getMembers() {
            return members;
        }
    
        public GoodsBean getGoods() {
            return goods;
        }
    
        public List<CollageDetail.DataBean.OrdersBean> getOrders() {
            return orders;
        }
    
        public String getDiffNum() {
            return diffNum;
        }
    
        public String getValidTime() {
            return validTime;
        }
    
        public CommonCoupon getCoupons() {
            return coupons;
        }

        public static class MembersBean {
            private String avatarKey;
        
            public String getAvatarKey() {
                return avatarKey;
            }
        }

        public static class GoodsBean {
            private String name;
            private List<String> photoKeys;
        
            public String getName() {
                return name;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        }

        /**
         * Every money and count field here is a String: groupPrice, postage, amount and quantity.
         * amount is stored as given and is not computed from the other fields anywhere in this
         * class.
         */
        public static class OrdersBean {
            private String groupPrice;
            private String postage;
            private String no;
            private List<CollageDetail.DataBean.OrdersBean.ItemsBean> items;
            private String amount;
            private String quantity;
            private String shippingname;
            private String shippingphone;
            /**
             * The field type resolves to the nested OrdersBean.AddressBean, because a member class
             * in scope takes precedence over an imported type with the same simple name.
             */
            private AddressBean address;
        
            public String getGroupPrice() {
                return groupPrice;
            }
        
            public String getPostage() {
                return postage;
            }
        
            public String getNo() {
                return no;
            }
        
            public List<CollageDetail.DataBean.OrdersBean.ItemsBean> getItems() {
                return items;
            }
        
            public String getAmount() {
                return amount;
            }
        
            public String getQuantity() {
                return quantity;
            }
        
            public String getShippingname() {
                return shippingname;
            }
        
            public String getShippingphone() {
                return shippingphone;
            }
        
            public AddressBean getAddress() {
                return address;
            }

            /**
             * Each item exposes only a val string.
             */
            public static class ItemsBean {
                private String val;
            
                public String getVal() {
                    return val;
                }
            }

            /**
             * Address parts are separate strings; callers join province, city, region and street
             * themselves and must skip any null part.
             */
            public static class AddressBean {
                private String province;
                private String city;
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
        }
    }
}
