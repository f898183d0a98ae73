package com.dralemex.character.business.bean;

/**
 * The server's reply: a code from ResponseCode, a message, and the data asked for.
 */
public class BaseResult<T> {
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
