/*
 * Binds the deadline_layout layout, whose root is a LinearLayout, to three TextViews found by ID;
 * inflate creates the tree, and bind fills the binding or throws a NullPointerException naming the
 * first ID not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DeadlineLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final TextView deadlineTv;

    private DeadlineLayoutBinding(@NonNull LinearLayout rootView2, @NonNull TextView timeTv2, @NonNull TextView tipTv2, @NonNull TextView deadlineTv2) {
        this.rootView = rootView2;
        this.timeTv = timeTv2;
        this.tipTv = tipTv2;
        this.deadlineTv = deadlineTv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deadline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeadlineLayoutBinding bind(@NonNull View rootView2) {
        // view is only a second name for rootView2: the lookups go through it, while the error
        // message reads resources from rootView2, which is the same object.
        View view = rootView2;
        // The lookups run in the order deadline_time_tv, deadline_tip_tv, deadline_tv, and id
        // tracks the current one; if only deadline_tip_tv is missing, the message names
        // deadline_tip_tv.
        int id = R.id.deadline_time_tv;
        TextView timeTv2 = (TextView) ViewBindings.findChildViewById(view, R.id.deadline_time_tv);
        if (timeTv2 != null) {
            id = R.id.deadline_tip_tv;
            TextView tipTv2 = (TextView) ViewBindings.findChildViewById(view, R.id.deadline_tip_tv);
            if (tipTv2 != null) {
                id = R.id.deadline_tv;
                TextView deadlineTv2 = (TextView) ViewBindings.findChildViewById(view, R.id.deadline_tv);
                if (deadlineTv2 != null) {
                    // The root is cast to LinearLayout only after all three lookups, so a root of
                    // another type raises ClassCastException rather than the NullPointerException
                    // below.
                    return new DeadlineLayoutBinding((LinearLayout) view, timeTv2, tipTv2, deadlineTv2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
