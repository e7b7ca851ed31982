/*
 * Holds one content string, exposed through a getter only.
 */
package com.vellelio.juyiting.bean;

public class PaySuccess {
    private String content;

    public String getContent() {
        return content;
    }
}
