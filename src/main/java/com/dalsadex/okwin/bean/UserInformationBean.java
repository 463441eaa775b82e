package com.dalsadex.okwin.bean;

import java.io.Serializable;

/**
 * The signed-in user (getUserInformation). Serializable: the personal centre passes it on.
 */
public class UserInformationBean implements Serializable {

    public UserBean user;
    /**
     * Key into the member-level dictionary.
     */
    public String level;
    /**
     * Sign status: "0" not signed, "1" under review, "2" signed, "3" rejected.
     */
    public String status;
    /**
     * Review note for a rejected sign-up; may be null.
     */
    public String opinion;

    public UserBean getUser() {
        return user;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public String getOpinion() {
        return opinion;
    }

    public static class UserBean implements Serializable {
        public String userId;
        public String nickName;
        public String filePath;// 头像
        public String loginName;
        public String createdDate;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
