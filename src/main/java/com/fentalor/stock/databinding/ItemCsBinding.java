/*
 * Binds the item_cs layout: a LinearLayout root holding two TextViews found by the ids text_tv and
 * title_tv. inflate builds the tree and forwards it to bind, which looks up each child in turn and
 * throws if one is absent. The binding holds only references, so each field points into the live
 * view tree.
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

public final class ItemCsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    private ItemCsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.text = textView;
        this.title = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout parameters without attaching;
        // attaching is left to addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_cs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCsBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id is set before each lookup, so it names the view being searched when a lookup returns
        // null; for example, if text_tv is found but title_tv is not, the exception names
        // title_tv.
        int id = R.id.text_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tv);
        if (textView != null) {
            id = R.id.title_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (textView2 != null) {
                return new ItemCsBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        // Reached only when a lookup fails, and the lookups stop at the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
