package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOfflineQuestionsRoute in RetrofitService. No field of it is read.
 */
public class QuestionRouteBean {
}
