/*
 * Holds a single message string exposed through a getter.
 */
package com.vellelio.juyiting.bean;

public class MessageResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
