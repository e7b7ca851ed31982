/*
 * Models the home configuration reply: an envelope of integer code, message and a DataBean, whose
 * nested static types hold active icons, home icon slots, navigation icons, theme images, banners,
 * invite rewards and newcomer goods. Every type is a plain holder whose getters and setters pass
 * values through unchanged, and any reference never set stays null, so a reader must null-check
 * each level from data down to each nested bean and list. getMessage and setMessage work on the
 * field msg, so a mapper that matches by field name looks for msg, not message.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.mvp.home.APPBannerData;

import java.util.List;

public class HomeConfigBean {

    /**
     * code is an int that defaults to 0 when absent; nothing here interprets its value.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * setData replaces the whole DataBean; fields of the old one are not merged into the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    /**
     * DataBean and every type nested in it are static, so each can be created without an enclosing
     * instance, which reflective mappers such as Gson need to build them.
     */
    public static class DataBean {

        /**
         * Each nested bean field below is null until set; getters hand back the same object, so
         * edits through it change this DataBean.
         */
        private ActiveIconBean active_icon;

        private HomeIconBean home_icon;

        private NavIconBean nav_icon;

        private ThemeImgBean theme_img;

        /**
         * banners reuses APPBannerData from the mvp.home package, so a change to that class
         * changes how this list is filled.
         */
        private List<APPBannerData> banners;

        /**
         * app_icon_flag is a plain int defaulting to 0; this class attaches no meaning to its
         * values.
         */
        private int app_icon_flag;
        private String new_comer_img;

        private InviteInfoBean invite_info;

        /**
         * new_comer_goods is null, not empty, when never set, so check it before iterating or
         * reading its size.
         */
        private List<NewComerGoodsBean> new_comer_goods;

        public List<APPBannerData> getBanners() {
            return banners;
        }

        /**
         * setBanners stores the list given, not a copy, so later edits to that list by the caller
         * show through getBanners.
         */
        public void setBanners(List<APPBannerData> banners) {
            this.banners = banners;
        }

        /**
         * Accessors use camel case over snake_case fields, so a mapper keyed by field name expects
         * app_icon_flag, new_comer_img and the other underscored keys.
         */
        public int getAppIconFlag() {
            return app_icon_flag;
        }

        public void setAppIconFlag(int app_icon_flag) {
            this.app_icon_flag = app_icon_flag;
        }

        public String getNewComerImg() {
            return new_comer_img;
        }

        public void setNewComerImg(String new_comer_img) {
            this.new_comer_img = new_comer_img;
        }

        public ActiveIconBean getActiveIcon() {
            return active_icon;
        }

        public void setActiveIcon(ActiveIconBean active_icon) {
            this.active_icon = active_icon;
        }

        public NavIconBean getNavIcon() {
            return nav_icon;
        }

        public void setNavIcon(NavIconBean nav_icon) {
            this.nav_icon = nav_icon;
        }

        public HomeIconBean getHomeIcon() {
            return home_icon;
        }

        public void setHomeIcon(HomeIconBean home_icon) {
            this.home_icon = home_icon;
        }

        public ThemeImgBean getThemeImg() {
            return theme_img;
        }

        public void setThemeImg(ThemeImgBean theme_img) {
            this.theme_img = theme_img;
        }

        public InviteInfoBean getInviteInfo() {
            return invite_info;
        }

        public void setInviteInfo(InviteInfoBean invite_info) {
            this.invite_info = invite_info;
        }

        public List<NewComerGoodsBean> getNewComerGoods() {
            return new_comer_goods;
        }

        public void setNewComerGoods(List<NewComerGoodsBean> new_comer_goods) {
            this.new_comer_goods = new_comer_goods;
        }

        /**
         * Four independent String slots, iconOne to iconFour; each may be null on its own, and
         * nothing orders or counts them.
         */
        public static class ActiveIconBean {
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
         * color and colorSelect are kept as Strings, so turning them into colors, and choosing
         * which one applies, is left to the caller.
         */
        public static class NavIconBean {
            private String color;
            private String colorSelect;

            /**
             * data keeps NavDataBean entries in the order they were set or deserialized, and is
             * null until set.
             */
            private List<NavDataBean> data;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getColorSelect() {
                return colorSelect;
            }

            public void setColorSelect(String colorSelect) {
                this.colorSelect = colorSelect;
            }

            public List<NavDataBean> getData() {
                return data;
            }

            public void setData(List<NavDataBean> data) {
                this.data = data;
            }

            /**
             * Pairs nav and navSelect strings with navText; all three are independent and any may
             * be null.
             */
            public static class NavDataBean {
                private String nav;
                private String navSelect;
                private String navText;

                public String getNav() {
                    return nav;
                }

                public void setNav(String nav) {
                    this.nav = nav;
                }

                public String getNavSelect() {
                    return navSelect;
                }

                public void setNavSelect(String navSelect) {
                    this.navSelect = navSelect;
                }

                public String getNavText() {
                    return navText;
                }

                public void setNavText(String navText) {
                    this.navText = navText;
                }
            }
        }

        /**
         * Five fixed slots, each a triple of homeIconX, homeIconXText and homeIconXColor, so the
         * second slot reads homeIconTwo, homeIconTwoText and homeIconTwoColor; a sixth slot would
         * need three new fields and their accessors, since there is no list.
         */
        public static class HomeIconBean {
            private String homeIconOne;
            private String homeIconOneText;
            /**
             * Color fields are Strings, so parsing and checking them falls to whoever reads them.
             */
            private String homeIconOneColor;
            private String homeIconTwo;
            private String homeIconTwoText;
            private String homeIconTwoColor;
            private String homeIconThree;
            private String homeIconThreeText;
            private String homeIconThreeColor;
            private String homeIconFour;
            private String homeIconFourText;
            private String homeIconFourColor;
            private String homeIconFive;
            private String homeIconFiveText;
            private String homeIconFiveColor;

            public String getHomeIconOne() {
                return homeIconOne;
            }

            public void setHomeIconOne(String homeIconOne) {
                this.homeIconOne = homeIconOne;
            }

            public String getHomeIconOneText() {
                return homeIconOneText;
            }

            public void setHomeIconOneText(String homeIconOneText) {
                this.homeIconOneText = homeIconOneText;
            }

            public String getHomeIconOneColor() {
                return homeIconOneColor;
            }

            public void setHomeIconOneColor(String homeIconOneColor) {
                this.homeIconOneColor = homeIconOneColor;
            }

            public String getHomeIconTwo() {
                return homeIconTwo;
            }

            public void setHomeIconTwo(String homeIconTwo) {
                this.homeIconTwo = homeIconTwo;
            }

            public String getHomeIconTwoText() {
                return homeIconTwoText;
            }

            public void setHomeIconTwoText(String homeIconTwoText) {
                this.homeIconTwoText = homeIconTwoText;
            }

            public String getHomeIconTwoColor() {
                return homeIconTwoColor;
            }

            public void setHomeIconTwoColor(String homeIconTwoColor) {
                this.homeIconTwoColor = homeIconTwoColor;
            }

            public String getHomeIconThree() {
                return homeIconThree;
            }

            public void setHomeIconThree(String homeIconThree) {
                this.homeIconThree = homeIconThree;
            }

            public String getHomeIconThreeText() {
                return homeIconThreeText;
            }

            public void setHomeIconThreeText(String homeIconThreeText) {
                this.homeIconThreeText = homeIconThreeText;
            }

            public String getHomeIconThreeColor() {
                return homeIconThreeColor;
            }

            public void setHomeIconThreeColor(String homeIconThreeColor) {
                this.homeIconThreeColor = homeIconThreeColor;
            }

            public String getHomeIconFour() {
                return homeIconFour;
            }

            public void setHomeIconFour(String homeIconFour) {
                this.homeIconFour = homeIconFour;
            }

            public String getHomeIconFourText() {
                return homeIconFourText;
            }

            public void setHomeIconFourText(String homeIconFourText) {
                this.homeIconFourText = homeIconFourText;
            }

            public String getHomeIconFourColor() {
                return homeIconFourColor;
            }

            public void setHomeIconFourColor(String homeIconFourColor) {
                this.homeIconFourColor = homeIconFourColor;
            }

            public String getHomeIconFive() {
                return homeIconFive;
            }

            public void setHomeIconFive(String homeIconFive) {
                this.homeIconFive = homeIconFive;
            }

            public String getHomeIconFiveText() {
                return homeIconFiveText;
            }

            public void setHomeIconFiveText(String homeIconFiveText) {
                this.homeIconFiveText = homeIconFiveText;
            }

            public String getHomeIconFiveColor() {
                return homeIconFiveColor;
            }

            public void setHomeIconFiveColor(String homeIconFiveColor) {
                this.homeIconFiveColor = homeIconFiveColor;
            }
        }

        /**
         * Keeps title text, title image, small and big background and a color as five independent
         * Strings, none of them required.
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

            /**
             * This color is separate from NavIconBean's color; nothing keeps the two in step.
             */
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Holds two reward tiers as distinct classes with identical fields; because they are
         * separate types, a Reward1Bean cannot be assigned to reward2 or the reverse.
         */
        public static class InviteInfoBean {

            private Reward1Bean reward1;
            private Reward2Bean reward2;

            /**
             * getReward1 and getReward2 return null independently, so one tier can be present
             * while the other is missing.
             */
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
                /**
                 * money and artCoin are ints, so amounts are whole numbers and default to 0 when
                 * absent.
                 */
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
                /**
                 * Same fields and defaults as Reward1Bean; a change to one class is not carried
                 * over to the other.
                 */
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
         * Holds one newcomer goods entry; discount has a getter and no setter, so only a
         * reflective mapper or code inside this class can fill it.
         */
        public static class NewComerGoodsBean {
            private String uuid;
            private String name;
            private String discount;
            /**
             * price and min_new_comer_price are separate doubles; nothing here ties one to the
             * other or checks that either is positive.
             */
            private double price;
            private double min_new_comer_price;
            /**
             * photo_keys and photos are two independent lists; nothing keeps their sizes or orders
             * in step.
             */
            private List<String> photo_keys;
            private List<String> photos;

            public String getDiscount() {
                return discount;
            }

            public double getMinNewComerPrice() {
                return min_new_comer_price;
            }

            public void setMinNewComerPrice(double min_new_comer_price) {
                this.min_new_comer_price = min_new_comer_price;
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

            /**
             * getId and setId work on uuid, so a mapper matching by field name expects the key
             * uuid rather than id.
             */
            public String getId() {
                return uuid;
            }

            public void setId(String uuid) {
                this.uuid = uuid;
            }

            public List<String> getPhotoKeys() {
                return photo_keys;
            }

            public void setPhotoKeys(List<String> photo_keys) {
                this.photo_keys = photo_keys;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public void setPhotos(List<String> photos) {
                this.photos = photos;
            }
        }

        /**
         * Has the same money and artCoin ints as the reward classes and, like them, defaults both
         * to 0.
         */
        public static class NewUserTaskBean {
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
}
