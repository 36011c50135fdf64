/*
 * Wraps the item_spinner_drop_deal layout, whose root is a single TextView, so the binding exposes
 * only that root. Both inflate overloads route through bind, which checks for null and casts.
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

public final class ItemSpinnerDropDealBinding implements ViewBinding {
    private final TextView rootView;

    private ItemSpinnerDropDealBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSpinnerDropDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerDropDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params for the root; attaching is done by addView
        // below when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_spinner_drop_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerDropDealBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException naming "rootView"; a non-TextView root fails the
        // cast with ClassCastException.
        if (rootView != null) {
            return new ItemSpinnerDropDealBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
