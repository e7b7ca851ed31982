/*
 * Builds chat-style message lines inside a TextView from styled spans: a coloured, optionally bold
 * name followed by content text, sometimes preceded by one or two level or host icons drawn
 * through CenterAlignImageSpan. Each public setter assembles a SpannableStringBuilder with
 * SpanUtils, attaches NoLineClickSpan instances that set colour and handle taps, then replaces the
 * whole text; some setters also change background and padding. Taps reach callers only through the
 * spans: setOnClickListener just stores the listener, and most spans forward it this view.
 * initView installs LinkMovementMethod and reads spanTextColor and spanIsBold, so span taps and
 * the attribute-driven name style depend on it having run.
 */
package com.vellelio.juyiting.widget.imtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.utils.LevelResUtils;
import com.vellelio.juyiting.widget.CenterAlignImageSpan;

public class IMTextView extends AppCompatTextView {

    private Drawable drawable;
    private float imageSize;
    private int maxLines = getMaxLines();
    private Context context;
    /**
     * Colour of the name span in setSpanText and the level-icon setSpanTextWithImg, read from
     * styleable index 2 with R.color.color_FFDE00 as the default.
     */
    private int spanTextColor;
    /**
     * Chooses Typeface.BOLD over NORMAL for the name span; read from styleable index 1 and false
     * when the attribute is absent.
     */
    private boolean spanIsBold;

    /**
     * Only stores the context: initView is not run, so spanTextColor stays 0, spanIsBold stays
     * false and no LinkMovementMethod is installed.
     */
    public IMTextView(Context context) {
        super(context);
        this.context = context;
    }

    public IMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setClickable(true);
        this.context = context;
        // The TypedArray is read by index into R.styleable.IMTextView and must be recycled once
        // the values are copied out.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IMTextView);
        ta.getString(0);
        spanTextColor = ta.getColor(2, ContextCompat.getColor(context,R.color.color_FFDE00));
        spanIsBold = ta.getBoolean(1, false);
        ta.recycle();
        maxLines = getMaxLines();
        imageSize = getTextSize();
        drawable = context.getDrawable(R.mipmap.icon_img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // ClickableSpan.onClick is only dispatched when the TextView has a LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped span from showing the default selection colour
        // behind its text.
        setHighlightColor(getResources().getColor(android.R.color.transparent));

    }

    /**
     * Invoked by the span click handlers with this view as the argument; may be null, in which
     * case span taps do nothing.
     */
    private View.OnClickListener onClickListener;

