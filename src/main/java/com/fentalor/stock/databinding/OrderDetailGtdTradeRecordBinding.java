/*
 * Binds the views of the order_detail_gtd_trade_record layout into a parent the caller supplies.
 * inflate adds the layout's views to that parent, then bind looks up three required children by id
 * beneath it and returns them as typed fields. The parent passed to inflate becomes the binding
 * root, so callers must supply an existing ViewGroup.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

import java.util.Objects;

public final class OrderDetailGtdTradeRecordBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final TextView expandTv;
    private final View rootView;
    public final TextView titleTv;

    private OrderDetailGtdTradeRecordBinding(View view, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = view;
        this.contentLayout = linearLayout;
        this.expandTv = textView;
        this.titleTv = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderDetailGtdTradeRecordBinding bind(@NonNull View rootView) {
        String missingId;
        // i always holds the id being looked up, so when a lookup fails the exception below names
        // that id. The lookups stop at the first missing view.
        int i = R.id.content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.expand_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.title_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    return new OrderDetailGtdTradeRecordBinding(rootView, linearLayout, textView, textView2);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if expand_tv is absent, i is
        // R.id.expand_tv and the message ends with its full resource name, of the form
        // package:id/expand_tv.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderDetailGtdTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind searches parent
        // rather than the returned view.
        inflater.inflate(R.layout.order_detail_gtd_trade_record, parent);
        return bind(parent);
    }
}
