/*
 * Joins a list of strings with a separator, and splits a string on a regular expression.
 */
package app.util;

import java.util.List;

public class StringUtils {

    public static String join(List<String> list, String c) {
        String split = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                split += list.get(i) + c;
            }
        }
        // 空列表时没有末尾分隔符可去掉
        if (split.isEmpty()) {
            return split;
        }
        // Every item was given a trailing separator, so the last c.length() characters are cut
        // off; [a, b] with "," builds "a,b," and returns "a,b".
        int last = split.length() - c.length();
        return split.substring(0, last);
    }

    public static String[] split(String strValue, String c) {
        // c is treated as a regular expression, and trailing empty strings are dropped from the
        // result.
        return strValue.split(c);
    }
}
