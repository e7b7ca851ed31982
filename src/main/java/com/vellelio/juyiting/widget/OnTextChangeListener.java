/*
 * Callback that receives the changed text as a CharSequence.
 */
package com.vellelio.juyiting.widget;

public interface OnTextChangeListener {
    void change(CharSequence s);
}
