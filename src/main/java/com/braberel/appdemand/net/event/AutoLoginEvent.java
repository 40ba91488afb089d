package com.braberel.appdemand.net.event;

/** Outcome of NetManager.logNet; msg is the server's or the network error message on failure. */
public class AutoLoginEvent extends BaseEvent {
    public AutoLoginEvent(boolean success, String msg) {
        setSucceed(success).setMsg(msg);
    }

    public boolean isSuccess() {
        return isSucceed();
    }
}
