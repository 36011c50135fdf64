/*
 * Binds item_daily, a LinearLayout root with one TextView found by summary_name_tv and exposed as
 * summaryName. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming summary_name_tv if that child is missing. The binding only holds references into the live
 * views.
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

public final class ItemDailyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView summaryName;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemDailyBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.summaryName = textView;
    }

    @NonNull
    public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout parameters only; attaching through addView needs it to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyBinding bind(@NonNull View rootView) {
        // id is set once and never changes, so a failure always reports summary_name_tv.
        int id = R.id.summary_name_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.summary_name_tv);
        if (textView != null) {
            // The root is cast to LinearLayout only after the child is found, so a root of the
            // wrong type fails here with ClassCastException.
            return new ItemDailyBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
