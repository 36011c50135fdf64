/*
 * Binds layout_toast, a ConstraintLayout whose single required child is the toast_text_tv text
 * view. inflate produces the tree and bind either wraps it or throws, naming toast_text_tv if that
 * view is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView toastTextTv;

    /**
     * Private, so instances come only from bind after the text view has been found.
     */
    private LayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toastTextTv) {
        this.rootView = rootView;
        this.toastTextTv = toastTextTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it when requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one lookup, the missing-ID message can only ever name toast_text_tv.
            id = R.id.toast_text_tv;
            TextView toastTextTv = ViewBindings.findChildViewById(rootView, id);
            if (toastTextTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutToastBinding((ConstraintLayout) rootView, toastTextTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
