package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOffLineQuestionAndHouserRelation in RetrofitService. No field of it is read.
 */
public class QuestionAndHouseRelationBean {
}
