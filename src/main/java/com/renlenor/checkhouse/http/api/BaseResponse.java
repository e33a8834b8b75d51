package com.renlenor.checkhouse.http.api;

/**
 * 功能描述：通用返回 {code, message, data}
 *
 * CustomResponseBodyConverter parses a reply with code 1000 straight into this type and builds one
 * by hand (code, message, raw data) for any other code, so success is decided by the code alone.
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 1000 是成功，其他 code 交给 checkErrCode 处理(1001 为在其他设备登录)
     */
    public boolean isSuccess() {
        return code == 1000;
    }
}
