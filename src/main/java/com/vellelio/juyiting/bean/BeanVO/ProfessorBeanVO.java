/*
 * Models an appraiser's profile as a user sees it. It holds identity fields, counts of appraisals,
 * fans and good praises, a charge and a send_money amount. Two nested beans carry the expert
 * details and the praise summary, mirroring the expert_details and user_praise_obj objects of the
 * sample. Most accessors read or write one field each.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;

public class ProfessorBeanVO implements Serializable{

    /**
     * is_self : true
     * user : 47ce8205d97f453992316d85afbad31e
     * appraiser : 47ce8205d97f453992316d85afbad31e
     * real_name : 李四
     * avatar_key : a/a/b.png
     * appraise_count : 4
     * is_attention : false
     * charge : 777
     * honorary_name : sdf
     * area : 四川成都
     * fans_num : 9
     * good_praise_num : 9
     * expert_details : {"intro":"sdf4343","speintroduce":"sdfsq35","acaresearch":"sdfvx234","lifestyle":["www.baidu1.com","www.baidu1.com","www.baidu1.com","www.baidu1.com"]}
     * user_praise_obj : {"num":3,"praiseData":[{"user":"22","avatar":"22","nickname":"43"},{"user":"22","avatar":"22","nickname":"43"},{"user":"22","avatar":"22","nickname":"43"}]}
     */

    private boolean is_self;
    private String user;
    private String appraiser;
    private String real_name;
    private String avatar_key;
    private int appraise_count;
    /**
     * Both isAttention and getAttention return this same String value.
     */
    private String attention;
    public String isAttention(){
        return attention;
    }

    /**
     * A double; the sample value 777 fits it, and no rounding or currency handling happens here.
     */
    private double charge;
    private String honorary_name;

    private String area;
    private int fans_num;
    private int good_praise_num;
    /**
     * Reached only through getSendMoney and setSendMoney, which use camel-case names for this
     * snake_case field.
     */
    private double send_money;

    public double getSendMoney() {
        return send_money;
    }

    public void setSendMoney(double send_money) {
        this.send_money = send_money;
    }

    /**
     * Nested bean holding the intro, specialities, research and lifestyle image paths; null until
     * set.
     */
    private ExpertDetailsBean expert_details;
    /**
     * Nested bean with a count and a list of PraiseData entries; null until set.
     */
    private UserPraiseObjBean user_praise_obj;

    /**
     * Reports the is_self flag, which defaults to false.
     */
    public boolean isSelf() {
        return is_self;
    }
    public void setSelf(boolean self) {
        is_self = self;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

    /**
     * The accessor names drop the underscore, so real_name is reached through getRealname and
     * setRealname.
     */
    public String getRealname() {
        return real_name;
    }

    public void setRealname(String realname) {
        this.real_name = realname;
    }

    public String getAvatarKey() {
        return avatar_key;
    }

    public void setAvatarKey(String avatar_key) {
        this.avatar_key = avatar_key;
    }

    public int getAppraiseCount() {
        return appraise_count;
    }

    public void setAppraiseCount(int appraise_count) {
        this.appraise_count = appraise_count;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public String getHonoraryname() {
        return honorary_name;
    }

    public void setHonoraryname(String honoraryname) {
        this.honorary_name = honoraryname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFansNum() {
        return fans_num;
    }

    public void setFansNum(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getGoodPraiseNum() {
        return good_praise_num;
    }

    public void setGoodPraiseNum(int good_praise_num) {
        this.good_praise_num = good_praise_num;
    }

    public ExpertDetailsBean getExpertDetails() {
        return expert_details;
    }

    public void setExpertDetails(ExpertDetailsBean expert_details) {
        this.expert_details = expert_details;
    }

    public UserPraiseObjBean getUserPraiseObj() {
        return user_praise_obj;
    }

    public void setUserPraiseObj(UserPraiseObjBean user_praise_obj) {
        this.user_praise_obj = user_praise_obj;
    }

}
