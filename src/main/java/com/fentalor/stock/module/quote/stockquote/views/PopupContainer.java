/*
 * Declares getStallData; the nested helper's attach method has an empty body.
 */
package com.fentalor.stock.module.quote.stockquote.views;

public interface PopupContainer {
    void getStallData();

    abstract class PopupContainerHelper {
        public static void attach(PopupContainer container) {
        }
    }
}
