/*
 * Shows a leading styled, clickable segment followed by plain text, both built with SpanUtils. A
 * tap on a span either reaches the registered click listener or navigates through ARouter to a
 * post or topic detail page. The segment's text, bold style and color come from XML attributes at
 * construction, and the setSpanText, setTopicText and setSpanTextWithImg calls replace the whole
 * text later. setSpanText stores its parts in fields that onDraw reads: when the layout exceeds
 * maxLines, onDraw trims the plain part to end in "..." and rebuilds the text through setMaxText.
 * The listener given to setOnClickListener is reached only through span taps.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.vellelio.juyiting.R;

public class TopicTextView extends AppCompatTextView {


    /**
     * These are the parts that setSpanText stores for onDraw's truncation. setTopicText clears
     * normalText, which turns truncation off.
     */
    private String spanText;
    private String span2Text;
    private String normalText;
    /**
     * initView reads this again after the XML attributes apply. Every constructor replaces this
     * first read that way.
     */
    private int maxLines = getMaxLines();

    private Drawable drawable;

    /**
     * Read when a span is tapped, not when it is built, so setPostId may run before or after
     * setSpanText.
     */
    private String mPostId;
    private int mPosition;
    private boolean spanIsBold;

    /**
     * The clickable-segment spans call this, passing this view.
     */
    private View.OnClickListener onClickListener;
    private int spanTextColor;
    /**
     * Built once in initView from the XML text; the setters build their own local builders.
     */
    SpannableStringBuilder spannableStringBuilder;

    public TopicTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public TopicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TopicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setClickable(true);

        // Reads three values from the UserAgreementTextView styleable: the segment text, which
        // becomes empty if absent, its color (blue by default) and whether it is bold (false by
        // default).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserAgreementTextView);
        String text = typedArray.getString(R.styleable.UserAgreementTextView_topic_text);
        spanTextColor = typedArray.getColor(R.styleable.UserAgreementTextView_topic_text_color, Color.BLUE);
        spanIsBold = typedArray.getBoolean(R.styleable.UserAgreementTextView_span_isbold, false);
        typedArray.recycle();
        setTextIsSelectable(true);
        maxLines = getMaxLines();
        if (text == null) {
            text = "";
        }
        // A drawable with no bounds has zero size, so the bounds are set to its minimum size
        // before setSpanTextWithImg puts it in an image span.
        drawable = context.getDrawable(R.mipmap.icon_img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The attribute text becomes the styled clickable segment. The text already set from XML,
        // read through getText, follows in a normal style with no click.
        spannableStringBuilder = new SpanUtils()
                .append(text)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(getText())
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .create();

        setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent, so a tapped span shows no highlight background.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        // On ACTION_UP, if the movement method handles the tap (which runs the span's onClick
        // here), the event becomes ACTION_CANCEL. Returning false still passes the event on, so
        // the view's own touch handling sees a cancel instead of a release.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof TextView) {
                    TextView widget = (TextView) v;
                    MovementMethod movementMethod = widget.getMovementMethod();
                    if (movementMethod != null && widget.getText() instanceof Spannable) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (movementMethod.onTouchEvent(widget, (Spannable) widget.getText(), event)) {
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Runs only when the laid-out text has more lines than maxLines. The rebuilt text is
        // checked again on a later draw, against the already shortened normalText.
        if (getLayout().getLineCount() > maxLines) {
            //行尾下标
            int lastCharShown = getLayout().getLineVisibleEnd(maxLines - 1);
            // Needs a stored span part and a non-empty plain part. Text from setTopicText, where
            // normalText is null, is never trimmed, and neither is text whose plain part has
            // already been cut to empty.
            if (spanText != null && !TextUtils.isEmpty(normalText)) {
                if (span2Text != null) {
                    int length = normalText.length();
                    length += spanText.length();
                    length += span2Text.length();
                    // This is the room left for the plain part once both span parts are counted.
                    // Example: spanText of 5 and span2Text of 4 with lastCharShown 40 give
                    // normalEnd 31, so the plain part keeps 28 characters plus "..." for a total
                    // of 40.
                    int normalEnd = lastCharShown - spanText.length() - span2Text.length();
                    if (length >= lastCharShown) {
                        // With less than 3 characters of room, the plain part is dropped rather
                        // than shown as a bare ellipsis. The field itself is overwritten, so the
                        // full plain text is gone until setSpanText runs again.
                        normalText = normalEnd >= 3 ? normalText.substring(0, normalEnd - 3) + "..." : "";
                        setMaxText(spanText, span2Text, normalText);
                    }
                } else {
                    int length = normalText.length();
                    length += spanText.length();
                    // Example: spanText of 7 with lastCharShown 40 gives normalEnd 33, so 30 plain
                    // characters plus "..." fill exactly 40.
                    int normalEnd = lastCharShown - spanText.length();
                    if (length >= lastCharShown) {
                        normalText = normalEnd >= 3 ? normalText.substring(0, normalEnd - 3) + "..." : "";
                        setMaxText(spanText, normalText);
                    }
                }

            }
        }
        super.onDraw(canvas);
    }

    /**
     * Does not call super, so the view itself never holds this listener; only the spans invoke it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
    }

    public void setPostId(String postId, int position) {
        mPostId = postId;
        mPosition = position;
    }

    /**
     * Builds the same text as the two-argument setSpanText but leaves the stored fields alone, so
     * a later onDraw works from the already trimmed normalText. The plain part opens the post
     * detail page, and only when a post id is set.
     */
    private void setMaxText(String text1, String text2) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(text1)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(text2)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.text_333333)) {
                    @Override
                    public void onClick(View widget) {
                        if (TextUtils.isEmpty(mPostId)) return;

                        ARouter.getInstance().build("/visitor/post_detail_new")
                                .withString("id",mPostId)
                                .withInt("position",mPosition)
                                .navigation();
                    }
                })
                .create();
        setText(spannableStringBuilder);
    }

    /**
     * Three-part form: the first part is only styled, the second is styled and clickable, and the
     * plain third part has no click. Unlike the two-part form, it opens no post detail page.
     */
    private void setMaxText(String text1, String text2, String text3) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(text1)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .append(text2)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(text3)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .create();
        setTextIsSelectable(true);
        setText(spannableStringBuilder);
    }

    /**
     * Clears span2Text so onDraw takes its two-part branch. invalidate then schedules a draw, so
     * the line count gets checked.
     */
    public void setSpanText(String text1, String text2) {
        spanText = text1;
        span2Text = null;
        normalText = text2;
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(text1)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(text2)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.text_333333)) {
                    @Override
                    public void onClick(View widget) {
                        if (TextUtils.isEmpty(mPostId)) return;

                        ARouter.getInstance().build("/visitor/post_detail_new")
                                .withString("id",mPostId)
                                .withInt("position", mPosition)
                                .navigation();
                    }
                })
                .create();
        setText(spannableStringBuilder);
        setTextIsSelectable(true);
        invalidate();
    }

    public void setSpanTextWithImg(String spanText, String normalText) {
        // The image span goes on the two-space lead-in before the clickable segment. The stored
        // parts are left as they were, so onDraw's truncation still uses whatever setSpanText last
        // stored.
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);

        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("  ")
                .setSpans(imageSpan, 0, 1, 0)
                .append(spanText)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(normalText)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .create();
        setText(spannableStringBuilder);
    }


    /**
     * Stores all three parts, so onDraw takes its three-part branch.
     */
    public void setSpanText(String text1, String text2, String text3) {
        spanText = text1;
        span2Text = text2;
        normalText = text3;

        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(text1)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .append(text2)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(text3)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .create();
        setText(spannableStringBuilder);
    }


    /**
     * Clearing normalText turns onDraw's truncation off for this text. The plain part opens the
     * topic detail page with topicId, and does nothing when topicId is empty.
     */
    public void setTopicText(String topicText, String text2, String topicId) {
        normalText = null;
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(topicText)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickListener != null)
                            onClickListener.onClick(TopicTextView.this);
                    }
                })
                .append(text2)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.text_333333)) {
                    @Override
                    public void onClick(View widget) {
                        if (TextUtils.isEmpty(topicId)) return;
                        ARouter.getInstance().build("/visitor/topic_detail")
                                .withString("id", topicId)
                                .navigation();
                    }
                })
                .create();
        setText(spannableStringBuilder);
        invalidate();
    }

    /**
     * Abstract, so each use supplies onClick. It paints the span in the given color with no
     * underline or shadow, instead of the default ClickableSpan look.
     */
    private abstract class NoLineClickSpan extends ClickableSpan {
        /**
         * The constructor always replaces this white default.
         */
        private int color = Color.WHITE;

        public NoLineClickSpan(int textColor) {
            this.color = textColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }


}
