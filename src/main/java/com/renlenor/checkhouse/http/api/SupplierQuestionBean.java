package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOfflineSupplierQuestion in RetrofitService. No field of it is read.
 */
public class SupplierQuestionBean {
}
