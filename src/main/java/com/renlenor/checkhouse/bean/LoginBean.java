/*
 * Holds a login reply: a text code, a success flag, a token string and the user. The user record
 * carries id, name, phone, sex, company, an int user type and a list of role names, all with
 * getters only.
 */
package com.renlenor.checkhouse.bean;

import java.util.List;

/**
 * 功能描述：登录(user/login)。code is text here.
 */
public class LoginBean {

    private String code;
    /**
     * The success flag is stored separately from code, and this class does not tie one to the
     * other.
     */
    private boolean success;
    private String token;
    private UserBean user;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String userId;
        private String username;
        private String mobil;
        private String sex;
        private String companyName;
        /**
         * An int that reads as 0 when never written; no range is checked.
         */
        private int userType;
        private List<RoleListBean> roleList;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getMobil() {
            return mobil;
        }

        public String getSex() {
            return sex;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Null when never written, and returned without copying.
         */
        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public static class RoleListBean {

            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
