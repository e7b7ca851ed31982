/*
 * Bundles start, end and valid times, a limit, a member count, a goods reference and
 * CreateItemBean items, all set once by the constructor with no accessors.
 */
package com.vellelio.juyiting.bean;

public class GroupGoods {
    private String startTime;
    private String endTime;
    private String validTime;
    private String numLimit;
    private int memberNum;
    private String  goods;
    private CreateItemBean[] items;

    public GroupGoods(String startTime, String endTime, String validTime, String numLimit,
                      int memberNum, String goods, CreateItemBean[] items) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.validTime = validTime;
        this.numLimit = numLimit;
        this.memberNum = memberNum;
        this.goods = goods;
        // items keeps the caller's array itself, so later changes to that array show here.
        this.items = items;
    }
}
