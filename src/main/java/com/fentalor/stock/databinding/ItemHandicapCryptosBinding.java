/*
 * Wraps the item_handicap_cryptos layout, whose root is a HandicapCryptosInfoView; bind does no
 * child lookups and only casts and wraps the view, so getRoot is the only access the binding gives
 * to the row.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.HandicapCryptosInfoView;

public final class ItemHandicapCryptosBinding implements ViewBinding {

    @NonNull
    private final HandicapCryptosInfoView rootView;

    private ItemHandicapCryptosBinding(@NonNull HandicapCryptosInfoView handicapCryptosInfoView) {
        this.rootView = handicapCryptosInfoView;
    }

    @NonNull
    public static ItemHandicapCryptosBinding bind(@NonNull View view) {
        // Null input throws NullPointerException naming rootView; a root of another class, for
        // example if the layout's top element were changed, throws ClassCastException.
        if (view != null) {
            return new ItemHandicapCryptosBinding((HandicapCryptosInfoView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemHandicapCryptosBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHandicapCryptosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is built against viewGroup's layout params but attached only when z is true,
        // which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_handicap_cryptos, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HandicapCryptosInfoView getRoot() {
        return this.rootView;
    }
}
