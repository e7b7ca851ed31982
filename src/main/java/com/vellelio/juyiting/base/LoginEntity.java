/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.vellelio.juyiting.base;

public class LoginEntity {
}
