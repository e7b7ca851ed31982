/*
 * Wraps one row of a multi-type list: type picks the row kind and each constructor fills only the
 * payload for that kind, a CommunityBean, a list of recommend entries or a list of topic entries.
 * getItemType returns type, so a multi-type adapter from the BaseRecyclerViewAdapterHelper library
 * picks the layout from the value given at construction.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TopicItemBean implements MultiItemEntity {

    private int type;
    private CommunityBean communityItemBean;
    private List<TopicListsData.TopicArrBean> topicArrBeans;
    private List<TopicListsData.RecommendArrBean> recommendArr;

    public List<TopicListsData.RecommendArrBean> getRecommendArr() {
        return recommendArr;
    }

    public void setRecommendArr(List<TopicListsData.RecommendArrBean> recommendArr) {
        this.recommendArr = recommendArr;
    }

    public List<TopicListsData.TopicArrBean> getTopicArrBeans() {
        return topicArrBeans;
    }

    public void setTopicArrBeans(List<TopicListsData.TopicArrBean> topicArrBeans) {
        this.topicArrBeans = topicArrBeans;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommunityBean getCommunityItemBean() {
        return communityItemBean;
    }

    public void setCommunityItemBean(CommunityBean communityItemBean) {
        this.communityItemBean = communityItemBean;
    }

    /**
     * Leaves type at 0 and every payload null until the setters run.
     */
    public TopicItemBean() {
    }

    public TopicItemBean(int type) {
        this.type = type;
    }

    public TopicItemBean(int type, CommunityBean communityItemBean) {
        this.type = type;
        this.communityItemBean = communityItemBean;
    }

    /**
     * The overloads differ after erasure, ArrayList against List; an ArrayList<RecommendArrBean>
     * argument lands here, while an ArrayList<TopicArrBean> does not match this generic type and
     * goes to the List constructor below.
     */
    public TopicItemBean(int type, ArrayList<TopicListsData.RecommendArrBean> listBeanList) {
        this.type = type;
        this.recommendArr = listBeanList;
    }

    public TopicItemBean(int type, List<TopicListsData.TopicArrBean> topicArrBeanList) {
        this.type = type;
        this.topicArrBeans = topicArrBeanList;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
