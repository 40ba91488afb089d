/* Stand-in for the maker's in-house helper library (not published): toasts. */
package common.module.app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, @StringRes int text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