    /**
     * Only records the listener and does not call super, so plain taps on the view are not routed
     * to it; it fires when one of the click spans is tapped.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
    }

    /**
     * Concatenates four segments with no separators added, coloured operator_color, text_333333,
     * operator_color, text_333333 in that order; every segment forwards a tap to onClickListener,
     * and background and padding are left unchanged.
     */
    public void setSpanText2(String name, String content, String zan, String comment) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(name)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.operator_color)) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                })
                .append(content)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.text_333333)) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                })
                .append(zan)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.operator_color)) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                }).append(comment).setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.text_333333)) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                })
                .create();
        setText(spannableStringBuilder);

    }

    /**
     * Name coloured spanTextColor (bold if spanIsBold) followed by content in white; both segments
     * forward taps to onClickListener.
     */
    public void setSpanText(String name, String content, int backgroundResId) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(name)
                .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(spanTextColor) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                })
                .append(content)
                .setSpans(new StyleSpan(Typeface.NORMAL))
                .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.app_white)) {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(IMTextView.this);
                        }
                    }
                })
                .create();
        setBackgroundResource(backgroundResId);
        // Horizontal padding 5 dp and vertical 3 dp, converted to pixels, keep the text off the
        // edges of the background bubble.
        setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(3), SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        setText(spannableStringBuilder);

    }



    /**
     * type 0 and any type other than 2 show one buy-level icon; type 2 shows the host icon plus a
     * sell-level icon. The text and click behaviour match setSpanText, with the icons placed
     * before the name.
     */
    public void setSpanTextWithImg(int textTypeLevel, int type, String name, String content, int backgroundResId) {
        Drawable drawable = null;
        Drawable drawable3 = null;

        if (type == 0) {
            // Level is clamped to an array index: level 0 or below gives index 0, level 3 gives
            // index 2, and any level equal to or above the array length gives the last entry.
            drawable = context.getDrawable(LevelResUtils.buyRes[textTypeLevel >= LevelResUtils.buyRes.length ? (LevelResUtils.buyRes.length - 1) : textTypeLevel - 1 < 0 ? 0 : textTypeLevel - 1]);
            int intrinsicWidth = drawable.getMinimumWidth();
            int intrinsicHeight = drawable.getMinimumHeight();
            // An ImageSpan draws its drawable within its bounds, so they must be set before the
            // span is built.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        } else if (type == 2) {
            drawable = context.getDrawable(R.mipmap.live_icon_host);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable3 = context.getDrawable(LevelResUtils.sellRes[textTypeLevel >= LevelResUtils.sellRes.length ? (LevelResUtils.sellRes.length - 1) : textTypeLevel - 1 < 0 ? 0 : textTypeLevel - 1]);
            drawable3.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = context.getDrawable(LevelResUtils.buyRes[textTypeLevel >= LevelResUtils.buyRes.length ? (LevelResUtils.buyRes.length - 1) : textTypeLevel - 1 < 0 ? 0 : textTypeLevel - 1]);
            int intrinsicWidth = drawable.getMinimumWidth();
            int intrinsicHeight = drawable.getMinimumHeight();
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        }
        SpannableStringBuilder spannableStringBuilder;
        // drawable3 is non-null only in the type 2 branch, which needs two image spans instead of
        // one.
        if (drawable3 != null) {
            CenterAlignImageSpan pundsSpan = new CenterAlignImageSpan(drawable);
            CenterAlignImageSpan vipSpan = new CenterAlignImageSpan(drawable3);

            // Runs of spaces act as placeholder characters for the image spans to cover; the extra
            // leading space before the name keeps it from touching the icon.
            spannableStringBuilder = new SpanUtils()
                    .append("   ")
                    .setSpans(pundsSpan, 0, 1, 0)
                    .append("   ").append(" ")
                    .setSpans(vipSpan, 3, 4, 0).append(" " + name)
                    .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(spanTextColor) {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener != null) {
                                onClickListener.onClick(IMTextView.this);
                            }
                        }
                    })
                    .append(content)
                    .setSpans(new StyleSpan(Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.app_white)) {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener != null) {
                                onClickListener.onClick(IMTextView.this);
                            }
                        }
                    })
                    .create();
        } else {
            CenterAlignImageSpan pundsSpan = new CenterAlignImageSpan(drawable);
            spannableStringBuilder = new SpanUtils()
                    .append("   ")
                    .setSpans(pundsSpan, 0, 1, 0)
                    .append(" " + name)
                    .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(spanTextColor) {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener != null) {
                                onClickListener.onClick(IMTextView.this);
                            }
                        }
                    })
                    .append(content)
                    .setSpans(new StyleSpan(Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), R.color.app_white)) {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener != null) {
                                onClickListener.onClick(IMTextView.this);
                            }
                        }
                    })
                    .create();
        }
        setBackgroundResource(backgroundResId);
        // Padding here is 2 dp on top and 5 dp at the bottom, unlike the symmetric 3 dp in
        // setSpanText.
        setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(2), SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        setText(spannableStringBuilder);

    }

    /**
     * res of -1 means no icon; otherwise res is a drawable id shown before the name. colorId is a
     * colour resource id resolved through ContextCompat, not a colour value.
     */
    public void setSpanTextWithImg(int res, String name, int colorId) {
        SpannableStringBuilder spannableStringBuilder;
        if (res == -1) {
            spannableStringBuilder = new SpanUtils()
                    .append(name)
                    .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), colorId)) {
                        // The click span here only supplies colour and no underline; its onClick
                        // is empty, so onClickListener is not called for this text.
                        @Override
                        public void onClick(View view) {

                        }
                    })

                    .create();
        } else {
            Drawable drawable = context.getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan pundsSpan = new CenterAlignImageSpan(drawable);
            spannableStringBuilder = new SpanUtils()
                    .append("   ")
                    .setSpans(pundsSpan, 0, 1, 0)

                    .append(" " + name)
                    .setSpans(new StyleSpan(spanIsBold ? Typeface.BOLD : Typeface.NORMAL))
                    .setClickSpan(new NoLineClickSpan(ContextCompat.getColor(getContext(), colorId)) {
                        @Override
                        public void onClick(View view) {

                        }
                    })

                    .create();
        }
        // This overload sets no background, so the current background stays in place.
        setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(2), SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        setText(spannableStringBuilder);

    }


    /**
     * ClickableSpan underlines its text and uses the link colour by default; this subclass draws
     * in a fixed colour with no underline. Subclasses only supply onClick.
     */
    private abstract class NoLineClickSpan extends ClickableSpan {
        private int color = -1;

        public NoLineClickSpan(int color) {
            this.color = color;
        }


        /**
         * Called whenever the span's text is drawn; clearShadowLayer also removes any shadow the
         * TextView's paint carries for this span.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
