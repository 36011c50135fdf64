/*
 * Helpers for null-checked lists and null-aware equality. nonNullList unwraps a CopyOnWriteList to
 * its current contents and snapshots any other list into an ImmutableCopyList.
 */
package app.collections2

import kotlin.collections.emptyList

object NullSafeLists {
    fun <E : Any> nonNullList(name: String, list: List<E?>): List<E?> {
        var list = list
        if (list is CopyOnWriteList) {
            list = list.current()
        }
        // The shared empty list and existing snapshots are returned as they are, skipping both the
        // copy and the null scan.
        if (list !== emptyList<Any?>() && list !is ImmutableCopyList) {
            list = ImmutableCopyList(list)
            if (list.contains(null)) {
                var name = name
                name = "$name.contains(null)"
                throw IllegalArgumentException(name)
            }
        }
        return list
    }

    fun nullSafeEquals(a: Any?, b: Any?): Boolean {
        // Identical references, including two nulls, count as equal.
        return (a === b
                || a != null && a == b)
    }

    fun EMPTY_READ_ONLY_LIST(): MutableList<Any?> {
        return CopyOnWriteList(emptyList<Any?>())
    }

    fun checkNoNulls(list: List<*>) {
        val n = list.size
        for (i in 0..<n) {
            if (list[i] == null) {
                throw NullPointerException("Element at index $i is null")
            }
        }
    }
}
