/*
 * Binds the outstanding_ratio_item layout into an existing parent. inflate attaches the layout's
 * views to the parent, and bind then finds four required text views beneath it and exposes them as
 * typed fields. A failed lookup throws with the missing id, and getRoot returns the parent itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

import java.util.Objects;

public final class OutstandingRatioItemBinding implements ViewBinding {
    public final TextView countText;
    public final TextView flagText;
    public final TextView priceRangeText;
    private final View rootView;
    public final TextView valueAndAddText;

    private OutstandingRatioItemBinding(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.countText = textView;
        this.flagText = textView2;
        this.priceRangeText = textView3;
        this.valueAndAddText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OutstandingRatioItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run tv_count, tv_flag, tv_price_range, tv_value_and_add, and all four are cast
        // to plain TextView. i holds the id under test for the error message.
        int i = R.id.tv_count;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.tv_flag;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.tv_price_range;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = R.id.tv_value_and_add;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        return new OutstandingRatioItemBinding(rootView, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Example: if tv_flag is missing, tv_count is found first, i becomes R.id.tv_flag, and the
        // thrown message names that id. Later ids are never checked.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OutstandingRatioItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here, before inflation. Otherwise the views are attached to parent,
        // and parent is what bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.outstanding_ratio_item, parent);
        return bind(parent);
    }
}
