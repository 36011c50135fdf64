/*
 * Wraps the item_spinner_deal layout, whose root is itself a TextView, so the binding holds only
 * that root and has no child lookups. Both inflate overloads route through bind, which checks for
 * null and casts.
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

public final class ItemSpinnerDealBinding implements ViewBinding {
    private final TextView rootView;

    private ItemSpinnerDealBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSpinnerDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching, when requested, is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_spinner_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerDealBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView"; a root of any other
        // view type fails the cast with ClassCastException.
        if (rootView != null) {
            return new ItemSpinnerDealBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
