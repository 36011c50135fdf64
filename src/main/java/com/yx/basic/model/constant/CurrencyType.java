/*
 * Maps the numeric codes 1 to 10 to three-letter currency code strings. getName scans every
 * constant and returns null for a code with no match, such as 0 or 11.
 */
package com.yx.basic.model.constant;

public enum CurrencyType {
    CNY(1, "CNY"),
    USD(2, "USD"),
    HKD(3, "HKD"),
    CNH(4, "CNH"),
    SGD(5, "SGD"),
    JPY(6, "JPY"),
    GBP(7, "GBP"),
    EUR(8, "EUR"),
    CAD(9, "CAD"),
    AUD(10, "AUD");

    private final int index;
    private final String name;

    CurrencyType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static String getName(int index) {
        for (CurrencyType type : values()) {
            if (type.index == index) {
                return type.name;
            }
        }
        return null;
    }
}
