/*
 * Wraps a list of PostMessageBean entries; getObjects returns null when no list was set.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.pojo.PostMessageBean;

import java.util.List;

public class PostMessageModel {
    private List<PostMessageBean> objects;

    public List<PostMessageBean> getObjects() {
        return objects;
    }
}
