/*
 * Wraps one int position in a final object whose value cannot change after construction.
 */
package com.fentalor.stock.bean;

public final class PositionHolder {
    private final int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
