/*
 * Groups the settings of a mall page: theme images and color, five navigation labels with colors,
 * four activity icons, new-user task and invite rewards, and a list of new-comer goods, plus
 * standalone image, url and visibility values. Each nested type is a flat holder with getters and
 * setters. The outer bean only references these holders, so each of them is null until set.
 * Nothing here validates or converts values; colors, images and urls are all plain Strings.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class MallPreSellBean {

    /**
     * A single image string kept apart from the newComer list; setting one has no effect on the
     * other.
     */
    private String newComerImg;
    /**
     * Because the field name already starts with "is", its getter is isIsVisible and its setter
     * setIsVisible; code that looks up accessors by name must use these forms.
     */
    private boolean isVisible;
    /**
     * Defaults to 0 when never set; the class itself gives no meaning to particular values.
     */
    private int appIconFlag;
    private ThemeImgBean themeImg;
    private NavIconBean navIcon;
    /**
     * The types of newUserTask, inviteInfo and activeIcon are nested classes whose names start
     * with a lowercase letter, so at use sites such as MallPreSellBean.newUserTaskBean they read
     * like fields.
     */
    private newUserTaskBean newUserTask;
    private inviteInfoBean inviteInfo;
    /**
     * Null until setNewComer is called; the getter returns the same list reference, so changes a
     * caller makes to it show up in this bean.
     */
    private List<NewComerBean> newComer;
    private String image;
    private String url;
    private activeIconBean activeIcon;


    public int getAppIconFlag() {
        return appIconFlag;
    }

    public void setAppIconFlag(int appIconFlag) {
        this.appIconFlag = appIconFlag;
    }

    public ThemeImgBean getThemeImg() {
        return themeImg;
    }

    public NavIconBean getNavIcon() {
        return navIcon;
    }

    public void setNavIcon(NavIconBean navIcon) {
        this.navIcon = navIcon;
    }

    public void setThemeImg(ThemeImgBean themeImg) {
        this.themeImg = themeImg;
    }

    public activeIconBean getActiveIcon() {
        return activeIcon;
    }

    public void setActiveIcon(activeIconBean activeIcon) {
        this.activeIcon = activeIcon;
    }

    public String getNewComerImg() {
        return newComerImg;
    }

    public void setNewComerImg(String newComerImg) {
        this.newComerImg = newComerImg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public List<NewComerBean> getNewComer() {
        return newComer;
    }

    public void setNewComer(List<NewComerBean> newComer) {
        this.newComer = newComer;
    }

    public newUserTaskBean getNewUserTask() {
        return newUserTask;
    }

    public void setNewUserTask(newUserTaskBean newUserTask) {
        this.newUserTask = newUserTask;
    }

    public inviteInfoBean getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(inviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    /**
     * Holds title text and image, two backgrounds and a color, all as Strings; color is not parsed
     * here, so a bad color value only fails where it is used.
     */
    public static class ThemeImgBean {

        private String titleText;
        private String titleImg;
        private String smallBackground;
        private String bigBackground;
        private String color;

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public String getSmallBackground() {
            return smallBackground;
        }

        public void setSmallBackground(String smallBackground) {
            this.smallBackground = smallBackground;
        }

        public String getBigBackground() {
            return bigBackground;
        }

        public void setBigBackground(String bigBackground) {
            this.bigBackground = bigBackground;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Keeps four icon strings in fixed named slots rather than a list, so a fifth icon needs a new
     * field with its own getter and setter.
     */
    public static class activeIconBean {
        private String iconOne;
        private String iconTwo;
        private String iconThree;
        private String iconFour;


        public String getIconOne() {
            return iconOne;
        }

        public void setIconOne(String iconOne) {
            this.iconOne = iconOne;
        }

        public String getIconTwo() {
            return iconTwo;
        }

        public void setIconTwo(String iconTwo) {
            this.iconTwo = iconTwo;
        }

        public String getIconThree() {
            return iconThree;
        }

        public void setIconThree(String iconThree) {
            this.iconThree = iconThree;
        }

        public String getIconFour() {
            return iconFour;
        }

        public void setIconFour(String iconFour) {
            this.iconFour = iconFour;
        }
    }

    /**
     * 控制导航名称和颜色
     */
    public static class NavIconBean {
        /**
         * Each of the five slots pairs a label field with a matching color field, for example
         * navTwo with navTwoColor; the pairs are independent, so setting a label leaves its color
         * null until that is set too.
         */
        private String navOne;
        private String navOneColor;
        private String navTwo;
        private String navTwoColor;
        private String navThree;
        private String navThreeColor;
        private String navFour;
        private String navFourColor;
        private String navFive;
        private String navFiveColor;

        public String getNavOne() {
            return navOne;
        }

        public void setNavOne(String navOne) {
            this.navOne = navOne;
        }

        public String getNavOneColor() {
            return navOneColor;
        }

        public void setNavOneColor(String navOneColor) {
            this.navOneColor = navOneColor;
        }

        public String getNavTwo() {
            return navTwo;
        }

        public void setNavTwo(String navTwo) {
            this.navTwo = navTwo;
        }

        public String getNavTwoColor() {
            return navTwoColor;
        }

        public void setNavTwoColor(String navTwoColor) {
            this.navTwoColor = navTwoColor;
        }

        public String getNavThree() {
            return navThree;
        }

        public void setNavThree(String navThree) {
            this.navThree = navThree;
        }

        public String getNavThreeColor() {
            return navThreeColor;
        }

        public void setNavThreeColor(String navThreeColor) {
            this.navThreeColor = navThreeColor;
        }

        public String getNavFour() {
            return navFour;
        }

        public void setNavFour(String navFour) {
            this.navFour = navFour;
        }

        public String getNavFourColor() {
            return navFourColor;
        }

        public void setNavFourColor(String navFourColor) {
            this.navFourColor = navFourColor;
        }

        public String getNavFive() {
            return navFive;
        }

        public void setNavFive(String navFive) {
            this.navFive = navFive;
        }

        public String getNavFiveColor() {
            return navFiveColor;
        }

        public void setNavFiveColor(String navFiveColor) {
            this.navFiveColor = navFiveColor;
        }
    }

    /**
     * money and artCoin are ints that default to 0, so a task reward of 0 looks the same as one
     * never filled in.
     */
    public static class newUserTaskBean {

        private int money;
        private int artCoin;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getArtCoin() {
            return artCoin;
        }

        public void setArtCoin(int artCoin) {
            this.artCoin = artCoin;
        }
    }

    /**
     * reward1 and reward2 use two separate nested types with the same two int fields; because the
     * types differ, a Reward1Bean cannot be passed where a Reward2Bean is expected, even though
     * the data has the same shape.
     */
    public static class inviteInfoBean {

        private Reward1Bean reward1;
        private Reward2Bean reward2;

        public Reward1Bean getReward1() {
            return reward1;
        }

        public void setReward1(Reward1Bean reward1) {
            this.reward1 = reward1;
        }

        public Reward2Bean getReward2() {
            return reward2;
        }

        public void setReward2(Reward2Bean reward2) {
            this.reward2 = reward2;
        }

        public static class Reward1Bean {

            private int money;
            private int artCoin;

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getArtCoin() {
                return artCoin;
            }

            public void setArtCoin(int artCoin) {
                this.artCoin = artCoin;
            }
        }

        public static class Reward2Bean {

            private int money;
            private int artCoin;

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getArtCoin() {
                return artCoin;
            }

            public void setArtCoin(int artCoin) {
                this.artCoin = artCoin;
            }
        }
    }

    /**
     * Holds one new-comer goods entry: id, name, two prices and two photo lists.
     */
    public static class NewComerBean {
        private String id;
        /**
         * price is a double, so sums of prices can carry binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double price;
        private String name;
        /**
         * Held as a double, unlike the String min_new_comer_price in
         * OnePriceGoodsBean.HomeGoodsSearchBean, so a value moved between the two needs
         * conversion.
         */
        private double minNewComerPrice;
        /**
         * Two separate photo lists are kept; the bean does not relate photoKeys to photos, and
         * either one can be null while the other is set.
         */
        private List<String> photoKeys;
        private List<String> photos;

        public double getMinNewComerPrice() {
            return minNewComerPrice;
        }

        public void setMinNewComerPrice(double minNewComerPrice) {
            this.minNewComerPrice = minNewComerPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        public void setPhotoKeys(List<String> photoKeys) {
            this.photoKeys = photoKeys;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
