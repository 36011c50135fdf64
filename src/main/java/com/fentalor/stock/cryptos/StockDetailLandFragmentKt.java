/*
 * Holds two message codes, with MSG_OUTSIDE one past MSG_FINISHED, and a drawing-open key string.
 */
package com.fentalor.stock.cryptos;

public final class StockDetailLandFragmentKt {
    static final int MSG_FINISHED = 0x0;

    static final int MSG_OUTSIDE = MSG_FINISHED + 1;

    public static final String KEY_OPEN_DRAW = "key_open_draw";

}
