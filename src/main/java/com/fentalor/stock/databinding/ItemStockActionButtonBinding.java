/*
 * Binds the item_stock_action_button layout: a LinearLayout root holding an ImageView and a
 * TextView. Both inflate overloads end in bind. bind finds the image by the icon ID and then the
 * text by the label ID, and either builds the binding or throws with the name of the first missing
 * ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockActionButtonBinding implements ViewBinding {
    /**
     * icon and label are set only by the private constructor, which bind calls only after both
     * lookups return non-null views, so neither is null on any instance.
     */
    public final ImageView icon;
    public final TextView label;
    private final LinearLayout rootView;

    private ItemStockActionButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStockActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null unless attachToParent is true, since attaching calls parent.addView.
     */
    @NonNull
    public static ItemStockActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stock_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockActionButtonBinding bind(@NonNull View rootView) {
        // icon is checked before label, so if both are missing the message names icon.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                // Casting the root last means a non-LinearLayout root throws ClassCastException
                // only after both children are found.
                return new ItemStockActionButtonBinding((LinearLayout) rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
