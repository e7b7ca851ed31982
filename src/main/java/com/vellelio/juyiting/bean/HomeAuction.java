/*
 * The outer class only namespaces HomeAuctionBean, an auction entry with title, cover key, status
 * and start time as strings, an id, and a nested shop with a name and logo. Every field of both
 * nested classes has a setter, so entries can be built in code as well as received.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeAuction {

    /**
     * Implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-item adapters
     * read getItemType as the view type; it is 0 until setItemType runs.
     */
    public static class HomeAuctionBean implements MultiItemEntity {
        private int itemType;
        private String title;
        private String coverKey;
        /**
         * auctionStatus and auctionStartAt are plain strings that nothing here parses or checks.
         */
        private String auctionStatus;
        private String auctionStartAt;
        private String id;
        private ShopBean shop;
    
        public int getItemType() {
            return itemType;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getCoverKey() {
            return coverKey;
        }
    
        public String getAuctionStatus() {
            return auctionStatus;
        }
    
        public String getAuctionStartAt() {
            return auctionStartAt;
        }
    
        public String getId() {
            return id;
        }
    
        public ShopBean getShop() {
            return shop;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCoverKey(String coverKey) {
            this.coverKey = coverKey;
        }

        public void setAuctionStatus(String auctionStatus) {
            this.auctionStatus = auctionStatus;
        }

        public void setAuctionStartAt(String auctionStartAt) {
            this.auctionStartAt = auctionStartAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * getShop returns the stored ShopBean itself, so changes made through its setters show up
         * in the auction bean.
         */
        public static class ShopBean {
            private String name;
            private String logo;
        
            public String getName() {
                return name;
            }
        
            public String getLogo() {
                return logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
