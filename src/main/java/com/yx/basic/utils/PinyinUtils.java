package com.yx.basic.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Hanyu pinyin of Chinese text through the platform's ICU transliterator; other characters pass
 * through unchanged.
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }

    /**
     * Full pinyin without tones or spaces, e.g. "香港" gives "xianggang".
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return "";
        }
        return transliterator().transliterate(src).replace(" ", "");
    }

    /**
     * The first letter of each character's pinyin, upper case, e.g. "香港" gives "XG"; a character
     * with no pinyin is kept as it is.
     */
    public static String getPinYinHeadChar(String src) {
        if (src == null) {
            return "";
        }
        StringBuilder heads = new StringBuilder();
        for (int i = 0; i < src.length(); ) {
            int codePoint = src.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            String pinyin = transliterator().transliterate(ch).trim();
            heads.append(pinyin.isEmpty() ? ch : pinyin.substring(0, 1).toUpperCase(Locale.ROOT));
            i += Character.charCount(codePoint);
        }
        return heads.toString();
    }
}
