/*
 * Read-only holder of a single bank name String.
 */
package com.vellelio.juyiting.bean;

public class BankCodeBean {
    private String name;

    public String getName() {
        return name;
    }
}
