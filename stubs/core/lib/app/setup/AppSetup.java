/* Stand-in for the maker's in-house helper library (not published): app-level setup. */
package core.lib.app.setup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class AppSetup {

    /** Gives utilcode its Application (e.g. for NetworkUtils.isConnected()). */
    public static void init(Application application) {
        Utils.init(application);
    }
}
