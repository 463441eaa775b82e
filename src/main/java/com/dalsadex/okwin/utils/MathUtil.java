package com.dalsadex.okwin.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text.
 */
public class MathUtil {

    /**
     * An amount with two decimals: "100" gives "100.00", "12.345" gives "12.35"; null or empty
     * gives "0.00", and text that is not a number is returned as it is.
     */
    public static String getStr(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
