package com.braberel.appdemand.net;

import com.braberel.appdemand.ui.LoginDH19Activity;

/** Account registration. */
public class HttpManager {

    /** Registers; calls back (userName, password) on success, ("", message) on failure, on the worker thread. */
    public static void regis(String userName, String password, LoginDH19Activity.RegisterCallback cb) {
        NetManager.call("api/register", NetManager.body("userName", userName, "password", password), null,
                (data, err) -> {
                    if (err == null) cb.onResult(userName, password);
                    else cb.onResult("", err);
                });
    }
}
