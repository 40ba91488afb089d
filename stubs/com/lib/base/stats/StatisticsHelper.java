/* Stand-in for the maker's analytics helper (not published): events go to the log. */
package com.lib.base.stats;

import android.content.Context;
import android.util.Log;

public class StatisticsHelper {

    public static void recordEvent(Context context, String category, String event) {
        Log.i("StatisticsHelper", category + ": " + event);
    }

    /** Ads are on, so the splash asks AdControl (which fails) and runs its retry logic. */
    public static boolean isAdEnabled() {
        return true;
    }
}
