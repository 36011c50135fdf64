/*
 * Wraps R.layout.layout_rich_text_common, a layout of one TextView that serves as both root and
 * only view, so bind needs no id lookups.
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

public final class LayoutRichTextCommonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutRichTextCommonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRichTextCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRichTextCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; attachToRoot false makes inflate
        // return the TextView itself.
        View root = inflater.inflate(R.layout.layout_rich_text_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRichTextCommonBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the cast below would let null through into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new LayoutRichTextCommonBinding((TextView) rootView);
    }
}
