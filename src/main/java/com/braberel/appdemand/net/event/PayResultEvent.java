/*
 * Pairs a success flag with a result string; setters return the same object for chaining, and
 * unset fields stay false and null.
 */
package com.braberel.appdemand.net.event;

public class PayResultEvent {
    private boolean success;
    private String result;

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
