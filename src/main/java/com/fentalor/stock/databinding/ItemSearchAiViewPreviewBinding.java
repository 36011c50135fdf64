/*
 * Connects the item_search_ai_view_preview layout, which exposes no child views, so an instance
 * holds only the ConstraintLayout root. inflate builds the tree and calls bind. bind checks the
 * root for null and casts it, with no lookups that could fail.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemSearchAiViewPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSearchAiViewPreviewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAiViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAiViewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params. addView attaches on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_search_ai_view_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAiViewPreviewBinding bind(@NonNull View rootView) {
        // With no child views to look up, this null check and the cast below are the only checks
        // bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemSearchAiViewPreviewBinding((ConstraintLayout) rootView);
    }
}
