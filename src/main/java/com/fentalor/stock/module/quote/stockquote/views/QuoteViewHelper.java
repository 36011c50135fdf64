/*
 * Offers a static applyItem method whose body is empty.
 */
package com.fentalor.stock.module.quote.stockquote.views;

public abstract class QuoteViewHelper {
    public static void applyItem(ChartItem picker, int selectPos) {
    }
}
