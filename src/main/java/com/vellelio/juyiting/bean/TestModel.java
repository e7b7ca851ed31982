/*
 * Declares an empty class; instances hold no state and offer only Object's methods.
 */
package com.vellelio.juyiting.bean;

public class TestModel {
}
