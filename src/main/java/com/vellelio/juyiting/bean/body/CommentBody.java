/*
 * Question text and keepSecret string, set only in the constructor and readable only by
 * reflection.
 */
package com.vellelio.juyiting.bean.body;

public class CommentBody {
    private String keepSecret;
    private String question;

    public CommentBody(String question, String keepSecret) {
        this.question = question;
        this.keepSecret = keepSecret;
    }
}
