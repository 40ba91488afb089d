/* Stand-in for the maker's in-house helper library (not published): display metrics. */
package common.util;

import android.content.res.Resources;

public class DisplayUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
