package com.fentalor.stock.utils;

/**
 * Converts any input to another object
 */
public interface Transformer<T, R> {
    /**
     * Converts the given input
     * @param input any object
     * @return the new converted object
     */
    R transform(T input);
}
