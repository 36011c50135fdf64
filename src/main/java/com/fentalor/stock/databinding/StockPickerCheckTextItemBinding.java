/*
 * Binds the stock_picker_check_text_item layout, a ConstraintLayout row with a divider view, an
 * ImageView and two TextViews, tvEdit and tvName. bind finds each child by id and returns a
 * binding only when all four exist, otherwise it throws naming the first id missing; inflate
 * creates the view tree and routes it through bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StockPickerCheckTextItemBinding implements ViewBinding {

    @NonNull
    public final View itemDivider;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final ConstraintLayout rootView;

    private StockPickerCheckTextItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.itemDivider = view;
        this.ivCheck = imageView;
        this.tvEdit = textView;
        this.tvName = textView2;
    }

    @NonNull
    public static StockPickerCheckTextItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the throw below can report which id was not found;
        // lookups run in the order item_divider, ivCheck, tvEdit, tvName, so a row missing both
        // tvEdit and tvName reports tvEdit.
        int i = R.id.item_divider;
        // The divider is kept as a plain View, so no cast is applied and any view type under
        // item_divider is accepted.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
        if (viewFindChildViewById != null) {
            i = R.id.ivCheck;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tvEdit;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tvName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new StockPickerCheckTextItemBinding((ConstraintLayout) view, viewFindChildViewById, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StockPickerCheckTextItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockPickerCheckTextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here; when z is true the caller must pass a
        // non-null parent, since the root is then added with addView.
        View viewInflate = layoutInflater.inflate(R.layout.stock_picker_check_text_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
