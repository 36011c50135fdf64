/*
 * Wraps the discovery tips layout, whose root view is itself a TextView, so the binding needs no
 * child lookup and exposes that one view twice. Callers either inflate the layout through the
 * inflate overloads, which end in bind, or hand an existing view to bind directly.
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

import java.util.Objects;

public final class LayoutDiscoveryTipsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tipsText;

    /**
     * Both arguments receive the same TextView from bind, so rootView and tipsText always refer to
     * one object.
     */
    private LayoutDiscoveryTipsBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tipsText = textView2;
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the root is not a TextView.
        TextView textView = (TextView) view;
        return new LayoutDiscoveryTipsBinding(textView, textView);
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_discovery_tips, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
