/*
 * Binds the stock_pick_result_list_item layout, a ConstraintLayout root holding an ImageView, a
 * LinearLayout under scroll_layout and three TextViews. bind looks up each child by id and builds
 * the binding only once all five are found, so every public field is non-null for the life of the
 * binding. The inflate overloads inflate the layout, optionally attach it, and then go through
 * bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StockPickResultListItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Argument order must match the order bind passes the found views; the three TextViews share a
     * type, so a swapped pair would still compile.
     */
    private StockPickResultListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ivCheck = imageView;
        this.scrollLayout = linearLayout;
        this.stockCodeTv = textView;
        this.stockNameTv = textView2;
        this.tvDelay = textView3;
    }

    @NonNull
    public static StockPickResultListItemBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so a failed check at any depth falls through to
        // the throw with i naming the missing view. Lookups run in id-name order: with iv_check
        // and scroll_layout present but stock_code_tv absent, the message ends in the resource
        // name of stock_code_tv.
        int i = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.scroll_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.stock_code_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.stock_name_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_delay;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // The root is cast unchecked, so a root of another type throws
                            // ClassCastException only after all children were found.
                            return new StockPickResultListItemBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id, so the message
        // identifies the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StockPickResultListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockPickResultListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.stock_pick_result_list_item, viewGroup, false);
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
