/*
 * Binds one trade-record row of the item_gtd_order_trade_record layout, holding a background view
 * and four TextViews found under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind, which checks the ids in the order bg_layout, date_tv, total_fee_tv, traded_amount_tv,
 * traded_qty_price_tv and builds the binding only when all are present. The fields are final, so a
 * binding stays tied to the one view tree it was created from.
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

public final class ItemGtdOrderTradeRecordBinding implements ViewBinding {

    @NonNull
    public final View bgLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView totalFeeTv;

    @NonNull
    public final TextView tradedAmountTv;

    @NonNull
    public final TextView tradedQtyPriceTv;

    private ItemGtdOrderTradeRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.bgLayout = view;
        this.dateTv = textView;
        this.totalFeeTv = textView2;
        this.tradedAmountTv = textView3;
        this.tradedQtyPriceTv = textView4;
    }

    @NonNull
    public static ItemGtdOrderTradeRecordBinding bind(@NonNull View view) {
        int i = R.id.bg_layout;
        // bg_layout is kept as a plain View with no cast, so any view type in the layout satisfies
        // this lookup; only its presence is checked.
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.date_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.total_fee_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.traded_amount_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.traded_qty_price_tv;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            return new ItemGtdOrderTradeRecordBinding((ConstraintLayout) view, findViewById, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the numeric id held in i into
        // its resource name for the message, e.g. a missing total_fee_tv is reported by that name
        // even though the two earlier ids were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGtdOrderTradeRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGtdOrderTradeRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed for layout params, but the inflater never attaches; when z is true
        // the view is added here, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_gtd_order_trade_record, viewGroup, false);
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
