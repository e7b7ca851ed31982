/*
 * Receives a stepper view's new value after each tap changes it.
 */
package com.vellelio.juyiting.widget;

public interface SubAddCallback {
    void numUpdate(int num);
}
