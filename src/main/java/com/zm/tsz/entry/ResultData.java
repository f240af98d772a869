package com.zm.tsz.entry;

/**
 * Reply of the older server: code 0 is success, otherwise msg says why.
 */
public class ResultData<T> {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data. T reaches Gson only through a Type.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
