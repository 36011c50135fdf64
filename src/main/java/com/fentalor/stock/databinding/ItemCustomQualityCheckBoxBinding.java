/*
 * Binds item_custom_quality_check_box, a TableLayout root holding four ImageViews with the ids
 * cb_cash, cb_hold, cb_max and cb_short. bind looks these up in that fixed order and stops at the
 * first one that is missing, so only a complete set produces a binding. inflate creates the tree
 * and forwards it to bind, and the resulting fields are references into that live tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCustomQualityCheckBoxBinding implements ViewBinding {
    @NonNull
    public final ImageView cbCash;
    @NonNull
    public final ImageView cbHold;
    @NonNull
    public final ImageView cbMax;
    @NonNull
    public final ImageView cbShort;
    @NonNull
    private final TableLayout rootView;

    /**
     * The parameters arrive in lookup order and map one to one onto cbCash, cbHold, cbMax and
     * cbShort.
     */
    private ItemCustomQualityCheckBoxBinding(@NonNull TableLayout tableLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
        this.rootView = tableLayout;
        this.cbCash = imageView;
        this.cbHold = imageView2;
        this.cbMax = imageView3;
        this.cbShort = imageView4;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCustomQualityCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomQualityCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching; attaching is done afterwards,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_custom_quality_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomQualityCheckBoxBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so it always names the view being searched; for
        // example, if cb_cash, cb_hold and cb_max are found but cb_short is not, the message
        // carries the resource name of cb_short.
        int id = R.id.cb_cash;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cb_cash);
        if (imageView != null) {
            id = R.id.cb_hold;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cb_hold);
            if (imageView2 != null) {
                id = R.id.cb_max;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cb_max);
                if (imageView3 != null) {
                    id = R.id.cb_short;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cb_short);
                    if (imageView4 != null) {
                        // The root is cast only after all four children are found, so a root of
                        // the wrong type shows up here as a ClassCastException.
                        return new ItemCustomQualityCheckBoxBinding((TableLayout) rootView, imageView, imageView2, imageView3, imageView4);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
