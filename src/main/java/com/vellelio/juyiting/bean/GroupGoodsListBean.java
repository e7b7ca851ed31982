/*
 * Holds an int diffNum, a validTime string and a members list whose entries carry only an avatar
 * key.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GroupGoodsListBean {
    /**
     * diffNum reads 0 when absent.
     */
    private int diffNum;
    private String validTime;
    private List<GroupGoodsListBean.MembersBean> members;

    public int getDiffNum() {
        return diffNum;
    }

    public String getValidTime() {
        return validTime;
    }

    public List<GroupGoodsListBean.MembersBean> getMembers() {
        return members;
    }

    public static class MembersBean {
        private String avatarKey;
    
        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
