/*
 * Shows a text view whose text is followed by a tappable span, drawn in a chosen color with no
 * underline, and passes taps on that span to the listener given through setOnClickListener.
 * initView reads the span text and color from XML attributes and builds the combined text with
 * SpanUtils. It then sets LinkMovementMethod so the span receives clicks, and adds a touch
 * listener that turns a span-handled release into a cancel. setOnClickListener only stores the
 * listener, so it fires for span taps and not for taps elsewhere on the view.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vellelio.juyiting.R;

/**
 * @desc: 用户协议文本
 */

public class UserAgreementTextView extends AppCompatTextView {

    /** 自定义点击事件 **/
    private View.OnClickListener onClickListener;
    /** 可点击的文本颜色 **/
    private int spanTextColor;

    /**
     * Like the other two constructors, this one calls initView, with no attributes, so the
     * default span color applies.
     */
    public UserAgreementTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public UserAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserAgreementTextView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 属性初始化
     **/
    private void initView(Context context, AttributeSet attrs) {

        // 设置可以点击
        setClickable(true);
        // Attributes are read by styleable index 1 and 2 rather than by generated constant, so the
        // order of attributes in the UserAgreementTextView styleable declaration must stay as it
        // is.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.UserAgreementTextView);
        // 获取可点击的文本
        String spanText = a.getString(1);
        // 获取可点击文本的颜色，未设置时为蓝色
        spanTextColor = a.getColor(2, Color.BLUE);
        a.recycle();
        // Null is replaced with an empty string before appending, so the clickable span then
        // covers zero characters.
        if (spanText == null)
            spanText = "";

        // 构造span内容
        setText(new SpanUtils().append(getText()).append(spanText).setClickSpan(new NoLineClickSpan(spanTextColor) {
            @Override
            public void onClick(View widget) {
                // The callback receives this whole view rather than the clicked widget, and does
                // nothing while no listener is stored.
                if (UserAgreementTextView.this.onClickListener != null) {
                    UserAgreementTextView.this.onClickListener.onClick(UserAgreementTextView.this);
                }
            }
        }).create());
        // 需要设置这个才会执行点击事件
        setMovementMethod(LinkMovementMethod.getInstance());
        // 设置点击的背景色为透明
        setHighlightColor(getResources().getColor(android.R.color.transparent));

        // On a release that the movement method handles, which is a span tap, the action is
        // rewritten to cancel. The TextView's own onTouchEvent then sees a cancel and does not
        // also run a view click.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    MovementMethod touchType = tv.getMovementMethod();

                    if (touchType != null && tv.getText() instanceof Spannable) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (touchType.onTouchEvent(tv, (Spannable) tv.getText(), event)) {
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        }
                    }
                }
                // Returning false lets the event, possibly rewritten, continue to the view's own
                // touch handling.
                return false;
            }
        });
    }

    /**
     * 设置点击事件
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // super is not called, so a later call replaces the listener and null clears it. Span
        // callbacks read this field at click time, so it can be set before or after the text is
        // built.
        this.onClickListener = l;
    }

    /**
     * 设置可点击的文本
     **/
    public void setSpanText(String spanText) {
        // 构造span内容
        setText(new SpanUtils().append(getText()).append(spanText).setClickSpan(new NoLineClickSpan(spanTextColor) {
            // getText() already holds any earlier span, so each call appends another clickable
            // span after the current text instead of replacing it. Every span uses the color read
            // at construction.
            @Override
            public void onClick(View widget) {
                if (UserAgreementTextView.this.onClickListener != null) {
                    UserAgreementTextView.this.onClickListener.onClick(UserAgreementTextView.this);
                }
            }
        }).create());
    }

    /**
     * 继承ClickableSpan的自定义类，去掉下划线
     */
    private abstract class NoLineClickSpan extends ClickableSpan {

        /**
         * The only constructor always overwrites the -1 default with the color passed in.
         */
        private int color = -1;

        public NoLineClickSpan(int color) {
            this.color = color;
        }

        /**
         * 点击超链接文字回调
         */
        @Override
        public abstract void onClick(View widget);

        /**
         * 更改文本样式
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the link styling of ClickableSpan, so the span keeps only the given color,
            // with no underline or shadow.
            ds.setColor(color);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
