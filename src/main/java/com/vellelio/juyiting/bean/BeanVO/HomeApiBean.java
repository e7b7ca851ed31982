/*
 * Carries the home screen payload in one serializable object made of three lists: banners,
 * categories and top auctions. Each list is read and written through a plain getter and setter.
 * The field names match the keys of the sample payload in the class comment. Nothing here checks
 * or copies the lists, so a list that was never set stays null.
 */
package com.vellelio.juyiting.bean.BeanVO;

import com.vellelio.juyiting.bean.HomeCategories;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;
import com.vellelio.juyiting.mvp.home.APPBannerData;

import java.io.Serializable;
import java.util.List;

public class HomeApiBean implements Serializable{

    /**
     * banners : [{"uuid":"455e2af8cb7345bc85444f9f7d51a875","name":"华夏国粹1","photo_key":"55","position":1,"text":"华夏国粹1","created_at":"2018-02-06T14:49:58.509+0000","is_auction":false,"auction_uuid":""}]
     * categories : [{"id":7,"uuid":"cc324f379f624d17a0a4b512d62b46a4","parent_id":0,"currency":0,"name":"绒绣编织","is_real":0,"img_type":1},{"id":3,"uuid":"6c65233c2a8542428bce51e2219da421","parent_id":0,"currency":1,"name":"明清古董","is_real":1,"img_type":1},{"id":2,"uuid":"f9011fa767fe40d595fe7fcd1c4334e4","parent_id":0,"currency":1,"name":"珠宝玉石","is_real":1,"img_type":1},{"id":1,"uuid":"7096795ffd144bceac314d76ea338668","parent_id":0,"currency":1,"name":"瓷器精品","is_real":1,"img_type":1},{"id":5,"uuid":"9f46c6f47a5446dd8d7ce12b3996d8bd","parent_id":0,"currency":1,"name":"玉器精品","is_real":1,"img_type":1},{"id":8,"uuid":"e879dfc2163142f9be3d4bb72e471017","parent_id":0,"currency":1,"name":"创新工艺","is_real":0,"img_type":1},{"id":6,"uuid":"54e8766f8bd349c2a92d6433bdb8f31d","parent_id":0,"currency":1,"name":"当代艺术","is_real":0,"img_type":1}]
     * topAuctions : [{"created_at":"2018-02-17T17:34:18.924+0000","cover_key":"7b6ff92b33544a2195abacc128f3b915","description":"我无所畏惧3是。","end_at":"2018-02-18T12:37:00.000+0000","goods_at":"2018-02-18T12:36:00.000+0000","goods_at_num":1,"latest_bid":900000,"name":"拍品1","num":0,"start_price":700000,"type":1,"opening":1}]
     */

    private List<APPBannerData> banners;
    /**
     * Each sample entry for this list carries an id, a uuid, a parent_id, a name and small integer
     * fields such as currency, is_real and img_type.
     */
    private List<HomeCategories> categories;
    /**
     * The field name keeps the camel-case key topAuctions, unlike the snake_case keys inside each
     * entry of the sample.
     */
    private List<HomeFragmentItemBean> topAuctions;

    public List<APPBannerData> getBanners() {
        return banners;
    }

    public void setBanners(List<APPBannerData> banners) {
        this.banners = banners;
    }

    public List<HomeCategories> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeCategories> categories) {
        this.categories = categories;
    }

    /**
     * Returns the stored reference itself, which is null when the list was never set.
     */
    public List<HomeFragmentItemBean> getTopAuctions() {
        return topAuctions;
    }

    public void setTopAuctions(List<HomeFragmentItemBean> topAuctions) {
        this.topAuctions = topAuctions;
    }

}
