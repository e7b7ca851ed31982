/*
 * Text view that renders comments as one spannable string with tappable nicknames. setData with a
 * list shows a collapsible list capped at mMaxlines comments, plus a footer that toggles the full
 * list. setData with one comment shows a comment or a reply whose names open a user page through
 * ARouter. The spans and the view's own click listener share the isNickNameClick flag, so a name
 * tap is not also reported as a click on the rest of the view.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.vellelio.juyiting.bean.CommentUser;
import com.vellelio.juyiting.bean.PostDetailBean;

import java.util.List;

public class CommentListTextView extends AppCompatTextView {

    /**
     * Must be non-null before the list form is built, because its size is read directly.
     */
    private List<PostDetailBean.CommentsBean> mInfos;
    /**
     * Flipped by the footer span: false shows at most mMaxlines comments, true shows all of them.
     */
    private boolean isOpenMore        = false;
    /**
     * Counts comments, not rendered text lines; each comment row ends with two line breaks.
     */
    private int     mMaxlines         = 6;                       //最大行数
    private String  mMoreStr          = "查看全部评论";              //更多
    private String  mTalkStr          = "回复";
    private int     mNameColor        = Color.parseColor("#507DAF");  //昵称颜色
    private int     mCommentColor     = Color.parseColor("#666666"); //评论颜色
    private int     mTalkColor        = Color.parseColor("#242424"); //回复颜色
    /**
     * Set by every clickable span, so the view click listener that follows the same tap returns
     * early once instead of calling onOtherClick.
     */
    private boolean isNickNameClick   = false;
    private onCommentListener mListener;


    public int getTalkColor() {
        return mTalkColor;
    }

    /**
     * These setters return this for chaining and do not rebuild the text, so new strings and
     * limits apply on the next setData or footer toggle.
     */
    public CommentListTextView setTalkColor(int talkColor) {
        mTalkColor = talkColor;
        return this;
    }

    public int getMaxlines() {
        return mMaxlines;
    }

    public CommentListTextView setMaxlines(int mMaxlines) {
        this.mMaxlines = mMaxlines;
        return this;
    }

    public String getMoreStr() {
        return mMoreStr;
    }

    public CommentListTextView setMoreStr(String mMoreStr) {
        this.mMoreStr = mMoreStr;
        return this;
    }

    public String getTalkStr() {
        return mTalkStr;
    }

    public CommentListTextView setTalkStr(String talkStr) {
        mTalkStr = talkStr;
        return this;
    }

    public int getNameColor() {
        return mNameColor;
    }

    public CommentListTextView setNameColor(int mNameColor) {
        this.mNameColor = mNameColor;
        return this;
    }

    public int getCommentColor() {
        return mCommentColor;
    }

    public CommentListTextView setCommentColor(int mCommentColor) {
        this.mCommentColor = mCommentColor;
        return this;
    }

    public CommentListTextView(Context context) {
        super(context);
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentListTextView setonCommentListener(onCommentListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * LinkMovementMethod is what lets the ClickableSpans receive taps. Each call also replaces the
     * view's click listener.
     */
    public void setData(List<PostDetailBean.CommentsBean> comments) {
        this.mInfos = comments;
        //设置可点击
        setMovementMethod(LinkMovementMethod.getInstance());
        //点击背景 设置无色
        setHighlightColor(Color.TRANSPARENT);
        setText(getCommentString());

        //点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A span tap sets the flag before this runs, so the flag is reset here and the tap
                // is not treated as a click on the background.
                if (isNickNameClick) {
                    isNickNameClick = false;
                    return;
                }

                if (mListener != null) {
                    mListener.onOtherClick();
                }
            }
        });

    }

    /**
     * Shows one comment, as a reply or a plain comment. Its names route to a user page rather than
     * to the listener.
     */
    public void setData(PostDetailBean.CommentsBean info) {
        //设置可点击
        setMovementMethod(LinkMovementMethod.getInstance());
        //点击背景 设置无色
        setHighlightColor(Color.TRANSPARENT);
        setText(getCommentString(info));

        //点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNickNameClick) {
                    isNickNameClick = false;
                    return;
                }

                if (mListener != null) {
                    mListener.onOtherClick();
                }
            }
        });

    }

    //评论-回复
    private SpannableStringBuilder getCommentString(PostDetailBean.CommentsBean info) {
        SpanUtils spanUtils = new SpanUtils();
        // The entry is treated as a reply only when it has a target with a user; otherwise the
        // plain-comment format is used.
        final PostDetailBean.ToBean mToBean = info.getTo();
        if (mToBean != null && mToBean.getUser() != null) {
            // Reply format is commenter name, talk string, target name, full-width colon, then
            // content, e.g. names A and B give "A回复B：content". The first label comes from
            // getNickname(), while its tap uses getUserNew(). Each setClickSpan applies to the
            // text appended just before it.
            spanUtils.append(info.getNickname() + "")
                     .setClickSpan(new ClickableSpan() {
                         @Override
                         public void onClick(View widget) {
                             isNickNameClick = true;
                             CommentUser user = info.getUserNew();
                             toUserCenten(user.getType(), user.getId());
                         }

                         // Overriding updateDrawState replaces the default link style, so the name
                         // draws in mNameColor with no underline.
                         @Override
                         public void updateDrawState(@NonNull TextPaint ds) {
                             ds.setUnderlineText(false);//是否加下划线
                             ds.setColor(mNameColor);
                         }
                     }).append(mTalkStr)
                     .append(mToBean.getUser().getNickname()).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;
                    final CommentUser user = mToBean.getUser();
                    toUserCenten(user.getType(), user.getId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);//是否加下划线
                    ds.setColor(mNameColor);
                }
            }).append("：")
                     .append(info.getContent());
        } else {
            //评论
            spanUtils.append(info.getUserNew().getNickname() + "").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;
                    final CommentUser user = info.getUserNew();
                    toUserCenten(user.getType(), user.getId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);//是否加下划线
                    ds.setColor(mNameColor);
                }
            }).append(" : ").append(info.getContent());
        }
        return spanUtils.create();
    }

    //跳转用户中心
    private void toUserCenten(String type, String id) {
        // The type is compared ignoring case. "APPRAISER" opens the professor route with
        // professorId; any other value, null included, opens the user center with user_id.
        if ("APPRAISER".equalsIgnoreCase(type)) {
            ARouter.getInstance()
                   .build("/visitor/professor")
                   .withString("professorId", id)
                   .navigation();
        } else {
            ARouter.getInstance()
                   .build("/visitor/userCenter")
                   .withString("user_id", id)
                   .navigation();
        }
    }

    /**
     * Rebuilds the list text from current state. setData calls it, and so does the footer span
     * after toggling isOpenMore.
     */
    private SpannableStringBuilder getCommentString() {
        SpanUtils spanUtils = new SpanUtils();

        // An empty list shows no rows and no footer.
        int maxSize = mInfos.size();

        // Collapsed, the row count is min(mMaxlines, size); expanded, it is size. With mMaxlines 6
        // and 10 comments, that is 6 rows collapsed and 10 expanded.
        for (int i = 0; i < (isOpenMore ? maxSize : Math.min(mMaxlines, maxSize)); i++) {

            final PostDetailBean.CommentsBean commentBean = mInfos.get(i);
            // Captured for the span, so each row reports its own position and item to
            // onNickNameClick.
            final int position = i;
            spanUtils.append(commentBean.getNickname() + " ")
                     .setBold()
                     .setClickSpan(new ClickableSpan() {
                         @Override
                         public void onClick(View widget) {
                             isNickNameClick = true;
                             if (mListener != null) {
                                 mListener.onNickNameClick(position, commentBean);
                             }
                         }

                         @Override
                         public void updateDrawState(@NonNull TextPaint ds) {
                             ds.setUnderlineText(false);//是否加下划线
                             ds.setColor(mNameColor);
                         }
                     })
                     .append(" : ")
                     .append(commentBean.getContent())
                     .appendLine()
                     .appendLine();

        }


        //更多处理
        if (mInfos.size() > mMaxlines && !isOpenMore) {
            // A footer appears only when there are more comments than mMaxlines: the more string
            // while collapsed, the collapse label while expanded. With exactly mMaxlines comments
            // there is none.
            spanUtils.append(mMoreStr);
        } else if (mInfos.size() > mMaxlines) {
            spanUtils.append("收起评论");
        }

        //点击事件
        if (mInfos.size() > mMaxlines) {
            // The color and the click span attach to the footer just appended. The empty
            // updateDrawState keeps that color and suppresses the default link color and
            // underline.
            spanUtils.setForegroundColor(mNameColor)
                     .setClickSpan(new ClickableSpan() {
                         @Override
                         public void onClick(View widget) {
                             isNickNameClick = true;
                             // Flipping and rebuilding switches between the capped and full list,
                             // and the flag keeps this tap from reaching onOtherClick.
                             isOpenMore = !isOpenMore;
                             CommentListTextView.this.setText(getCommentString());
                         }

                         @Override
                         public void updateDrawState(@NonNull TextPaint ds) {
                         }
                     });
        }

        return spanUtils.create();
    }

    /**
     * onNickNameClick fires for name taps in the list form, and onOtherClick fires for taps that
     * hit no span.
     */
    public interface onCommentListener {
        void onNickNameClick(int position, PostDetailBean.CommentsBean commentBean);

        void onToNickNameClick(int position, PostDetailBean.CommentsBean commentBean);

        void onOtherClick();

        void onCommentItemClick(int position, PostDetailBean.CommentsBean commentBean);
    }
}
