/*
 * Binds layout_stock_add_success: a RelativeLayout root with two text views, edit and title,
 * exposed as fields. inflate creates the view tree and defers to bind, which finds both children
 * or throws naming the missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockAddSuccessBinding implements ViewBinding {
    @NonNull
    public final TextView edit;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Both parameters are TextViews, edit first and title second, so a swapped call would compile
     * and bind the wrong views.
     */
    private LayoutStockAddSuccessBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.edit = textView;
        this.title = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockAddSuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStockAddSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives the layout root. A z of true adds it to viewGroup
        // and requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_stock_add_success, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStockAddSuccessBinding bind(@NonNull View view) {
        // edit is looked up first, so if both views are missing the message names edit. The cast
        // to RelativeLayout below throws ClassCastException if the layout root has a different
        // type.
        int i = R.id.edit;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new LayoutStockAddSuccessBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
