/*
 * Displays the text of an edit field derived from CleanEditText with one trailing space added when
 * the text is exactly 3 or 8 characters long. Every constructor calls initView, which installs the
 * transformation. The transformation wraps each source in a CharSequence whose length, charAt and
 * subSequence all read from the padded text; the characters themselves are passed through
 * unchanged.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

public class PartitionEditText extends CleanEditText {

    public PartitionEditText(Context context) {
        super(context, null);
        initView(context, null);
    }

    public PartitionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PartitionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        setTransformationMethod(new AsteriskPasswordTransformationMethod());
    }

    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, final View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {

            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            /**
             * Recomputed on every call rather than cached, so the three accessors always agree
             * with the source as it is at that moment. For example, "abc" gives "abc " of length
             * 4, "abcdefgh" gives 9 characters, and "abcd" is returned as is.
             */
            private CharSequence padded() {
                if (mSource.length() == 3) {
                    return mSource + " ";
                } else if (mSource.length() == 8) {
                    return mSource + " ";
                } else {
                    return mSource;
                }
            }

            @Override
            public char charAt(int index) {
                return padded().charAt(index);
            }

            @Override
            public int length() {
                return padded().length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return padded().subSequence(start, end);
            }
        }
    }


}
