/*
 * Carries an accid fixed at construction plus a settable lvsId that has no getter.
 */
package com.vellelio.juyiting.bean;

public class KictOutBean {
    private String lvsId;
    private String accid;

    public KictOutBean(String accid) {
        this.accid = accid;
    }

    public void setLvsId(String lvsId) {
        this.lvsId = lvsId;
    }

    public String getAccid() {
        return accid;
    }
}
