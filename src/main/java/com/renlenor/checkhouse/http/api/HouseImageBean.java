package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOffLineHousetypeImage in RetrofitService. No field of it is read.
 */
public class HouseImageBean {
}
