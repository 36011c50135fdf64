package com.fentalor.stock.utils;

/**
 * Converts any input to another object
 */
public interface Transformer {
    /**
     * Converts the given input
     * @param input any object
     * @return the new converted object
     */
    Object transform(Object input);
}
