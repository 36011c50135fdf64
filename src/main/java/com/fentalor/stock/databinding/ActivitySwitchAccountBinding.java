/*
 * Holds typed references to the views of the activity_switch_account layout: a ConstraintLayout
 * root, a RecyclerView, a TitleBar and a TextView. Both inflate methods end in bind, which finds
 * the three children by id in order. bind then either builds the binding or throws, naming the
 * first missing id. The fields are final and are set once, so every view is non-null for as long
 * as the binding exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivitySwitchAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAddAccount;

    /**
     * Called only from bind, once all three views have been found. The argument order there must
     * match these parameters.
     */
    private ActivitySwitchAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
            @NonNull TextView tvAddAccount) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvAddAccount = tvAddAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes have no container
        // to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent for layout params but false for attachToRoot returns the layout's root
        // rather than parent. The manual addView below then requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_switch_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchAccountBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id still naming it.
        int id;
        missingId: {
            // The ids mix camelCase and snake_case: recyclerView and tvAddAccount keep their
            // names, while title_bar becomes titleBar. The lookup order decides which id a failure
            // reports first.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAddAccount;
            TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAccount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySwitchAccountBinding((ConstraintLayout) rootView, recyclerView,
                    titleBar, tvAddAccount);
        }
        // Produces a name of the form package:type/entry, for example one ending in
        // id/tvAddAccount when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
