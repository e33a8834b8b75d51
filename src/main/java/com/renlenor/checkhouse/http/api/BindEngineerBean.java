package com.renlenor.checkhouse.http.api;

/**
 * Reply type of binDingInspectionEngineer in RetrofitService. No field of it is read.
 */
public class BindEngineerBean {
}
