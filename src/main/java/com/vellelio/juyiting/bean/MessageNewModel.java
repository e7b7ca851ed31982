/*
 * Holds an avatar key and an int count, read through getters only.
 */
package com.vellelio.juyiting.bean;

public class MessageNewModel {
    private String avatarKey;
    private int count;

    public int getCount() {
        return count;
    }

    public String getAvatarKey() {
        return avatarKey;
    }
}
