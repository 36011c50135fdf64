/*
 * Declares an empty abstract base type with no members for chart classes.
 */
package com.fentalor.stock.module.quote.view.kline_chart;

public abstract class ChartBase {
}
