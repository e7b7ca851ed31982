/*
 * Read-only praise entry: commenter id, avatar and nickname, text, star rating and creation time.
 * It is Serializable and holds only Strings and an int.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;

public class PraiseData implements Serializable {
    private String avatar;
    private String content;
    private String createdAt;
    private String nickname;
    /**
     * Defaults to 0 when absent.
     */
    private int star;
    private String userid;

    public String getUserid() {
        return userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getStar() {
        return star;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
