/*
 * Binds the empty-result view of the warrant search: a LinearLayout root and the text inside it.
 * bind needs only the tv_empty child; the inflate overloads create the layout and pass it to bind.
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

public final class LayoutWarrantSearchEmptyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmpty;

    private LayoutWarrantSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when tv_empty exists.
        LinearLayout linearLayout = (LinearLayout) rootView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        // The only required child; if it is absent, the exception carries its full resource name.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_empty);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutWarrantSearchEmptyBinding(linearLayout, linearLayout, textView);
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the new root; with attachToParent true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.layout_warrant_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
