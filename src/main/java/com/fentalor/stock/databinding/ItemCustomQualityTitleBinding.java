/*
 * Binds item_custom_quality_title, a LinearLayout root with one TextView found by tv_title and
 * exposed as title. inflate builds the view and calls bind, which throws a NullPointerException
 * naming tv_title when that child is absent.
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

public final class ItemCustomQualityTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private ItemCustomQualityTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.title = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCustomQualityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomQualityTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_custom_quality_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomQualityTitleBinding bind(@NonNull View rootView) {
        // There is only one lookup, so id never changes and the failure message always names
        // tv_title.
        int id = R.id.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (textView != null) {
            // The root is cast to LinearLayout only once the child is found; any other root type
            // throws ClassCastException here.
            return new ItemCustomQualityTitleBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
