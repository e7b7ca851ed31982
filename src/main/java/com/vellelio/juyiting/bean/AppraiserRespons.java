/*
 * Models one page of appraiser results: pageIndex and hasNext describe the page, and objects holds
 * the appraisers, each with areas, a charge, a count and a nested user profile. Only
 * Appraiser.check has a setter. Every other field has no public way in, so it stays at its Java
 * default (null, 0 or false) unless filled by reflection.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AppraiserRespons {
    private int pageIndex;
    private List<Appraiser> objects;
    /**
     * Defaults to false when never set, which reads as no further page.
     */
    private boolean hasNext;

    public int getPageIndex() {
        return pageIndex;
    }

    public List<Appraiser> getObjects() {
        return objects;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class Appraiser {
        private List<AppraiserRespons.Appraiser.AreaBean> area;
        /**
         * Held as a float, so fractional charges carry binary rounding; appraiseCount, by
         * contrast, is a String.
         */
        private float charge;
        private String appraiseCount;
        /**
         * The one mutable field of Appraiser: it starts false, and callers flip it through
         * setCheck on an object that is already built.
         */
        private boolean check;
        private String id;
        private UserBean user;
    
        public List<AppraiserRespons.Appraiser.AreaBean> getArea() {
            return area;
        }
    
        public float getCharge() {
            return charge;
        }
    
        public String getAppraiseCount() {
            return appraiseCount;
        }
    
        public boolean isCheck() {
            return check;
        }
    
        public void setCheck(boolean check) {
            this.check = check;
        }
    
        public String getId() {
            return id;
        }
    
        public UserBean getUser() {
            return user;
        }

        public static class AreaBean {
            private String name;
        
            public String getName() {
                return name;
            }
        }

        public static class UserBean {
            private String nickname;
            private String avatar;
            private String intro;
        
            public String getNickname() {
                return nickname;
            }
        
            public String getAvatar() {
                return avatar;
            }
        
            public String getIntro() {
                return intro;
            }
        }
    }
}
