/*
 * Wraps the item_option_chain_date layout, whose root is a single TextView exposed as both the
 * root and dateText. The inflate overloads build it and call bind, which does no lookup, only a
 * null check and a cast.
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

public final class ItemOptionChainDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView dateText;

    private ItemOptionChainDateBinding(@NonNull TextView rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionChainDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionChainDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Attaching is a separate addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_option_chain_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionChainDateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // dateText is the root itself, not a child; a root of another type throws
        // ClassCastException.
        TextView dateText = (TextView) rootView;

        return new ItemOptionChainDateBinding((TextView) rootView, dateText);
    }
}
