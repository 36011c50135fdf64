/*
 * Wraps the layout_handicap_row layout, a LinearLayout root holding four required TextViews named
 * as left and right label and value views. A binding is created either through inflate, which
 * hands the new root to bind, or through bind directly. bind resolves all four ids before it
 * constructs anything, so a returned binding never holds a null field.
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

public final class LayoutHandicapRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelLeftTv;

    @NonNull
    public final TextView labelRightTv;

    @NonNull
    public final TextView valueLeftTv;

    @NonNull
    public final TextView valueRightTv;

    private LayoutHandicapRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelLeftTv,
                                     @NonNull TextView labelRightTv, @NonNull TextView valueLeftTv,
                                     @NonNull TextView valueRightTv) {
        this.rootView = rootView;
        this.labelLeftTv = labelLeftTv;
        this.labelRightTv = labelRightTv;
        this.valueLeftTv = valueLeftTv;
        this.valueRightTv = valueRightTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHandicapRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHandicapRowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the row's own root rather than parent,
        // while parent still supplies layout params. addView then attaches the root, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_handicap_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHandicapRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order label_left_tv, label_right_tv, value_left_tv, value_right_tv,
        // and the first null breaks out with id naming that view. If both value views are missing,
        // only value_left_tv is reported.
        missingId: {
            id = R.id.label_left_tv;
            TextView labelLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (labelLeftTv == null) {
                break missingId;
            }

            id = R.id.label_right_tv;
            TextView labelRightTv = ViewBindings.findChildViewById(rootView, id);
            if (labelRightTv == null) {
                break missingId;
            }

            id = R.id.value_left_tv;
            TextView valueLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (valueLeftTv == null) {
                break missingId;
            }

            id = R.id.value_right_tv;
            TextView valueRightTv = ViewBindings.findChildViewById(rootView, id);
            if (valueRightTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here, even
            // when all four children were found.
            return new LayoutHandicapRowBinding((LinearLayout) rootView, labelLeftTv, labelRightTv,
                    valueLeftTv, valueRightTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
