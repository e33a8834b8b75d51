/*
 * Stand-in for iFlytek MSC's com.iflytek.cloud.RecognizerResult (the MSC SDK comes from the
 * vendor, not from a registry): one result of a dictation, as the JSON text the callers parse.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
