/*
 * An immutable holder for one int type, fixed at construction and read through getType.
 */
package com.fentalor.stock.cryptos;

public final class RefreshEvent {

    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
