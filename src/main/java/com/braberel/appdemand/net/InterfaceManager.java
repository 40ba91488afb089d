package com.braberel.appdemand.net;

import com.braberel.appdemand.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;

/** Account-level requests. */
public class InterfaceManager {

    public static class LoginNet {

        /** Fetches the server config into CacheUtils.getLoginData(); a failure keeps the cached one. */
        public static void loadConfigs() {
            NetManager.call("api/config", null, NetManager.LoginVO.class, (vo, err) -> {
                if (err == null) CacheUtils.saveConfig(vo.config);
            });
        }

        /** Deletes the logged-in account if password is right (then forgets the login); posts DeleteUserEvent. */
        public static void logoutAccount(String password) {
            NetManager.call("api/account/delete",
                    NetManager.body("userName", CacheUtils.getUserPassword().getUserName(), "password", password), null,
                    (data, err) -> {
                        if (err == null) CacheUtils.exitLogin();
                        EventBus.getDefault().post(new DeleteUserEvent(err == null, err));
                    });
        }
    }
}
