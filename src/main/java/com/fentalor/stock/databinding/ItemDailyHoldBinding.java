/*
 * Binds item_daily_hold: a ConstraintLayout root with five TextViews for amount, code, market
 * value, name and price, plus a plain View found by v_line. bind looks up the six children in a
 * fixed order and throws at the first one missing; inflate creates the tree and forwards it to
 * bind. The fields are references into that live tree, so callers write values straight into the
 * widgets.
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

public final class ItemDailyHoldBinding implements ViewBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView code;
    /**
     * Typed as plain View because bind stores the v_line lookup without a cast, so a view of any
     * type with that id is accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView marketValue;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order follows the lookup order in bind rather than the order of the field
     * declarations: the five TextViews come as amount, code, market value, name and price, and the
     * line view comes last; since the five share a type, reordering the arguments would silently
     * cross-wire fields.
     */
    private ItemDailyHoldBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = constraintLayout;
        this.amount = textView;
        this.code = textView2;
        this.marketValue = textView3;
        this.name = textView4;
        this.price = textView5;
        this.line = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDailyHoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyHoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_daily_hold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyHoldBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; for example, if tv_amount through tv_name are found
        // but tv_price is not, the message names tv_price and v_line is never searched.
        int id = R.id.tv_amount;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        if (textView != null) {
            id = R.id.tv_code;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code);
            if (textView2 != null) {
                id = R.id.tv_market_value;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_market_value);
                if (textView3 != null) {
                    id = R.id.tv_name;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                    if (textView4 != null) {
                        id = R.id.tv_price;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                        if (textView5 != null) {
                            id = R.id.v_line;
                            // No cast is made here, which matches the View type of the line field.
                            View lineView = ViewBindings.findChildViewById(rootView, R.id.v_line);
                            if (lineView != null) {
                                // The ConstraintLayout cast happens only after all six children
                                // resolve, so a root of another type fails here with
                                // ClassCastException.
                                return new ItemDailyHoldBinding((ConstraintLayout) rootView, textView, textView2, textView3, textView4, textView5, lineView);
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first failed lookup, and getResourceName expands the stored id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
