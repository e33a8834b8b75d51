package com.renlenor.checkhouse.http.api;

import java.util.List;

/**
 * A department with the people in it.
 */
public class ContactsInfo {

    private String departmentName;
    private List<UserInfoBean> userInfo;

    public String getDepartmentName() {
        return departmentName;
    }

    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }
}
