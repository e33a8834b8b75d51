package com.renlenor.checkhouse.bean;

/**
 * 功能描述：责任单位及接收人(getSupplierAndAcceptPerson)。No field of it is read.
 */
public class SupplierAndAcceptPersonBean {

    public static class DataBean {
    }
}
