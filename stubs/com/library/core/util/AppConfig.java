/* Stand-in for the maker's in-house helper library (not published): app facts read from the package. */
package com.library.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.DrawableRes;
import androidx.core.content.pm.PackageInfoCompat;

public class AppConfig {

    /** The application's meta-data value as text (a numeric value too), "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The application label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The app's store page. */
    public static String getDefaultDownloadUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }

    /** The app's drawable "login_bg" (0 if it has none). */
    @DrawableRes
    public static int getBackgroundRes(Context context) {
        return context.getResources().getIdentifier("login_bg", "drawable", context.getPackageName());
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
