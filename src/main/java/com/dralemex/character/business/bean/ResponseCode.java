/*
 * Boxed integer result codes: success 0, failure -1, error 9999.
 */
package com.dralemex.character.business.bean;

public class ResponseCode {
    public static final Integer SUCCESS = 0;
    public static final Integer FAIL = -1;

    public static final Integer ERROR = 9999;
}
