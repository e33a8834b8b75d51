/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError (the MSC SDK comes from the vendor, not
 * from a registry): an error code and its description.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @param withCode whether to add the error code to the description
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "（错误码：" + errorCode + "）" : description;
    }
}
