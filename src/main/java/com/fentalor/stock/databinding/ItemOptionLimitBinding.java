/*
 * Wraps the item_option_limit layout, whose root is a single TextView exposed as both the root and
 * limitText. inflate builds it and calls bind, which needs no child lookup.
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

public final class ItemOptionLimitBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView limitText;

    private ItemOptionLimitBinding(@NonNull TextView rootView, @NonNull TextView limitText) {
        this.rootView = rootView;
        this.limitText = limitText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_option_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionLimitBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is rootView, before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // limitText is the same object as the root; a root that is not a TextView throws
        // ClassCastException.
        TextView limitText = (TextView) rootView;

        return new ItemOptionLimitBinding((TextView) rootView, limitText);
    }
}
