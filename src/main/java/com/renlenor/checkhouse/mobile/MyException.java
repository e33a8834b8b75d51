/*
 * Unchecked exception pairing a numeric status code with its error text. The text is also the
 * exception message, so getMessage and getErrMsg match.
 */
package com.renlenor.checkhouse.mobile;

public class MyException extends RuntimeException{
    // 异常信息
    private int httpCode;
    private String errMsg;

    public int getHttpCode() {
        return httpCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public MyException(int httpCode, String errMsg) {
        super(errMsg);
        this.httpCode=httpCode;
        this.errMsg=errMsg;
    }
}
