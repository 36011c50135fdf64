/*
 * Binds the item_stock_gold_value layout: a ConstraintLayout root holding four TextViews. The root
 * is also exposed as the public layout field. inflate creates the tree and passes its root to
 * bind. bind searches for rate_label, value_grade, value_label and value_rate in that order, and
 * either builds the binding or throws, naming the first ID it could not find.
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

public final class ItemStockGoldValueBinding implements ViewBinding {

    @NonNull
    public final TextView rateLabel;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView valueGrade;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final TextView valueRate;

    /**
     * The root ConstraintLayout itself, the same object getRoot returns, not a child looked up by
     * ID; bind casts the root once for each.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Parameter order matters: the single call in bind passes the four text views and then the
     * root again as layout, so adding a view means updating both places in step.
     */
    private ItemStockGoldValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateLabel, @NonNull TextView valueGrade, @NonNull TextView valueLabel, @NonNull TextView valueRate, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.rateLabel = rateLabel;
        this.valueGrade = valueGrade;
        this.valueLabel = valueLabel;
        this.valueRate = valueRate;
        this.layout = layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStockGoldValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since attaching uses parent.addView.
     */
    @NonNull
    public static ItemStockGoldValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stock_gold_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockGoldValueBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If rate_label and value_grade are found but
        // value_label is missing, id equals R.id.value_label at the throw and value_rate is not
        // searched.
        int id = R.id.rate_label;
        TextView rateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rate_label);
        if (rateLabel != null) {
            id = R.id.value_grade;
            TextView valueGrade = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_grade);
            if (valueGrade != null) {
                id = R.id.value_label;
                TextView valueLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_label);
                if (valueLabel != null) {
                    id = R.id.value_rate;
                    TextView valueRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_rate);
                    if (valueRate != null) {
                        // The cast runs only after all four text views are found, so a
                        // non-ConstraintLayout root throws ClassCastException here rather than the
                        // missing-view error.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        return new ItemStockGoldValueBinding((ConstraintLayout) rootView, rateLabel, valueGrade, valueLabel, valueRate, layout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the full resource name identifies which
        // required view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
