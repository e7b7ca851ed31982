/*
 * Read-only shop cover and intro text, both Strings.
 */
package com.vellelio.juyiting.bean.BeanVO;

public class ShopBean {
    private String cover;
    private String intro;

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }
}
