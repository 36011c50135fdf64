package com.fentalor.stock.views.viewbinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor passes the binding's root to RecyclerView.ViewHolder as the item view.
 */
public class BindingHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    protected BindingHolder(T binding) {
        super(binding.getRoot());
    }
}
