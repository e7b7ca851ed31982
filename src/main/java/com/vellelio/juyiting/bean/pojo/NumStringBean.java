/*
 * Holds an int index paired with a text string; both are set once by the constructor and only read
 * afterwards.
 */
package com.vellelio.juyiting.bean.pojo;

public class NumStringBean {
    private int index;
    private String text;

    public NumStringBean(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
