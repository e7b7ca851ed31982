/*
 * A String and a boolean flag behind getters only; the flag defaults to false.
 */
package com.vellelio.juyiting.bean;

public class AmountBean {
    private String data;
    private boolean status;

    public String getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
