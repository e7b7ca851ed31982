/*
 * Holds a list of GoodsDraftBoxData drafts; the list is null if never set.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GoodsDraftListBean {
    private List<GoodsDraftBoxData> data;

    public List<GoodsDraftBoxData> getData() {
        return data;
    }
}
