/*
 * Serializable aggregate for a user centre screen: the user, share data, and three lists of
 * playback entries, history records and shop goods, each behind a plain getter and setter.
 */
package com.vellelio.juyiting.bean.user;

import com.vellelio.juyiting.bean.BeanVO.HistoryRecordBean;
import com.vellelio.juyiting.bean.BeanVO.UserBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户中心
 */
public class UserCenterVO implements Serializable {
    /**
     * This is com.vellelio.juyiting.bean.SharedBean, not the nested SharedBean in UserHomeBean. Every
     * field stays null until set, and the lists are returned as stored.
     */
    private SharedBean shared;
    private UserBean user;
    /**
     * Playback entries are typed as LiveListBean items.
     */
    private List<LiveListBean> backVedioArr;
    /**
     * History records come from the BeanVO package, as does the user.
     */
    private List<HistoryRecordBean> record;
    /**
     * shopArr holds GoodsArrayBean, not the UserGoodsArrayBean of the same live package, so the
     * two item types are not interchangeable here.
     */
    private List<GoodsArrayBean> shopArr;
    public SharedBean getShared() {
        return shared;
    }

    public void setShared(SharedBean shared) {
        this.shared = shared;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<LiveListBean> getBackVedioArr() {
        return backVedioArr;
    }

    public void setBackVedioArr(List<LiveListBean> backVedioArr) {
        this.backVedioArr = backVedioArr;
    }

    public List<HistoryRecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<HistoryRecordBean> record) {
        this.record = record;
    }

    public List<GoodsArrayBean> getShopArr() {
        return shopArr;
    }

    public void setShopArr(List<GoodsArrayBean> shopArr) {
        this.shopArr = shopArr;
    }
}
