package com.vellelio.juyiting.bean.pojo;

import com.vellelio.juyiting.bean.CommentBean;

/**
 * One item of the post notices (GET /api/posts/allNews): a like, comment, reply or forward of the
 * user's posts, with the fields that PostMessageAdapter binds.
 */
public class PostMessageBean extends CommentBean.ObjectsBean {
}
