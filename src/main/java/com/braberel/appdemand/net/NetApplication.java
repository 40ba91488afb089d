package com.braberel.appdemand.net;

import android.app.Application;
import android.content.Context;

/** Base application of the network layer: keeps the application context for the caches and requests. */
public class NetApplication extends Application {
    private static Context app;

    public static Context context() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
