/*
 * Null-tolerant list helpers for searching, filtering, mapping, looping and summing. The
 * list-returning ones always build a new ArrayList and never return null, and @JvmStatic lets Java
 * callers use them as static methods.
 */
package com.fentalor.stock.utils

import androidx.core.util.Consumer
import com.yx.basic.utils.Check

object CollectionUtils {

    /**
     * Returns the first element accepted by [filter], or null.
     */
    @JvmStatic
    inline fun <T> findFirst(list: List<T>?, filter: ObjectPredicate<T>): T? =
        list?.firstOrNull { filter.test(it) }

    /**
     * Maps the elements accepted by [filter] with [mapper].
     */
    @JvmStatic
    inline fun <T, R> filterAndMap(
        list: List<T>?,
        filter: ObjectPredicate<T>,
        mapper: Transformer<T, R>
    ): ArrayList<R> {
        val result = ArrayList<R>()
        // A null list skips the loop, so the result is empty. The mapper runs only on elements
        // that pass the filter, in list order.
        list?.forEach { if (filter.test(it)) result.add(mapper.transform(it)) }
        return result
    }

    /**
     * Adds every selector value as a Double, and an empty list gives 0.0. For values 1.7 and 2.6
     * the total is 4.3.
     */
    @JvmStatic
    inline fun <T> sumOfDouble(list: List<T>, selector: (T) -> Number): Double {
        var total = 0.0
        list.forEach { total += selector(it).toDouble() }
        return total
    }

    @JvmStatic
    inline fun <T> forEach(list: List<T>?, consumer: Consumer<T>) {
        list?.forEach { consumer.accept(it) }
    }

    /**
     * Keeps accepted elements in their original order, and returns a new, possibly empty list even
     * when the input fails Check.isNotEmpty.
     */
    @JvmStatic
    inline fun <T> filter(list: List<T>?, filter: ObjectPredicate<T>): ArrayList<T> {
        val result = ArrayList<T>()
        if (Check.isNotEmpty(list)) {
            list!!.forEach {
                if (filter.test(it)) result.add(it)
            }
        }
        return result
    }

    @JvmStatic
    inline fun <T, R> map(list: List<T>?, mapper: Transformer<T, R>): ArrayList<R> {
        val result: ArrayList<R>
        if (Check.isNotEmpty(list)) {
            // Sized to the input up front because every element produces exactly one result.
            result = ArrayList(list!!.size)
            list.forEach {
                result.add(mapper.transform(it))
            }
        } else {
            result = ArrayList()
        }
        return result
    }

    /**
     * Each value is truncated to Long before it is added, so 1.7 and 2.6 give 1 + 2 = 3, where
     * sumOfDouble gives 4.3.
     */
    @JvmStatic
    inline fun <T> sumOfLong(list: List<T>, selector: (T) -> Number): Long {
        var total = 0L
        list.forEach { total += selector(it).toLong() }
        return total
    }
}
