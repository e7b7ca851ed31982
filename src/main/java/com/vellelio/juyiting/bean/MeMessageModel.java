/*
 * Holds a list of MessageBean objects with a getter and no setter.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.bean.pojo.MessageBean;

import java.util.List;

public class MeMessageModel {
    private List<MessageBean> objects;

    public List<MessageBean> getObjects() {
        return objects;
    }
}
