/*
 * Gives typed access to the order_valid_date_selector layout: a ConstraintLayout root holding
 * cancel and confirm text views and a LimitDatePickView. bind finds the three children by id in a
 * fixed order and fails on the first one missing. inflate creates the layout, optionally attaches
 * it to a parent, and binds it, after which callers reach the picker and the two texts through the
 * public fields.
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
import com.fentalor.stock.views.LimitDatePickView;

public final class OrderValidDateSelectorBinding implements ViewBinding {
    public final TextView cancelText;
    public final TextView confirmText;
    public final LimitDatePickView datePicker;
    private final ConstraintLayout rootView;

    private OrderValidDateSelectorBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, LimitDatePickView limitDatePickView) {
        this.rootView = constraintLayout;
        this.cancelText = textView;
        this.confirmText = textView2;
        this.datePicker = limitDatePickView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderValidDateSelectorBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run cancel_tv, then confirm_tv, then date_picker_view. i is updated before each
        // one, so a failure reports the id that was not found.
        int i = R.id.cancel_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.confirm_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.date_picker_view;
                // The cast requires the view with id date_picker_view to be a LimitDatePickView.
                // Any other view type throws ClassCastException rather than the missing-view
                // error.
                LimitDatePickView limitDatePickView = (LimitDatePickView) ViewBindings.findChildViewById(rootView, i);
                if (limitDatePickView != null) {
                    return new OrderValidDateSelectorBinding((ConstraintLayout) rootView, textView, textView2, limitDatePickView);
                }
            }
        }
        // Example: with cancel_tv and confirm_tv present but date_picker_view absent, i equals
        // R.id.date_picker_view and the thrown message ends with that id's resource name.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderValidDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderValidDateSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation. It is added to parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View inflate = inflater.inflate(R.layout.order_valid_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
