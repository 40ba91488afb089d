/*
 * Holds the outcome of a request as a success flag, a numeric code and a message. Each setter
 * returns the same object so calls can be chained.
 */
package com.braberel.appdemand.net.event;

public class BaseEvent {
    private boolean succeed;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }


    public boolean isSucceed() {
        return succeed;
    }


    public BaseEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

}
