/*
 * Binds the layout_short_self_tv layout, whose whole content is a single TextView serving as the
 * root. No child lookups are done, so bind only rejects null and casts.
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

public final class LayoutShortSelfTvBinding implements ViewBinding {

    private final TextView rootView;

    private LayoutShortSelfTvBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShortSelfTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the TextView detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShortSelfTvBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the TextView while attach
        // stays false.
        View view = inflater.inflate(R.layout.layout_short_self_tv, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutShortSelfTvBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a TextView or subclass, or this cast throws
        // ClassCastException.
        return new LayoutShortSelfTvBinding((TextView) rootView);
    }
}
