/*
 * Binds the analyze empty state layout: a FrameLayout root holding one skinned text view with the
 * ID tv_empty. bind resolves that child, throwing with its resource name if it is absent, and the
 * inflate overloads feed the inflated view into bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutEmptyAnalyzeBinding implements ViewBinding {
    @NonNull
    public final SkinCompatTextView emptyText;

    @NonNull
    private final FrameLayout rootView;

    private LayoutEmptyAnalyzeBinding(@NonNull FrameLayout frameLayout, @NonNull SkinCompatTextView skinCompatTextView) {
        this.rootView = frameLayout;
        this.emptyText = skinCompatTextView;
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding bind(@NonNull View view) {
        // tv_empty is the same ID the other empty bindings look up, but here the result is cast to
        // SkinCompatTextView, so the view with this ID in layout_empty_analyze must be that type
        // or the cast throws.
        int i = R.id.tv_empty;
        SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
        if (skinCompatTextView != null) {
            return new LayoutEmptyAnalyzeBinding((FrameLayout) view, skinCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyAnalyzeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_analyze, viewGroup, false);
        // Attaching is done here rather than by the inflater, so the returned binding always wraps
        // the inflated root.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
