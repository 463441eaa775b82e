package com.dalsadex.okwin.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File sizes for display.
 */
public class FileSizeUtil {

    /**
     * A size in bytes given as digit text ("8696") to megabytes with two decimals ("0.01"); the
     * caller appends the "M". Text that is not a number gives "0.00".
     */
    public static String getFileSize(String bytes) {
        try {
            double size = Double.parseDouble(bytes.trim());
            return new BigDecimal(size / 1024 / 1024).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
