package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOffLineBasicData in RetrofitService. No field of it is read.
 */
public class QuestionBean {
}
