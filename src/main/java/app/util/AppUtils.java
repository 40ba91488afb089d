/*
 * Static helpers: ROM and manufacturer checks built from system properties and Build fields, the
 * app label and manifest meta-data read through the application instance's PackageManager, the
 * path for a new camera photo, a TipsDialog built from plain strings, and second-based timestamp
 * formatting. isEmui sets romName from what getSystemProperty returns. createImageFile first tries
 * the directory that getCameraDir makes and then falls back to the app's own external files
 * directory.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.tips.TipsDialog;

import com.braberel.appdemand.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * 当前ROM名称
     */
    public static String romName = "";

    /**
     * 判断当前ROM是否为指定ROM
     *
     * @param rom ROM名称
     * @return boolean
     */
    public static boolean isEmui(String rom) {
        // A non-empty ro.build.version.emui property marks the ROM; a null result from
        // getSystemProperty counts as empty.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        }

        return romName.equals(rom);
    }

    /**
     * 获取当前应用的名称
     */
    public static String getAppName() {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }
        // Returns the text after the last slash, so "/a/b/c.jpg" gives "c.jpg"; a path with no
        // slash, or one ending in a slash, gives "".
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        }
        return "";
    }

    /**
     * 新建用于保存拍摄照片的文件
     */
    public static File createImageFile(Context context) {

        String storageDir = getCameraDir();
        // Above Android 10 the photo goes into the root of the app's external files directory
        // rather than the public camera folder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            storageDir = context.getExternalFilesDir(null).getAbsolutePath();
            // Names follow IMG_ plus a yyyyMMdd_HHmmss stamp plus .jpg, so two calls within the
            // same second build the same path.
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
            return new File(storageDir + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        // getCameraDir returns null when the folder can be neither found nor created. A Camera
        // subfolder under the app's external files directory is then tried, and null is returned
        // if that cannot be made either or any exception occurs.
        if (!TextUtils.isEmpty(storageDir)) {
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
            return new File(storageDir + File.separator + "IMG_" + timeStamp + ".jpg");
        } else {
            try {
                storageDir = context.getExternalFilesDir("").getAbsolutePath() + "/Camera";
                File dir = new File(storageDir);
                if (dir.exists() || dir.mkdirs()) {
                    String timeStamp =
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
                    return new File(dir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    // 相册目录
    public static String getCameraDir() {
        // DCIM/Camera under the public Pictures directory, created on demand.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DCIM/Camera");
        if (dir.exists() || dir.mkdirs()) {
            return dir.getPath();
        }

        return null;
    }

    /**
     * 获取当前手机供应商
     *
     * @return 手机厂商
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty value gives "unknown"; anything else is lower-cased before
        // isHuaweiDevice runs its substring checks on it.
        return manufacturer != null && manufacturer.length() > 0 ? manufacturer.toLowerCase() : "unknown";
    }

    /**
     * @param propName String
     * @return value
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first output line. Returns null if
            // the process cannot be started or read; the line itself is null when nothing is
            // printed.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static boolean isEmuiRom() {
        return isEmui("EMUI");
    }

    /**
     * 判断是否是华为（含荣耀）的机型
     *
     * @return
     */
    public static boolean isHuaweiDevice() {
        String manufacturer = getManufacturer();
        // Substring match on the lower-cased manufacturer, so for example "honor" matches anywhere
        // in the name.
        return manufacturer.contains("HUAWEI")
                || manufacturer.contains("oce")
                || manufacturer.contains("huawei")
                || manufacturer.contains("honor")
                || manufacturer.contains("nova");
    }

    /**
     * 获取Application中meta-data的值
     */
    public static String getMetaData(String var) {
        try {
            Context context = MyApplication.getInstance();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the key from the application's manifest meta-data; "" is returned only when
            // the package lookup itself fails.
            return appInfo.metaData.getString(var);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        return "";
    }

    /**
     * An empty positive or negative text keeps the layout's default label for that button. The
     * title goes to the tag text through setNewText, so a non-empty title makes the tag visible.
     */
    public static void showTipsDialog(String title, String message, String positive, String negative, TipsDialog.TipsDialogListener callback, Context context) {
        TipsDialog tipsDialog = new TipsDialog(context);

        if (!TextUtils.isEmpty(positive)) {
            tipsDialog.setConfirmText(positive);
        }

        if (!TextUtils.isEmpty(negative)) {
            tipsDialog.setCancelText(negative);
        }

        tipsDialog
                .setNewText(title)
                .setMessage(message)
                .setListener(callback)
                .show();
    }

    public static String formatTimestamp(String timestamp, String format) {

        // Also treats the literal text "null" as a missing value.
        if (timestamp==null||timestamp.isEmpty()||timestamp.equals("null")){
            return "";
        }
        if (format==null||format.isEmpty()){
            format="yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The timestamp is in seconds, and appending "000" turns it into milliseconds, so
        // "1700000000" becomes 1700000000000. Non-numeric text makes Long.valueOf throw
        // NumberFormatException. Formatting uses the default locale and time zone.
        Date date = new Date(Long.valueOf(timestamp + "000"));
        return sdf.format(date);
    }

}
