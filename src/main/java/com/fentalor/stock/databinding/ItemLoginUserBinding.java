/*
 * Wraps one item_login_user layout as typed references to its ConstraintLayout root, a removal
 * image and two text views. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by id and either returns the finished binding or throws for the first child
 * it cannot find. Callers may also call bind directly on a view they inflated themselves.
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

public final class ItemLoginUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvMainText;

    private ItemLoginUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
            @NonNull TextView tvAreaCode, @NonNull TextView tvMainText) {
        this.rootView = rootView;
        this.ivRemove = ivRemove;
        this.tvAreaCode = tvAreaCode;
        this.tvMainText = tvMainText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root while
        // still taking layout params from parent; attaching by hand afterwards keeps the binding
        // wrapped around that root rather than around the parent.
        View root = inflater.inflate(R.layout.item_login_user, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginUserBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            id = R.id.ivRemove;
            // findChildViewById searches only the descendants of rootView, so the root's own id is
            // never matched here.
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvAreaCode;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvMainText;
            TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
            if (tvMainText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // makes bind throw ClassCastException.
            return new ItemLoginUserBinding((ConstraintLayout) rootView, ivRemove, tvAreaCode,
                    tvMainText);
        }
        // Reached only through a break; if every lookup fails, the message names ivRemove, since
        // it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
