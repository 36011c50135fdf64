/*
 * Serializable result of an update check, carried between screens in an intent, that also turns
 * its content text into a span where each bracketed segment, ASCII [..] or full-width 【..】, is
 * drawn bold.
 */
package com.fentalor.stock.module.update.api;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import com.yx.basic.bean.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class CheckUpdateResponse implements Serializable {

    /**
     * Collects the start (inclusive) and end (exclusive) index of every match; content must not be
     * null, since Pattern.matcher throws on null.
     */
    private ArrayList<KeyValue<Integer, Integer>> match(String content, String pattern) {
        ArrayList<KeyValue<Integer, Integer>> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(content);
        while (matcher.find()) {
            matches.add(new KeyValue<>(matcher.start(), matcher.end()));
        }
        return matches;
    }

    public CharSequence getContentSpan() {
        ArrayList<KeyValue<Integer, Integer>> matches = new ArrayList<>();
        // The lazy .*? keeps "[a] x [b]" as two spans instead of one that also bolds " x "; '.'
        // skips line breaks, so a bracket pair split across lines is not matched.
        matches.addAll(match(content, "\\[(.*?)]"));
        matches.addAll(match(content, "\\【(.*?)】"));
        // With no brackets the plain string is returned unchanged, so callers get a CharSequence
        // either way.
        if (matches.isEmpty()) {
            return content;
        }
        SpannableString spannableString = new SpannableString(content);
        for (KeyValue<Integer, Integer> m : matches) {
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            // The range includes the brackets themselves, so they are bold too.
            spannableString.setSpan(span, m.mKey, m.mValue, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;

    }

    public boolean update;
    public String versionNo;
    public int times;
    public boolean mainland;
    public String content;
    public String title;
    /**
     * The dialog treats 1 as a forced update: no close icon, no cancel or background choice, and
     * back is ignored.
     */
    public int updateMode;
    public String fileUrl;
    public long systemTime; // 系统当前时间
    public String filePath;
    public String md5; // 文件的md5
    public int seconds;
}
