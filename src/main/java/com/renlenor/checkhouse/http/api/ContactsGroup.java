/*
 * Pairs a department name with a UserInfoBean for its members. The bean is held by reference, and
 * neither field is checked for null.
 */
package com.renlenor.checkhouse.http.api;

public class ContactsGroup {

    /**
     *  departmentName
     *  部门名称
     */
    private String departmentName;
    /**
     *  此部门下的所有人
     */
    private UserInfoBean info;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public UserInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }
}
