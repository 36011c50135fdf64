package com.fentalor.stock.views.viewbinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor passes a null item view to RecyclerView.ViewHolder.
 */
public class BindingHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    protected BindingHolder() {
        super(null);
    }
}
