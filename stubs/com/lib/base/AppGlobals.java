/* Stand-in for the maker's in-house helper library (not published): process-wide flags. */
package com.lib.base;

public class AppGlobals {
    /** Whether the user has already rated the app. */
    public static boolean giveHaoping;
}
