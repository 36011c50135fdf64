/*
 * Holds one shared string constant, named as an intent extra key.
 */
package com.fentalor.stock.cryptos;

public final class MultiKlineActivityKt {

    public static final String KEY_INTENT = "ket_intent_kline_stocks";
}
