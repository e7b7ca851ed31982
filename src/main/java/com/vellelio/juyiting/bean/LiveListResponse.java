/*
 * Declares an empty class with no fields or methods.
 */
package com.vellelio.juyiting.bean;

public class LiveListResponse {
}
