/* Stand-in for the maker's ad SDK wrapper (not published; no ad network here): no ad ever loads. */
package com.library.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lib.base.listener.AdCallback;

/** Ad slots stay empty and hidden; a splash request reports a failed load. */
public class AdControl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    /** Drops pending callbacks; nothing is reported afterwards. */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Reports a failed load through onAdFailed, posted on the main looper. */
    public void showSplash(Activity activity, ViewGroup container, View skipView, AdCallback callback) {
        if (released) {
            return;
        }
        handler.post(() -> {
            if (!released) {
                callback.onAdFailed("no ad available");
            }
        });
    }

    public void showAd(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void show(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void showBanner(ViewGroup container, Activity activity) {
        hide(container);
    }

    public void addAd(ViewGroup container, Activity activity) {
        hide(container);
    }

    private static void hide(ViewGroup container) {
        container.setVisibility(View.GONE);
    }
}
