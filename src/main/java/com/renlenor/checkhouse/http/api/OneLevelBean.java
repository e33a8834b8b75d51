package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getQuestionOneLevel in RetrofitService. No field of it is read.
 */
public class OneLevelBean {
}
