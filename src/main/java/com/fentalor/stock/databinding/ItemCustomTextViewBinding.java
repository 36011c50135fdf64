/*
 * Binds item_custom_text_view, a FrameLayout root wrapping one TextView with the id tv, which is
 * exposed as text. inflate creates the view and forwards it to bind, and bind throws a
 * NullPointerException naming tv when that child is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCustomTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text;

    private ItemCustomTextViewBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.text = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCustomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater layout parameters without attaching; a true attachToParent
        // then relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_custom_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomTextViewBinding bind(@NonNull View rootView) {
        // With a single lookup, id stays at tv, so any failure message names tv.
        int id = R.id.tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv);
        if (textView != null) {
            // The FrameLayout cast runs only after the child lookup succeeds; a root of another
            // type throws ClassCastException here.
            return new ItemCustomTextViewBinding((FrameLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
