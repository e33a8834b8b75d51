/*
 * Plain holder for one unit's short name, with a getter and setter that do no checks.
 */
package com.renlenor.checkhouse.http.api;

public class ApartmentBean {
    private  String apartment;//	是	string	单元简称

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
}
