/*
 * A single-method yes-or-no test on a value of type T, usable as a lambda.
 */
package com.fentalor.stock.utils;

public interface ObjectPredicate<T> {
    boolean test(T input);
}
