package com.velrodor.sportpie.http;

/**
 * The backend's answer: {"code":200,"msg":"...","data":...}. Any code but 200 is a failure whose
 * msg is shown.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
