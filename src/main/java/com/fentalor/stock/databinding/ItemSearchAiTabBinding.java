/*
 * Connects the item_search_ai_tab layout, whose root is a ConstraintLayout, to an image view and a
 * text view. inflate builds the tree and calls bind. bind requires both children and throws,
 * naming the missing one, instead of building a partial instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchAiTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView aiView;

    @NonNull
    public final TextView tvAiDes;

    private ItemSearchAiTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiView,
            @NonNull TextView tvAiDes) {
        this.rootView = rootView;
        this.aiView = aiView;
        this.tvAiDes = tvAiDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAiTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAiTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and lets parent set only layout params. Attaching happens
        // through addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.item_search_ai_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAiTabBinding bind(@NonNull View rootView) {
        int id;
        // These ids are camelCase in the layout. id is set before each search, so if tvAiDes is
        // missing, the second lookup breaks and the message names tvAiDes.
        missingId: {
            id = R.id.aiView;
            ImageView aiView = ViewBindings.findChildViewById(rootView, id);
            if (aiView == null) {
                break missingId;
            }

            id = R.id.tvAiDes;
            TextView tvAiDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDes == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSearchAiTabBinding((ConstraintLayout) rootView, aiView, tvAiDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
