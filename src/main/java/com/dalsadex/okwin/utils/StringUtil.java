package com.dalsadex.okwin.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours part of a text, e.g. the 《agreement》 after a fixed prefix.
 */
public class StringUtil {

    /**
     * Shows text on the TextView with the part from index start to the end in the colour
     * ("#4A93FF"). A start outside the text colours from the first "《", or the whole text when
     * there is none.
     */
    public static void setTextColor(TextView textView, String text, String color, int start) {
        if (text == null) {
            return;
        }
        if (start < 0 || start >= text.length()) {
            start = Math.max(0, text.indexOf('《'));
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
