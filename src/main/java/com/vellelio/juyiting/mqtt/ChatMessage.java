package com.vellelio.juyiting.mqtt;

/**
 * A live room's chat line on "/live/{room}/chat", as JSON: the text, its kind (messageType), the
 * sender's user id and the sender's profile shown next to it.
 */
public class ChatMessage {

    private String message;
    private int messageType;
    private String from;
    private UserInfoBean userInfo;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The sender: IM account id, avatar key, member grade, user type (0 buyer, 1 or 2 shop) and
     * display name.
     */
    public static class UserInfoBean {
        private String accid;
        private String avata;
        private int grade;
        private int userType;
        private String name;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getAvata() {
            return avata;
        }

        public void setAvata(String avata) {
            this.avata = avata;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
