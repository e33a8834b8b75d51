package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOffLineSupplierName in RetrofitService. No field of it is read.
 */
public class SupplierBean {
}
