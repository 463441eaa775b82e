package com.dalsadex.okwin.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An amount in Chinese capital figures (大写金额), used as
 * cleanZero(splitNum(roundString(text))): "1203.5" gives "壹仟贰佰零叁元伍角".
 */
public class MoneyFormat {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /** 整数部分的单位，从个位（元）往高位 */
    private static final String[] UNITS = {"元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟"};

    /**
     * The amount rounded to two decimals, e.g. "12.345" gives "12.35"; text that is not a number
     * (such as ".") gives "0.00".
     */
    public String roundString(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Each digit of a two-decimal amount with its unit, zeros kept:
     * "1203.50" gives "壹仟贰佰零拾叁元伍角零分". More than 16 integer digits are returned as they are.
     */
    public String splitNum(String money) {
        String s = roundString(money);
        StringBuilder builder = new StringBuilder();
        if (s.startsWith("-")) {
            builder.append("负");
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String intPart = s.substring(0, dot);
        String decPart = s.substring(dot + 1);
        if (intPart.length() > UNITS.length) {
            return money;
        }
        for (int i = 0; i < intPart.length(); i++) {
            int unit = intPart.length() - 1 - i;
            builder.append(DIGITS[intPart.charAt(i) - '0']).append(UNITS[unit]);
        }
        builder.append(DIGITS[decPart.charAt(0) - '0']).append("角");
        builder.append(DIGITS[decPart.charAt(1) - '0']).append("分");
        return builder.toString();
    }

    /**
     * Drops the zeros that are not read out: "壹仟贰佰零拾叁元伍角零分" gives "壹仟贰佰零叁元伍角",
     * "壹佰零拾零元零角零分" gives "壹佰元整", "零元肆角伍分" gives "肆角伍分".
     */
    public String cleanZero(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        String sign = "";
        if (s.startsWith("负")) {
            sign = "负";
            s = s.substring(1);
        }
        // 角分
        s = s.replaceAll("零角零分$", "整");
        s = s.replaceAll("零分$", "");
        s = s.replaceAll("零角", "零");
        // 整数部分
        s = s.replaceAll("零[拾佰仟]", "零");
        s = s.replaceAll("零+", "零");
        s = s.replaceAll("零([亿万元])", "$1");
        s = s.replaceAll("亿万", "亿");
        if (s.startsWith("元")) {
            // 整数部分为 0
            if (s.equals("元整")) {
                s = "零元整";
            } else {
                s = s.substring(1);
                if (s.startsWith("零")) {
                    s = s.substring(1);
                }
            }
        }
        return sign + s;
    }
}
