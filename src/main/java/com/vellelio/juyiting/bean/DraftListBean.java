/*
 * Holds a list of DraftBean entries; the list stays null if never set.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class DraftListBean {
    private List<DraftBean> data;

    public List<DraftBean> getData() {
        return data;
    }
}
