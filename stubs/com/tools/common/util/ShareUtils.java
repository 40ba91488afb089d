/* Stand-in for the maker's in-house helper library (not published): sharing through the system chooser. */
package com.tools.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.library.core.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {
    private static final String TAG = "ShareUtils";

    /** Shares a text naming the app and its store link. */
    public static void shareText(Activity activity) {
        String text = "推荐一款应用「" + AppConfig.getAppName(activity) + "」，下载地址："
                + AppConfig.getDefaultDownloadUrl(activity);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /**
     * Shares the screen (it shows the QR code) as a PNG through the app's FileProvider. Falls back to
     * the text when the screen is not laid out, the file cannot be written or no provider is found.
     */
    public static void shareImage(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        String authority = fileProviderAuthority(activity);
        if (content.getWidth() == 0 || content.getHeight() == 0 || authority == null) {
            shareText(activity);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : activity.getCacheDir(), "share_app.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            shareText(activity);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** The authority of the FileProvider declared in the app's manifest, or null. */
    private static String fileProviderAuthority(Activity activity) {
        try {
            ProviderInfo[] providers = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return provider.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        return null;
    }
}
