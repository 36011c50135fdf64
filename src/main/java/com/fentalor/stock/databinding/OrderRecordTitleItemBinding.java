/*
 * Wraps the order_record_title_item layout, whose root is itself a TextView, so no child lookup
 * happens: bind casts the root and uses it for both getRoot and titleText. inflate creates that
 * view, optionally adds it to a parent, and then binds it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

import java.util.Objects;

public final class OrderRecordTitleItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView titleText;

    private OrderRecordTitleItemBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.titleText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderRecordTitleItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. A root that is not a TextView fails at
        // the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        // The same object is passed twice, so text set through titleText appears on the view
        // returned by getRoot.
        return new OrderRecordTitleItemBinding(textView, textView);
    }

    @NonNull
    public static OrderRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.order_record_title_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
