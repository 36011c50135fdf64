/*
 * Static wrappers that forward each call to the shared NullSafeLists.INSTANCE and return its
 * result unchanged, so all list behaviour is decided there.
 */
package app.collections2;

import java.util.List;

public abstract class ProtoUtil {
    public static final List filterByKey(String key, List list) {
        return NullSafeLists.INSTANCE.nonNullList(key, list);
    }

    public static final boolean equalsSafe(Object a, Object b) {
        return NullSafeLists.INSTANCE.nullSafeEquals(a, b);
    }

    /**
     * Whether the returned list is a shared instance or a new one is decided by NullSafeLists, not
     * here.
     */
    public static final List createList() {
        return NullSafeLists.INSTANCE.EMPTY_READ_ONLY_LIST();
    }

    /**
     * This only delegates to checkNoNulls. Nothing here reorders the list.
     */
    public static final void sortList(List list) {
        NullSafeLists.INSTANCE.checkNoNulls(list);
    }
}
