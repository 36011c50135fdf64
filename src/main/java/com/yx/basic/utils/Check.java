/*
 * Static null and emptiness tests, overloaded by argument type, plus a null-aware equality and an
 * ASCII alphanumeric test. Each isNotEmpty form negates its isEmpty, so the two always agree.
 */
package com.yx.basic.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks shared by the whole app.
 */
public class Check {

    /**
     * Only length counts, so " " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Takes object arrays only; a primitive array such as int[] matches no overload and fails to
     * compile.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Two nulls are equal; character sequences are compared by content.
     */
    public static boolean isEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Lets a StringBuilder "ab" equal the String "ab", which String.equals alone would reject.
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        return a.equals(b);
    }

    /**
     * True for a non-empty string of ASCII letters and digits only.
     */
    public static boolean isLetterOrNumber(String str) {
        // matches tests the whole string, so "ab-1" fails, and the + rejects the empty string.
        return str != null && str.matches("[A-Za-z0-9]+");
    }
}
