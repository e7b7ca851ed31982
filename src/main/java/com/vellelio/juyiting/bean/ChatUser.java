/*
 * Extends User without adding or overriding any field or method.
 */
package com.vellelio.juyiting.bean;

public class ChatUser extends User {
}
