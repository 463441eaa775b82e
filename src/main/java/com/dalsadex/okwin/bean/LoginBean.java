package com.dalsadex.okwin.bean;

/**
 * The reply of login and register: a flat envelope (state, msg, success) with the token and the
 * user objects at the top level, not under aaData.
 */
public class LoginBean {

    public int state;
    public String msg;
    public boolean success;
    public String token;
    public LoginUserBean loginUser;
    public SessionUserBean sessionUser;
    public IntegrateAccountBean integrateAccount;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    public SessionUserBean getSessionUser() {
        return sessionUser;
    }

    public IntegrateAccountBean getIntegrateAccount() {
        return integrateAccount;
    }

    public static class LoginUserBean {
        public String userId;
        /**
         * Only "4" (customer) may use this app.
         */
        public String typeId;
        public String nickName;
        public String email;// null 表示未绑定
        public String mobile;

        public String getUserId() {
            return userId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class SessionUserBean {
        /**
         * The customer's member id, kept as preference "code".
         */
        public String typeCode;
        /**
         * "main" for the main account.
         */
        public String extend;
        public ButtonsBean buttons;

        public String getTypeCode() {
            return typeCode;
        }

        public String getExtend() {
            return extend;
        }

        public ButtonsBean getButtons() {
            return buttons;
        }

        /**
         * Project-management rights per PROJECT_MANAGE_CATEGORY position: project_manage_n to see
         * category n, project_manage_add_n to send in it. Empty or null means no right.
         */
        public static class ButtonsBean {
        public String project_manage_1;
        public String project_manage_2;
        public String project_manage_3;
        public String project_manage_4;
        public String project_manage_5;
        public String project_manage_6;
        public String project_manage_7;
        public String project_manage_8;
        public String project_manage_9;
        public String project_manage_10;
        public String project_manage_11;
        public String project_manage_add_1;
        public String project_manage_add_2;
        public String project_manage_add_3;
        public String project_manage_add_4;
        public String project_manage_add_5;
        public String project_manage_add_6;
        public String project_manage_add_7;
        public String project_manage_add_8;
        public String project_manage_add_9;
        public String project_manage_add_10;
        public String project_manage_add_11;
        }
    }

    /**
     * IM (yunxin) and push (jiguang) accounts.
     */
    public static class IntegrateAccountBean {
        public String yunxinAccId;
        public String yunxinToken;
        public String yunxinAppKey;
        public String jiguangRegistrationId;

        public String getYunxinAccId() {
            return yunxinAccId;
        }

        public String getYunxinToken() {
            return yunxinToken;
        }

        public String getYunxinAppKey() {
            return yunxinAppKey;
        }

        public String getJiguangRegistrationId() {
            return jiguangRegistrationId;
        }
    }
}
