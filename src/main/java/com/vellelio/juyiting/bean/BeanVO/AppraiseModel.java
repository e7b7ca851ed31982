/*
 * Wraps an answer whose data field is a read-only list of AppraiseBean.
 */
package com.vellelio.juyiting.bean.BeanVO;

import com.vellelio.juyiting.bean.pojo.AppraiseBean;

import java.util.List;

public class AppraiseModel {
    private List<AppraiseBean> data;

    public List<AppraiseBean> getData() {
        return data;
    }
}
