/*
 * Marker type with no members, taken by QuoteViewHelper.applyItem.
 */
package com.fentalor.stock.module.quote.stockquote.views;

public interface ChartItem {
}
