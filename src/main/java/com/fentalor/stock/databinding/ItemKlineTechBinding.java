/*
 * Binds the item_kline_tech layout, whose root is a LinearLayout, to a holder that exposes one
 * required TextView. Both inflate overloads create the root and hand it to bind. bind looks the
 * text view up and, if it is absent, throws a NullPointerException naming the missing resource.
 * getRoot returns the bound root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemKlineTechBinding implements ViewBinding {

    public final TextView klineMiniNumber;

    private final LinearLayout rootView;

    private ItemKlineTechBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.klineMiniNumber = textView;
    }

    @NonNull
    public static ItemKlineTechBinding bind(@NonNull View view) {
        int id = R.id.kline_mini_number;
        // Searches the root's descendants, not the root itself, through ViewBindings; a null
        // result means the layout has no view with this id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.kline_mini_number);
        if (textView != null) {
            return new ItemKlineTechBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemKlineTechBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemKlineTechBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params, and attaching
        // is done separately. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_kline_tech, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
