/*
 * Binds the item_live_stock layout, a ConstraintLayout root with six required TextViews, to a
 * holder. The text views come from tv_stock_code, tv_stock_delay, tv_stock_name, tv_stock_price,
 * tv_stock_roc and tv_tag. bind checks the ids in that order, each check nested inside the
 * previous success, so only the first missing one is ever reported. The inflate overloads create
 * the tree and delegate to bind.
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

public final class ItemLiveStockBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView tvStockCode;
    public final TextView tvStockDelay;
    public final TextView tvStockName;
    public final TextView tvStockPrice;
    public final TextView tvStockRoc;
    public final TextView tvTag;

    /**
     * The parameter order follows the lookup order in bind. All six are TextViews, so swapping two
     * still compiles but puts a view in the wrong field.
     */
    private ItemLiveStockBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.tvStockCode = textView;
        this.tvStockDelay = textView2;
        this.tvStockName = textView3;
        this.tvStockPrice = textView4;
        this.tvStockRoc = textView5;
        this.tvTag = textView6;
    }

    @NonNull
    public static ItemLiveStockBinding bind(@NonNull View view) {
        String resourceName;
        // id of the view being looked up, reported when it is missing
        int id = R.id.tv_stock_code;
        // Returns null when no descendant of the root has this id; the root itself is not
        // searched.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_stock_code);
        if (textView != null) {
            id = R.id.tv_stock_delay;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_stock_delay);
            if (textView2 != null) {
                id = R.id.tv_stock_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_stock_name);
                if (textView3 != null) {
                    id = R.id.tv_stock_price;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_stock_price);
                    if (textView4 != null) {
                        id = R.id.tv_stock_roc;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_stock_roc);
                        if (textView5 != null) {
                            id = R.id.tv_tag;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                            if (textView6 != null) {
                                // The root is cast only after all six children are found.
                                return new ItemLiveStockBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tv_stock_roc is missing, the first four checks pass and id becomes
        // R.id.tv_stock_roc. The fifth lookup then returns null, the message names tv_stock_roc,
        // and tv_tag is never looked up.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemLiveStockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLiveStockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root and not the parent, which
        // keeps the cast in bind valid.
        View inflate = layoutInflater.inflate(R.layout.item_live_stock, viewGroup, false);
        if (attachToParent) {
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
