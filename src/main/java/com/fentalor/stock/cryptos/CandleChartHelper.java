/*
 * Static helper that takes a candle listener, close price, price difference and change, and does
 * no work.
 */
package com.fentalor.stock.cryptos;

public abstract class CandleChartHelper {

    public static void dispatchCandleValues(KLineChartCandle.ICalculateListener listener, double yClosePrice, double newpriceDiff, double newChange) {
    }
}
