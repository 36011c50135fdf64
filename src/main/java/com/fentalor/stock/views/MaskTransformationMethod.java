/*
 * Masks password text by wrapping it in a CharSequence that returns one fixed mask character at
 * every index, while its length follows the wrapped text.
 */
package com.fentalor.stock.views;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Password transformation that shows every character as the given mask (its first character)
 * instead of the platform dot.
 */
public class MaskTransformationMethod extends PasswordTransformationMethod {

    private final char mask;

    public MaskTransformationMethod(String mask) {
        // Only the first character is kept; an empty string throws here, because charAt(0) has no
        // character to return.
        this.mask = mask.charAt(0);
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source, mask);
    }

    /**
     * Holds the source rather than a copy, so length() tracks later edits to it; no character of
     * the source is ever returned.
     */
    private static final class MaskedText implements CharSequence {
        private final CharSequence source;
        private final char mask;

        MaskedText(CharSequence source, char mask) {
            this.source = source;
            this.mask = mask;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return mask;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Builds the whole masked string and cuts it; e.g. with length 5 and mask '*',
            // subSequence(1, 3) gives "**".
            return toString().substring(start, end);
        }

        @Override
        public String toString() {
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, mask);
            return new String(chars);
        }
    }
}
