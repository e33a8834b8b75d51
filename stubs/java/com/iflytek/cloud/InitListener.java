/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.InitListener (the MSC SDK comes from the vendor, not
 * from a registry): told the result code once a recognizer or dialog is set up.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
