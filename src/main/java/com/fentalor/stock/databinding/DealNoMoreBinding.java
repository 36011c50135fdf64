/*
 * Binds the deal_no_more layout, whose root is a single TextView; the binding holds no child
 * fields, and bind only checks and casts the view it is given.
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

public final class DealNoMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private DealNoMoreBinding(@NonNull TextView rootView2) {
        this.rootView = rootView2;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DealNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deal_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealNoMoreBinding bind(@NonNull View rootView2) {
        // The explicit check turns a null argument into a NullPointerException with message
        // "rootView" instead of building a binding with a null root. An argument that is not a
        // TextView fails at the cast with ClassCastException.
        if (rootView2 != null) {
            return new DealNoMoreBinding((TextView) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
