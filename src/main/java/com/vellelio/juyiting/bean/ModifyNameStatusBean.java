/*
 * Wraps a DataBean with one modifyName string, read as getData().getModifyName(); data may be
 * null.
 */
package com.vellelio.juyiting.bean;

public class ModifyNameStatusBean {
    private ModifyNameStatusBean.DataBean data;

    public ModifyNameStatusBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String modifyName;

        public String getModifyName() {
            return modifyName;
        }
    }
}
