/*
 * Returns the warrant and CBBC type strings through static getters; being abstract, the class
 * cannot be instantiated directly.
 */
package com.fentalor.stock.module.quote.market;

public abstract class DerivativeTypes {

    private static String warrantType = "warrant";
    private static String cbbcType = "cbbc";

    public final static String getWarrantType() {
        return warrantType;
    }

    public final static String getCbbcType() {
        return cbbcType;
    }

}
