/*
 * Binds the download token layout, whose LinearLayout root is the only view exposed, so bind just
 * null-checks and casts the given view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

import java.util.Objects;

public final class LayoutDownloadTokenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDownloadTokenBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutDownloadTokenBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast; a view that is not a LinearLayout fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new LayoutDownloadTokenBinding((LinearLayout) view);
    }

    @NonNull
    public static LayoutDownloadTokenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDownloadTokenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_download_token, viewGroup, false);
        // When z is true the parent must be non-null, since the inflated view is added to it here
        // rather than by the inflater.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
