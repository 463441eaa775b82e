/*
 * Joins a list of strings into comma-separated text, skipping null and empty entries so no empty
 * fields or doubled commas appear; a null list gives "".
 */
package com.dalsadex.okwin.utils;

import java.util.List;

/**
 * Joins member types into the comma-separated viewScope text, e.g. [1, 2, 3] gives "1,2,3".
 */
public class AppendUtil {

    public static String appendStr(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (String s : list) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            // A comma goes only before the second and later kept entries: ["1", "", "3"] gives
            // "1,3".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }
}
