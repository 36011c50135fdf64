/*
 * Binds the activity_lock layout, whose root is a ConstraintLayout, to a typed holder that exposes
 * its single LockLayout child. The inflate overloads build the view tree and hand it to bind,
 * which looks up the child by ID and either returns the holder or throws when the child is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.LockLayout;

public final class ActivityLockBinding implements ViewBinding {

    /**
     * Found below the root by the ID layout_lock, and never null once construction succeeds.
     */
    @NonNull
    public final LockLayout lockLayout;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLockBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LockLayout lockLayout) {
        this.rootView = constraintLayout;
        this.lockLayout = lockLayout;
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View view) {
        // The ID is kept in a variable so the exception below can name the exact view that was not
        // found.
        int viewId = R.id.layout_lock;
        LockLayout lockLayout = (LockLayout) ViewBindings.findChildViewById(view, viewId);
        if (lockLayout != null) {
            // The cast expects the view passed in to be the layout's ConstraintLayout root; any
            // other root type fails with ClassCastException.
            return new ActivityLockBinding((ConstraintLayout) view, lockLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here, so viewGroup only supplies layout parameters;
        // attaching happens below and needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_lock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
