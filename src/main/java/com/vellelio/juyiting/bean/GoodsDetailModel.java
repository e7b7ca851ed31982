/*
 * Describes one goods listing: base price and stock, new-comer, group and pre-sell pricing,
 * per-key items, shop and user details, share data and appraisals. The model, every nested type
 * declared here, and Imaccount implement Serializable, so an instance can go through Java
 * serialization whole, provided the list contents are serializable too. At the top level only
 * isSelect has a setter; every other value is read as received. AllItemsBean maps a name to a list
 * of values, while ItemsBean carries a key with its own stock, prices and photos.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.pojo.ArrBean;
import java.io.Serializable;
import java.util.List;

public class GoodsDetailModel implements Serializable {
    private String name;
    private String categoryName;
    private String category;
    private double postage;
    /**
     * price is a String here, while ItemsBean prices are doubles, so comparing top-level and
     * per-item prices needs a parse first.
     */
    private String price;
    private int stock;
    /**
     * newComerPrice is an int, whereas minNewComerPrice is a String and ItemsBean.newComerPrice is
     * a double; a fractional value cannot be held here.
     */
    private int newComerPrice;
    private List<String> photoKeys;
    private String description;
    private boolean noReason;
    private String rate;
    private boolean speed;
    /**
     * isSelect is the only top-level field with a setter, so it is the one piece of top-level
     * state code can change after receipt.
     */
    private boolean isSelect;
    private boolean hotPush;
    private String id;
    private List<AssurancesBean> assurances;
    private String minGroupPrice;
    private List<AllItemsBean> allItems;
    private List<ItemsBean> items;
    private boolean newComer;
    private boolean canPayNewComer;
    /**
     * canBuyNum and stock read 0 when absent, which cannot be told apart from a real zero.
     */
    private int canBuyNum;
    private String sql_id;
    private List<GroupGoodBean> groupGoods;
    private PreSellBean preSell;
    private int coupons;
    private GroupGoodsInfor groupGoodsInfor;
    private String minSalePrice;
    private String discount;
    private String discount_consome;
    private String minNewComerPrice;
    private String collectionId;
    private String collectionStatus;
    private boolean selfOperated;
    private String pv;
    private boolean tenMllionMargin;
    /**
     * isSoldOut is a stored flag independent of stock; the class never derives one from the other,
     * so stock 0 with isSoldOut false is possible.
     */
    private boolean isSoldOut;
    private String fansNum;
    private List<String> videoKeys;
    private UserBean user;
    private ShopInfoBean shopInfo;
    private SharedBean shared;
    private AppraisalBean appraisal;
    /**
     * The isPreSell and isGroupGoods flags are kept apart from the preSell and groupGoodsInfor
     * detail objects, and this class does not keep them in step, so a true flag can come with a
     * null detail object.
     */
    private boolean isPreSell;
    private boolean isGroupGoods;

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory() {
        return category;
    }

    public double getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getNewComerPrice() {
        return newComerPrice;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public String getDescription() {
        return description;
    }

    public boolean isNoReason() {
        return noReason;
    }

    public String getRate() {
        return rate;
    }

    public boolean isSpeed() {
        return speed;
    }

    /**
     * The accessor keeps the field's prefix, giving isIsSelect.
     */
    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isHotPush() {
        return hotPush;
    }

    public String getId() {
        return id;
    }

    public List<AssurancesBean> getAssurances() {
        return assurances;
    }

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public List<AllItemsBean> getAllItems() {
        return allItems;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public boolean isNewComer() {
        return newComer;
    }

    public boolean isCanPayNewComer() {
        return canPayNewComer;
    }

    public int getCanBuyNum() {
        return canBuyNum;
    }

    public String getSql_id() {
        return sql_id;
    }

    public List<GroupGoodBean> getGroupGoods() {
        return groupGoods;
    }

    public PreSellBean getPreSell() {
        return preSell;
    }

    public int getCoupons() {
        return coupons;
    }

    public GroupGoodsInfor getGroupGoodsInfor() {
        return groupGoodsInfor;
    }

    public String getMinSalePrice() {
        return minSalePrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_consome() {
        return discount_consome;
    }

    public String getMinNewComerPrice() {
        return minNewComerPrice;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public boolean isSelfOperated() {
        return selfOperated;
    }

    public String getPv() {
        return pv;
    }

    public boolean isTenMllionMargin() {
        return tenMllionMargin;
    }

    public boolean isIsSoldOut() {
        return isSoldOut;
    }

    public String getFansNum() {
        return fansNum;
    }

    public List<String> getVideoKeys() {
        return videoKeys;
    }

    public UserBean getUser() {
        return user;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public SharedBean getShared() {
        return shared;
    }

    public AppraisalBean getAppraisal() {
        return appraisal;
    }

    public boolean isPreSell() {
        return isPreSell;
    }

    public boolean isGroupGoods() {
        return isGroupGoods;
    }

    /**
     * AllItemsBean pairs one name with a list of value strings; both fields have setters, so
     * entries can be built in code as well as received.
     */
    public static class AllItemsBean implements Serializable {
        private String name;
        private List<String> val;
    
        public String getName() {
            return name;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    
        public List<String> getVal() {
            return val;
        }
    
        public void setVal(List<String> val) {
            this.val = val;
        }
    }

    /**
     * key, newComerPrice, stock, price and photosKeys have setters, but groupPrice and salePrice
     * do not, so entries built in code keep those two at 0.0.
     */
    public static class ItemsBean implements Serializable {
        private String key;
        private double newComerPrice;
        private int stock;
        private double price;
        /**
         * This field and its accessor are named photosKeys, while the model uses photoKeys; code
         * that maps between them must use both names.
         */
        private List<String> photosKeys;
        private double groupPrice;
        private double salePrice;
    
        public String getKey() {
            return key;
        }
    
        public void setKey(String key) {
            this.key = key;
        }
    
        public double getNewComerPrice() {
            return newComerPrice;
        }
    
        public void setNewComerPrice(double newComerPrice) {
            this.newComerPrice = newComerPrice;
        }
    
        public int getStock() {
            return stock;
        }
    
        public void setStock(int stock) {
            this.stock = stock;
        }
    
        public double getPrice() {
            return price;
        }
    
        public void setPrice(double price) {
            this.price = price;
        }
    
        public List<String> getPhotosKeys() {
            return photosKeys;
        }
    
        public void setPhotosKeys(List<String> photosKeys) {
            this.photosKeys = photosKeys;
        }
    
        public double getGroupPrice() {
            return groupPrice;
        }
    
        public double getSalePrice() {
            return salePrice;
        }
    }

    /**
     * GroupGoodBean holds a creator profile, a validTime string, an int diffNum and an id;
     * validTime stays text and is never parsed here.
     */
    public static class GroupGoodBean implements Serializable {
        private CreateUserBean createUser;
        private String validTime;
        private int diffNum;
        private String id;
    
        public CreateUserBean getCreateUser() {
            return createUser;
        }
    
        public String getValidTime() {
            return validTime;
        }
    
        public int getDiffNum() {
            return diffNum;
        }
    
        public String getId() {
            return id;
        }

        public static class CreateUserBean implements Serializable {
            private String id;
            private String avatarKey;
            private String nickname;
        
            public String getId() {
                return id;
            }
        
            public String getAvatarKey() {
                return avatarKey;
            }
        
            public String getNickname() {
                return nickname;
            }
        }
    }

    /**
     * PreSellBean pairs a double preSellPrice with an endTime string; the string is not parsed
     * here.
     */
    public static class PreSellBean implements Serializable {
        private double preSellPrice;
        private String endTime;
    
        public double getPreSellPrice() {
            return preSellPrice;
        }
    
        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * GroupGoodsInfor holds an id, an int groupNum and an endTime string, separate from the
     * groupGoods list of GroupGoodBean entries.
     */
    public static class GroupGoodsInfor implements Serializable {
        private String id;
        private int groupNum;
        private String endTime;
    
        public String getId() {
            return id;
        }
    
        public int getGroupNum() {
            return groupNum;
        }
    
        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * AssurancesBean is a read-only pair of name and description held in the assurances list.
     */
    public static class AssurancesBean implements Serializable {
        private String name;
        private String description;
    
        public String getName() {
            return name;
        }
    
        public String getDescription() {
            return description;
        }
    }

    /**
     * PropsBean has the same name and val shape as GoodsDatail.PropBean but is a distinct type, so
     * one cannot be assigned to the other.
     */
    public static class PropsBean implements Serializable {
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
     * UserBean embeds an Imaccount, which is Serializable too, so this part of the graph stays
     * serializable.
     */
    public static class UserBean implements Serializable {
        private String id;
        private Imaccount imAccount;
        private String sellLabel;
        private String avatarKey;
    
        public String getId() {
            return id;
        }
    
        public Imaccount getImAccount() {
            return imAccount;
        }
    
        public String getSellLabel() {
            return sellLabel;
        }
    
        public String getAvatarKey() {
            return avatarKey;
        }
    }

    /**
     * ShopInfoBean mixes types; when absent, postNum reads 0, categoryMargin 0.0 and personal
     * false.
     */
    public static class ShopInfoBean implements Serializable {
        private String id;
        private String name;
        private int postNum;
        private double categoryMargin;
        private boolean personal;
    
        public String getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    
        public int getPostNum() {
            return postNum;
        }
    
        public double getCategoryMargin() {
            return categoryMargin;
        }
    
        public boolean isPersonal() {
            return personal;
        }
    }

    /**
     * Nothing here ties total to arr.size(), so the two can differ.
     */
    public static class AppraisalBean implements Serializable {
        private List<ArrBean> arr;
        private int total;
    
        public List<ArrBean> getArr() {
            return arr;
        }
    
        public int getTotal() {
            return total;
        }
    }
}
