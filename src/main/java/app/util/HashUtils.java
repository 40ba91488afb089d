package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * 获取根文件夹
     *
     * @param context 上下文
     * @param dirType 文件夹类
     *
     * @return 文件夹
     */
    public static File getDownloadDir(Context context, String dirType) {
        // Returns null when external storage is not mounted.
        if (!isSdCardMounted()) {
            return null;
        }

        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }


    /**
     * 判断SD卡是否被挂载
     *
     * @return <b>true</b> if is mounted, otherwise <b>false</b>
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取MD5
     *
     * @param data where to find key
     *
     * @return MD5 digest
     */
    public static String md5(String data) {
        return digest(data, "MD5");
    }

    /**
     * Generates digest-hash for incoming string
     *
     * @param data            input string
     * @param algorithmDigest digest algorithm
     */
    public static String digest(String data, String algorithmDigest) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithmDigest);
            // The string bytes come from the platform default charset.
            digest.update(data.getBytes());
            return bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable, the result is the decimal String.hashCode rather
            // than a hex digest.
            return String.valueOf(data.hashCode());
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            // Single-digit values get a leading zero, e.g. 0x0a becomes "0a".
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

}
