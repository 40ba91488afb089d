package com.braberel.appdemand.net.event;

/** Outcome of InterfaceManager.LoginNet.logoutAccount; msg is the reason on failure. */
public class DeleteUserEvent extends BaseEvent {
    public DeleteUserEvent(boolean success, String msg) {
        setSucceed(success).setMsg(msg);
    }

    public boolean isSuccess() {
        return isSucceed();
    }
}
