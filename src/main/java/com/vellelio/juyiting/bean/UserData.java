/*
 * Aggregates a user's account data in one object: profile, shop info, appraiser and application
 * status, message and order counts, invite and new-user rewards, background images, default
 * address and a server time. Nested beans group these parts. Every field is private with no setter
 * except defaultAddress, which callers can replace in place. Some counts arrive as strings
 * (attenNum, fansNum, bidNum, walletNum) and others as ints, so callers handle both.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.body.AddAdressBean;

public class UserData {
    private AllApplyBean allApply;
    private AllNewsBean allNews;
    private String applyAppraiserStatus;
    private AppraiserBean appraiser;
    private String artist;
    private String attenNum;
    private int auctionGoodsDraftCount;
    private BackgroundImgBean backgroundImg;
    private String bidNum;
    /**
     * categoryMargin and auctionGoodsDraftCount are ints, so they read as 0 when absent, unlike
     * the string counts, which read as null.
     */
    private int categoryMargin;
    private boolean checkToday;
    /**
     * Reuses AddAdressBean from the body package, so an address held here can be passed to code
     * that takes that type without conversion.
     */
    private AddAdressBean defaultAddress;
    private String fansNum;
    private UserData.inviteInfoBean inviteInfo;
    /**
     * newComerShow and checkToday are plain booleans and read as false when absent.
     */
    private boolean newComerShow;
    private NewUserTaskBean newUserTask;
    /**
     * Held as a long; nothing here converts or compares it, so any time arithmetic is done by
     * callers.
     */
    private long nowTime;
    /**
     * Only a boolean is kept here; this object holds no password value.
     */
    private boolean payPassWord;
    /**
     * shopInfo, allApply, user and the other object fields start null and stay null when the
     * payload leaves them out, so any nested getter here may return null.
     */
    private ShopInfoBean shopInfo;
    private UserBean user;
    private String walletNum;

    public UserBean getUser() {
        return user;
    }

    public int getCategoryMargin() {
        return categoryMargin;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public boolean isPayPassWord() {
        return payPassWord;
    }

    public AllApplyBean getAllApply() {
        return allApply;
    }

    public AddAdressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddAdressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public AppraiserBean getAppraiser() {
        return appraiser;
    }

    public AllNewsBean getAllNews() {
        return allNews;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getArtist() {
        return artist;
    }

    public int getAuctionGoodsDraftCount() {
        return auctionGoodsDraftCount;
    }

    public boolean isCheckToday() {
        return checkToday;
    }

    public String getApplyAppraiserStatus() {
        return applyAppraiserStatus;
    }

    public String getAttenNum() {
        return attenNum;
    }

    public String getBidNum() {
        return bidNum;
    }

    public BackgroundImgBean getBackgroundImg() {
        return backgroundImg;
    }

    public boolean isNewComerShow() {
        return newComerShow;
    }

    public NewUserTaskBean getNewUserTask() {
        return newUserTask;
    }

    public UserData.inviteInfoBean getInviteInfo() {
        return inviteInfo;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getWalletNum() {
        return walletNum;
    }

    /**
     * Collects per-area counts as ints for appraisals, certificates, post comments and likes, and
     * system and shop messages, plus buyer and seller order breakdowns; absent keys read as 0.
     */
    public static class AllNewsBean {
        private int appraisalNum;
        private UserData.AllNewsBean.BuyerBean buyer;
        private int certNum;
        private int myAppraisalNum;
        private int postComments;
        private int postLikes;
        private SellerBean seller;
        private int shopMsgNum;
        private int sysMsgNum;

        public UserData.AllNewsBean.BuyerBean getBuyer() {
            return buyer;
        }

        public int getAppraisalNum() {
            return appraisalNum;
        }

        public int getCertNum() {
            return certNum;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public int getMyAppraisalNum() {
            return myAppraisalNum;
        }

        public int getPostComments() {
            return postComments;
        }

        public int getPostLikes() {
            return postLikes;
        }

        public int getSysMsgNum() {
            return sysMsgNum;
        }

        public int getShopMsgNum() {
            return shopMsgNum;
        }

        /**
         * Buyer order counts by stage: count, nopay, waitshipping, waitreceiving and evaluating.
         * Nothing here checks that count equals the sum of the others.
         */
        public static class BuyerBean {
            private int count;
            private int evaluating;
            private int nopay;
            private int waitreceiving;
            private int waitshipping;

            public int getNopay() {
                return nopay;
            }

            public int getWaitshipping() {
                return waitshipping;
            }

            public int getWaitreceiving() {
                return waitreceiving;
            }

            public int getEvaluating() {
                return evaluating;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * Has the same stages as BuyerBean plus refunding. The two are separate types, so code
         * written for one cannot take the other.
         */
        public static class SellerBean {
            private int count;
            private int evaluating;
            private int nopay;
            private int refunding;
            private int waitreceiving;
            private int waitshipping;

            public int getWaitshipping() {
                return waitshipping;
            }

            public int getCount() {
                return count;
            }

            public int getNopay() {
                return nopay;
            }

            public int getWaitreceiving() {
                return waitreceiving;
            }

            public int getRefunding() {
                return refunding;
            }

            public int getEvaluating() {
                return evaluating;
            }
        }
    }

    public static class AppraiserBean {
        private String appraiserId;

        public String getAppraiserId() {
            return appraiserId;
        }
    }

    /**
     * Holds one string each for buyer and seller.
     */
    public static class BackgroundImgBean {
        private String buyer;
        private String seller;

        public String getBuyer() {
            return buyer;
        }

        public String getSeller() {
            return seller;
        }
    }

    /**
     * NewUserTaskBean, Reward1Bean and Reward2Bean have the same two int fields but are distinct
     * types and cannot be assigned to one another.
     */
    public static class NewUserTaskBean {
        private int artCoin;
        private int money;

        public int getMoney() {
            return money;
        }

        public int getArtCoin() {
            return artCoin;
        }
    }

    /**
     * Holds the full user profile: ids, nickname, avatar and avatarKey, phone, buy and sell grades
     * and labels, union ids, IM account, flags and settings. artCoin here is a string, while the
     * reward beans hold artCoin as an int.
     */
    public static class UserBean {
        private String artCoin;
        private String artist;
        private String avatar;
        private String avatarKey;
        /**
         * Grades are ints paired with string labels, and nothing here ties a grade to its label.
         */
        private int buyGrade;
        private String buyLabel;
        private String id;
        /**
         * Uses the same Imaccount type that the shop beans in this package hold.
         */
        private Imaccount imAccount;
        private String nickname;
        private boolean personal;
        private String phone;
        private boolean postAdmin;
        private String qqUnionid;
        private boolean resetPwd;
        private int sellGrade;
        private String sellLabel;
        /**
         * Reuses APPUser.SettingsBean, so settings read here have the same type as those from
         * APPUser.
         */
        private APPUser.SettingsBean settings;
        private String type;
        private boolean vip;
        private String wechatUnionid;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSellGrade() {
            return sellGrade;
        }

        public int getBuyGrade() {
            return buyGrade;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isResetPwd() {
            return resetPwd;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public boolean isPersonal() {
            return personal;
        }

        public String getQqUnionid() {
            return qqUnionid;
        }

        public String getWechatUnionid() {
            return wechatUnionid;
        }

        public String getArtCoin() {
            return artCoin;
        }

        public String getBuyLabel() {
            return buyLabel;
        }

        public String getArtist() {
            return artist;
        }

        public boolean isVip() {
            return vip;
        }

        public String getSellLabel() {
            return sellLabel;
        }

        public boolean isPostAdmin() {
            return postAdmin;
        }

        public APPUser.SettingsBean getSettings() {
            return settings;
        }
    }

    /**
     * Wraps reward1 and reward2, each a separate class with money and artCoin ints; either may be
     * null if the payload omits it.
     */
    public static class inviteInfoBean {
        private Reward1Bean reward1;
        private Reward2Bean reward2;

        public Reward1Bean getReward1() {
            return reward1;
        }

        public Reward2Bean getReward2() {
            return reward2;
        }

        public static class Reward1Bean {
            private int artCoin;
            private int money;

            public int getMoney() {
                return money;
            }

            public int getArtCoin() {
                return artCoin;
            }
        }

        public static class Reward2Bean {
            private int artCoin;
            private int money;

            public int getMoney() {
                return money;
            }

            public int getArtCoin() {
                return artCoin;
            }
        }
    }
}
