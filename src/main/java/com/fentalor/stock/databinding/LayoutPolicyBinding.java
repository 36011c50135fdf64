/*
 * Binds the layout_policy layout, a LinearLayout root with a required CheckBox and TextView below
 * it, through the same inflate-then-bind path; bind returns a binding only if both children exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbPolicy;
    @NonNull
    public final TextView tvPolicy;

    private LayoutPolicyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPolicy,
            @NonNull TextView tvPolicy) {
        this.rootView = rootView;
        this.cbPolicy = cbPolicy;
        this.tvPolicy = tvPolicy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only on request, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPolicyBinding bind(@NonNull View rootView) {
        // The IDs here are camelCase (cbPolicy, tvPolicy), so the R.id names match the field names
        // exactly, unlike the snake_case IDs in the other bindings.
        int id;
        missingId:
        {
            id = R.id.cbPolicy;
            @Nullable
            CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbPolicy != null) {
                id = R.id.tvPolicy;
                @Nullable
                TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
                if (tvPolicy != null) {
                    // The root must be a LinearLayout; any other type throws ClassCastException at
                    // this cast.
                    return new LayoutPolicyBinding((LinearLayout) rootView, cbPolicy, tvPolicy);
                }
            }
        }
        // id holds R.id.cbPolicy if the first lookup failed, or R.id.tvPolicy if only the second
        // did.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
