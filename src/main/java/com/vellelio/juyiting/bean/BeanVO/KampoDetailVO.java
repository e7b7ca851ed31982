/*
 * Describes one appraisal result as a serializable bean: the trade it belongs to, the asking user,
 * the question, the appraiser's answer with an optional audio path, and the photo keys. Field
 * names follow the snake_case keys of the sample in the class comment. The accessors use other
 * names, so callers must use getTradeid, getResultAt, getResultIntro and getPhotoKeys rather than
 * names built from the keys. Every accessor only reads or writes its own field.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;
import java.util.List;

public class KampoDetailVO implements Serializable{


    /**
     * trade_id : 2b9bdb712f3e4b9fb6d082363f9903c3
     * user_nickname : sad
     * result_at : 2017-08-23T14:49:15.000+0000
     * questions : xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * result : dfksjdfkj;skdjfalsdk;fjkj;lak
     * result_intro : dkf;dksjflkds;lkf;sldkf;dakfdkfj;sldjf;lsdj;fkjsakldjf;lkasd
     * appraiser_nickname : 鉴定师
     * appraiser_avatar :
     * photo_keys : 2017/08/05/180ae92d67d34558a3b6e6fd3ee36c43.jpg,2017/08/05/c3fea96c2653490d8a1e06126fc1d9b9.jpg,2017/08/05/ebb0abb06369457a851d30d1ca2f779a.jpg
     */

    private String trade_id;
    private String user_nickname;
    private String user_avatar;
    private String result_audio;//音频路径 */
    private String user_avatar_key;

    public String getResultAudio() {
        return result_audio;
    }

    public void setResultAudio(String result_audio) {
        this.result_audio = result_audio;
    }

    /**
     * Declared between the methods but behaves like any other field, and it is false until set.
     */
    private boolean is_pay;

    public boolean isPay() {
        return is_pay;
    }

    public void setPay(boolean pay) {
        is_pay = pay;
    }

    public String getTradeid() {
        return trade_id;
    }

    public void setTradeid(String tradeid) {
        this.trade_id = tradeid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * These two accessors use user_avatar_key, not user_avatar; getUser_avatar reads the separate
     * user_avatar field.
     */
    public String getUser_avatarKey() {
        return user_avatar_key;
    }

    public void setUser_avatarKey(String user_avatarKey) {
        this.user_avatar_key = user_avatarKey;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getResultAt() {
        return result_at;
    }

    public void setResultAt(String resultAt) {
        this.result_at = resultAt;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultIntro() {
        return result_intro;
    }

    public void setResultIntro(String resultIntro) {
        this.result_intro = resultIntro;
    }

    public String getAppraiser_nickname() {
        return appraiser_nickname;
    }

    public void setAppraiser_nickname(String appraiser_nickname) {
        this.appraiser_nickname = appraiser_nickname;
    }

    /**
     * Reads appraiser_avatar_key; no field named appraiser_avatar exists here, despite the method
     * name and the sample key.
     */
    public String getAppraiser_avatar() {
        return appraiser_avatar_key;
    }

    public void setAppraiser_avatar(String appraiser_avatar) {
        this.appraiser_avatar_key = appraiser_avatar;
    }

    public List<String> getPhotoKeys() {
        return photo_keys;
    }

    public void setPhotoKeys(List<String> photoKeys) {
        this.photo_keys = photoKeys;
    }

    /**
     * The remaining fields sit after the accessors, which Java allows, and each starts as null.
     */
    private String result_at;
    private String questions;
    private String result;
    private String result_intro;
    private String appraiser_nickname;
    private String appraiser_avatar_key;
    /**
     * Stored and returned by reference, without copying.
     */
    private List<String> photo_keys;

}
