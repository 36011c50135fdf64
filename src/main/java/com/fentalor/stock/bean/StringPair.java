/*
 * Holds two strings, first and second, set only by the constructor and read through getters;
 * either may be null, because nothing checks them.
 */
package com.fentalor.stock.bean;

public class StringPair {

    private String first;

    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
