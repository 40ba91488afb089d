/* Stand-in for the maker's ad SDK wrapper (not published): splash ad events. */
package com.lib.base.listener;

public interface AdCallback {
    void onAdClosed();

    void onAdFailed(String errorMessage);

    void onAdCountdown(long sec);

    void onAdShown();

    void onAdClick();
}
