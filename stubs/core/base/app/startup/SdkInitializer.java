/* Stand-in for the maker's SDK start-up helper (not published). */
package core.base.app.startup;

import android.app.Application;

public class SdkInitializer {

    /** Nothing to do: no ad SDK here, and Umeng/Bugly are started by the app after consent. */
    public static void init(Application application) {
    }
}
