/*
 * Wraps the item_handicap layout, whose root is a HandicapInfoView, so the binding has no child
 * fields and getRoot returns that view typed as HandicapInfoView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.HandicapInfoView;

public final class ItemHandicapBinding implements ViewBinding {

    @NonNull
    private final HandicapInfoView rootView;

    private ItemHandicapBinding(@NonNull HandicapInfoView handicapInfoView) {
        this.rootView = handicapInfoView;
    }

    @NonNull
    public static ItemHandicapBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with the message rootView; a view of any other
        // class fails the cast with ClassCastException.
        if (view != null) {
            return new ItemHandicapBinding((HandicapInfoView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemHandicapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHandicapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false in the inflater so the custom view itself is returned and
        // bound; it is added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_handicap, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HandicapInfoView getRoot() {
        return this.rootView;
    }
}
