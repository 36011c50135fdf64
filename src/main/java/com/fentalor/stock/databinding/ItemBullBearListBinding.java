/*
 * Binds a layout whose root is a FrameLayout wrapping a single BullAndBearItemView, keeping that
 * child in a typed field. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the child by ID or throws, and getRoot returns the FrameLayout, which is what callers put
 * into a parent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView;

public final class ItemBullBearListBinding implements ViewBinding {

    /**
     * Typed as BullAndBearItemView, so the lookup in bind casts to that class and callers reach it
     * without a cast.
     */
    @NonNull
    public final BullAndBearItemView itemLayout;

    @NonNull
    private final FrameLayout rootView;

    private ItemBullBearListBinding(@NonNull FrameLayout frameLayout, @NonNull BullAndBearItemView bullAndBearItemView) {
        this.rootView = frameLayout;
        this.itemLayout = bullAndBearItemView;
    }

    @NonNull
    public static ItemBullBearListBinding bind(@NonNull View view) {
        // The only required child; if item_layout is absent, the exception below names it.
        int i = R.id.item_layout;
        BullAndBearItemView bullAndBearItemView = (BullAndBearItemView) ViewBindings.findChildViewById(view, i);
        if (bullAndBearItemView != null) {
            // The cast throws ClassCastException unless the layout root is a FrameLayout.
            return new ItemBullBearListBinding((FrameLayout) view, bullAndBearItemView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBullBearListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and false, so the FrameLayout comes back detached and with no
        // parent-derived layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBullBearListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent can supply layout parameters; if z is true it
        // is added below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_bull_bear_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
