package app.collections2;

import java.util.List;

/**
 * These are thin static forwards to NullSafeLists and add no logic of their own.
 */
public abstract class ProtoUtil {
    public static final List filterByKey(String key, List list) {
        List<Object> nonNull = NullSafeLists.INSTANCE.nonNullList(key, list);
        return nonNull;
    }

    public static final boolean equalsSafe(Object a, Object b) {
        boolean result = NullSafeLists.INSTANCE.nullSafeEquals(a, b);
        return result;
    }

    public static final List createList() {
        List readOnlyList = NullSafeLists.INSTANCE.EMPTY_READ_ONLY_LIST();
        return readOnlyList;
    }

    /**
     * This only delegates to checkNoNulls. Nothing here reorders the list.
     */
    public static final void sortList(List list) {
        NullSafeLists.INSTANCE.checkNoNulls(list);
    }
}
