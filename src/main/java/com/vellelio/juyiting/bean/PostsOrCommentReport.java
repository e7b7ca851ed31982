/*
 * Carries the user name, content and topic name of a reported post or comment. They are fixed at
 * construction, since there are no setters. Being Serializable with only String fields, it
 * serializes as-is.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class PostsOrCommentReport implements Serializable {
    private String content;
    private String topicName;
    private String userName;

    public PostsOrCommentReport(String userName, String content, String topicName) {
        this.userName = userName;
        this.content = content;
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
