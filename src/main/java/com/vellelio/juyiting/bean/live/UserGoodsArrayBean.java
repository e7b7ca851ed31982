/*
 * Serializable model of one goods entry: name, price, discount and newcomer price as strings,
 * photo keys, several flags and a selection number. Snake_case fields sit behind camelCase
 * accessors, and the uuid field is reached only through getGoosdId and setGoosdId.
 */
package com.vellelio.juyiting.bean.live;

import java.io.Serializable;
import java.util.List;

public class UserGoodsArrayBean  implements Serializable{
    private String name;

    /**
     * type, discount, is_can_pay_new_comer and min_new_comer_price have getters but no setters in
     * this class.
     */
    private String type;

    private String discount;

    private boolean is_can_pay_new_comer;

    private String min_new_comer_price;

    private boolean is_new_comer;

    private boolean is_group_goods;

    public String getType() {
        return type;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isCanPayNewComer() {
        return is_can_pay_new_comer;
    }

    public String getMinNewComerPrice() {
        return min_new_comer_price;
    }

    public boolean isNewComer() {
        return is_new_comer;
    }

    public void setNewComer(boolean new_comer) {
        is_new_comer = new_comer;
    }

    public boolean isGroupGoods() {
        return is_group_goods;
    }

    public void setGroupGoods(boolean group_goods) {
        is_group_goods = group_goods;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    private int pv;

    private boolean is_self_operated;

    public boolean isSelfOperated() {
        return is_self_operated;
    }

    public void setSelfOperated(boolean self_operated) {
        is_self_operated = self_operated;
    }

    private boolean isExplain;

    public boolean isExplain() {
        return isExplain;
    }

    public void setExplain(boolean explain) {
        isExplain = explain;
    }

    /**
     * Starts at -1 rather than 0, so an entry never given a number can be told apart from one
     * numbered 0.
     */
    private int selectNumber  = -1;

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }
    private String uuid;

    public String getGoosdId() {
        return uuid;
    }

    public void setGoosdId(String lid) {
        this.uuid = lid;
    }

    /**
     * Price is kept as a String; this class does no numeric parsing, so callers must convert it
     * themselves.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is stored and returned as is, so edits made to it through either accessor show up
     * in this bean.
     */
    public List<String> getPhotoKeys() {
        return photo_keys;
    }

    public void setPhotoKeys(List<String> photoKeys) {
        this.photo_keys = photoKeys;
    }

    private List<String> photo_keys;

}
