/*
 * Binds one grid order-record row: the item_grid_order_record layout is inflated, then bind looks
 * up its five TextViews by id and stores them as final public fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, so a layout missing any of the ids fails when the
 * binding is created rather than later when a field is read. Callers set text through the fields
 * and use getRoot to place the row in a list or container.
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

public final class ItemGridOrderRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView dealAmountTv;

    @NonNull
    public final TextView dealQuantityPriceTv;

    @NonNull
    public final TextView tagTv;

    @NonNull
    public final TextView totalAmountTv;

    private ItemGridOrderRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.dateTv = textView;
        this.dealAmountTv = textView2;
        this.dealQuantityPriceTv = textView3;
        this.tagTv = textView4;
        this.totalAmountTv = textView5;
    }

    @NonNull
    public static ItemGridOrderRecordBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null and the nested ifs
        // fall through, the exception names that id; for example, if date_tv and deal_amount_tv
        // exist but deal_quantity_price_tv does not, the message names deal_quantity_price_tv.
        int i = R.id.date_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.deal_amount_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.deal_quantity_price_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.tag_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.total_amount_tv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            // The passed view itself is cast as the root, so bind expects the
                            // layout's top view, not a child; any other type throws
                            // ClassCastException here.
                            return new ItemGridOrderRecordBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGridOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGridOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false and addView is called by hand, so the returned binding
        // always wraps the inflated row rather than the parent; z true with a null viewGroup
        // throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_grid_order_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
