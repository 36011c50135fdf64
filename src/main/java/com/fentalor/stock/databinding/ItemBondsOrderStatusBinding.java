/*
 * Binds a layout made of one TextView with no children to look up. bind casts the root and passes
 * it twice to the constructor, so rootView and the public textView are the same object, and
 * setting text on either changes what getRoot shows.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemBondsOrderStatusBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemBondsOrderStatusBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static ItemBondsOrderStatusBinding bind(@NonNull View view) {
        // The null check runs despite the NonNull annotation; a null view ends in a
        // NullPointerException carrying the message rootView.
        if (view != null) {
            // A root of any type other than TextView fails here with ClassCastException.
            TextView textView = (TextView) view;
            return new ItemBondsOrderStatusBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemBondsOrderStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBondsOrderStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only contributes layout parameters; when z is true
        // the view is added below, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_bonds_order_status, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
