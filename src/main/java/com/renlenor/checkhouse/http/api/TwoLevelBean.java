package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getQuestionTwoLevel in RetrofitService. No field of it is read.
 */
public class TwoLevelBean {
}
