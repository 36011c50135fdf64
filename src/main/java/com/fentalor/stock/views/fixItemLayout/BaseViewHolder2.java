/*
 * Holds the root view of one row that FixItemLayout adds, shows, hides and binds.
 */
package com.fentalor.stock.views.fixItemLayout;

import android.view.View;

public abstract class BaseViewHolder2 {
    public View itemView;

    public BaseViewHolder2(View itemView) {
        this.itemView = itemView;
    }
}
