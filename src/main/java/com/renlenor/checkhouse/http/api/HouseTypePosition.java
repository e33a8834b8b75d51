package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOfflineHouseTypePosition in RetrofitService. No field of it is read.
 */
public class HouseTypePosition {
}
