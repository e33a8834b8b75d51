package com.renlenor.checkhouse.bean;

/**
 * Held by DownloadBaseDataPresenter only as a field type; no field of it is read.
 */
public class BaseDataForPositionToQuestionBean {
}
