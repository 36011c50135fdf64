/*
 * Callbacks a host activity offers to order pages: refresh requests, order-changed notices, toast
 * and error-dialog messages, and a title text.
 */
package com.fentalor.stock.module.trade.order;

public interface OrderPageHost {
    void onRequestRefresh();

    void onOrderChanged();

    void showToast(CharSequence message);

    void showErrorDialog(CharSequence message);

    String getTitleText();
}
