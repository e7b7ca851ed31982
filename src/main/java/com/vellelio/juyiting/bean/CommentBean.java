/*
 * Read-only list of comment entries. Each entry holds who replied (nickname, avatar, type and id),
 * when, a picture, and the post commented on with its topic. It also holds the text of the comment
 * and of the reply. A nested part absent from the source stays null, so callers check post,
 * postComment and replyPost before reading their content.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CommentBean {
    private List<CommentBean.ObjectsBean> objects;

    public List<CommentBean.ObjectsBean> getObjects() {
        return objects;
    }

    public static class ObjectsBean {
        /**
         * The replyer's nickname and avatar are held here as flat strings, while replyer itself
         * holds only a type and an id.
         */
        private String replyerNickname;
        private String createdAt;
        private String replyerAvatar;
        private String showPicture;
        private PostBean post;
        /**
         * Type text with no named values here; callers compare the raw string.
         */
        private String type;
        private ReplyerBean replyer;
        private PostCommentBean postComment;
        private ReplyPostBean replyPost;
    
        public String getReplyerNickname() {
            return replyerNickname;
        }
    
        public String getCreatedAt() {
            return createdAt;
        }
    
        public String getReplyerAvatar() {
            return replyerAvatar;
        }
    
        public String getShowPicture() {
            return showPicture;
        }
    
        public PostBean getPost() {
            return post;
        }
    
        public String getType() {
            return type;
        }
    
        public ReplyerBean getReplyer() {
            return replyer;
        }
    
        public PostCommentBean getPostComment() {
            return postComment;
        }
    
        public ReplyPostBean getReplyPost() {
            return replyPost;
        }

        public static class ReplyerBean {
            private String type;
            private String id;
        
            public String getType() {
                return type;
            }
        
            public String getId() {
                return id;
            }
        }

        /**
         * photos and photoKeys are separate lists, and nothing here keeps them in step, so either
         * may be null or differ in length.
         */
        public static class PostBean {
            private String type;
            private List<String> photos;
            private TopicBean topic;
            private List<String> photoKeys;
            private String id;
            private String content;
        
            public String getType() {
                return type;
            }
        
            public List<String> getPhotos() {
                return photos;
            }
        
            public TopicBean getTopic() {
                return topic;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        
            public String getId() {
                return id;
            }
        
            public String getContent() {
                return content;
            }

            /**
             * Only the topic title is kept.
             */
            public static class TopicBean {
                private String title;
            
                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * PostCommentBean and ReplyPostBean have the same shape, a single content string, but they
         * are separate types and cannot be swapped for each other.
         */
        public static class PostCommentBean {
            private String content;
        
            public String getContent() {
                return content;
            }
        }

        public static class ReplyPostBean {
            private String content;
        
            public String getContent() {
                return content;
            }
        }
    }
}
