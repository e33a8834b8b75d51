/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.ErrorCode (the MSC SDK comes from the vendor, not
 * from a registry): the success code the callers compare with (0).
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
