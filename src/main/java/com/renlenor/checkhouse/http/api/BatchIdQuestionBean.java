package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOfflineQuestions in RetrofitService. No field of it is read.
 */
public class BatchIdQuestionBean {
}
