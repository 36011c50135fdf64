/*
 * Wraps the email_drop_down_item layout, whose root is itself the only view of interest: a single
 * TextView. bind performs no id lookup and just casts the root, so the binding's root and its text
 * field refer to the same object.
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

/**
 * A view binding for the layout resource R.layout.email_drop_down_item.
 */

public final class EmailDropDownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private EmailDropDownItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file {@code R.layout.email_drop_down_item} and creates
     * {@link EmailDropDownItemBinding} class.
     */
    @NonNull
    public static EmailDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file {@code R.layout.email_drop_down_item} and creates
     * {@link EmailDropDownItemBinding} class.
     */
    @NonNull
    public static EmailDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only on request, so bind always
        // casts the layout's own root.
        View root = inflater.inflate(R.layout.email_drop_down_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailDropDownItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a named NullPointerException for a null root, since there is no
        // id lookup here that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView fails this cast with ClassCastException.
        TextView text = (TextView) rootView;

        return new EmailDropDownItemBinding((TextView) rootView, text);
    }
}
