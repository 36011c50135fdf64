/*
 * Declares a final, stateless marker class with only a public no-argument constructor.
 */
package com.fentalor.stock.bean;

public final class Placeholder {
    public Placeholder() {
    }
}
