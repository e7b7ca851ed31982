package com.vellelio.juyiting.bean.BeanVO;

/** The comment-payment answer: the same fields as the order-payment one. */
public class CommentPayVO extends SendPayBeanVO {
}
