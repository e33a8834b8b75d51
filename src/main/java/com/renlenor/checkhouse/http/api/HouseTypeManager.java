package com.renlenor.checkhouse.http.api;

/**
 * Reply type of getOfflineHouseTypeManager in RetrofitService. No field of it is read.
 */
public class HouseTypeManager {
}
