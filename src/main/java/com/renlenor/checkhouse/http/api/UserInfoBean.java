package com.renlenor.checkhouse.http.api;

/**
 * A person in the address book. isdepartmentResponsible 1 marks the head of the department.
 */
public class UserInfoBean {

    private String userName;
    private String mobile;
    private String email;
    private int isdepartmentResponsible;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getIsdepartmentResponsible() {
        return isdepartmentResponsible;
    }
}
