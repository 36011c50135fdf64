/*
 * Holds typed references to eleven views of the view_stock_index_traditional layout. There are two
 * parallel sets of five TextViews, one under ids starting tv_hscei and one under tv_hsi, plus a
 * background View. inflate attaches the layout's views to a supplied parent and then calls bind on
 * that parent, which becomes the binding's root. bind looks the ids up in a fixed order: all
 * tv_hscei ids, then all tv_hsi ids, then view_index_bg. It throws on the first absent id, so a
 * constructed binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockIndexTraditionalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * All ten TextView fields share one type, so nothing in the types stops the two sets from
     * being mixed up. Each field's pairing is fixed only by the id bind uses for it.
     */
    @NonNull
    public final TextView tvHsceiAmount;

    @NonNull
    public final TextView tvHsceiChange;

    @NonNull
    public final TextView tvHsceiName;

    @NonNull
    public final TextView tvHsceiPrice;

    @NonNull
    public final TextView tvHsceiRange;

    @NonNull
    public final TextView tvHsiAmount;

    @NonNull
    public final TextView tvHsiChange;

    @NonNull
    public final TextView tvHsiName;

    @NonNull
    public final TextView tvHsiPrice;

    @NonNull
    public final TextView tvHsiRange;

    /**
     * The only field typed as plain View, so any view class under view_index_bg satisfies bind.
     */
    @NonNull
    public final View viewIndexBg;

    /**
     * Private. Ten consecutive TextView parameters mean a swapped pair of arguments would still
     * compile, so the argument order in bind must match this parameter order.
     */
    private ViewStockIndexTraditionalBinding(@NonNull View rootView, @NonNull TextView tvHsceiAmount,
            @NonNull TextView tvHsceiChange, @NonNull TextView tvHsceiName, @NonNull TextView tvHsceiPrice,
            @NonNull TextView tvHsceiRange, @NonNull TextView tvHsiAmount, @NonNull TextView tvHsiChange,
            @NonNull TextView tvHsiName, @NonNull TextView tvHsiPrice, @NonNull TextView tvHsiRange,
            @NonNull View viewIndexBg) {
        this.rootView = rootView;
        this.tvHsceiAmount = tvHsceiAmount;
        this.tvHsceiChange = tvHsceiChange;
        this.tvHsceiName = tvHsceiName;
        this.tvHsceiPrice = tvHsceiPrice;
        this.tvHsceiRange = tvHsceiRange;
        this.tvHsiAmount = tvHsiAmount;
        this.tvHsiChange = tvHsiChange;
        this.tvHsiName = tvHsiName;
        this.tvHsiPrice = tvHsiPrice;
        this.tvHsiRange = tvHsiRange;
        this.viewIndexBg = viewIndexBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockIndexTraditionalBinding bind(@NonNull View rootView) {
        int id;
        // Example: if only tv_hsi_name were missing, the first seven lookups succeed and the
        // eighth breaks out with id equal to R.id.tv_hsi_name. tv_hsi_price, tv_hsi_range and
        // view_index_bg are never searched.
        missingId: {
            id = R.id.tv_hscei_amount;
            TextView tvHsceiAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvHsceiAmount == null) {
                break missingId;
            }

            id = R.id.tv_hscei_change;
            TextView tvHsceiChange = ViewBindings.findChildViewById(rootView, id);
            if (tvHsceiChange == null) {
                break missingId;
            }

            id = R.id.tv_hscei_name;
            TextView tvHsceiName = ViewBindings.findChildViewById(rootView, id);
            if (tvHsceiName == null) {
                break missingId;
            }

            id = R.id.tv_hscei_price;
            TextView tvHsceiPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHsceiPrice == null) {
                break missingId;
            }

            id = R.id.tv_hscei_range;
            TextView tvHsceiRange = ViewBindings.findChildViewById(rootView, id);
            if (tvHsceiRange == null) {
                break missingId;
            }

            id = R.id.tv_hsi_amount;
            TextView tvHsiAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvHsiAmount == null) {
                break missingId;
            }

            id = R.id.tv_hsi_change;
            TextView tvHsiChange = ViewBindings.findChildViewById(rootView, id);
            if (tvHsiChange == null) {
                break missingId;
            }

            id = R.id.tv_hsi_name;
            TextView tvHsiName = ViewBindings.findChildViewById(rootView, id);
            if (tvHsiName == null) {
                break missingId;
            }

            id = R.id.tv_hsi_price;
            TextView tvHsiPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHsiPrice == null) {
                break missingId;
            }

            id = R.id.tv_hsi_range;
            TextView tvHsiRange = ViewBindings.findChildViewById(rootView, id);
            if (tvHsiRange == null) {
                break missingId;
            }

            id = R.id.view_index_bg;
            View viewIndexBg = ViewBindings.findChildViewById(rootView, id);
            if (viewIndexBg == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new ViewStockIndexTraditionalBinding(rootView, tvHsceiAmount, tvHsceiChange, tvHsceiName,
                    tvHsceiPrice, tvHsceiRange, tvHsiAmount, tvHsiChange, tvHsiName, tvHsiPrice, tvHsiRange,
                    viewIndexBg);
        }
        // Only one missing id is ever reported, even when several views are absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockIndexTraditionalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null before inflating, since the annotation is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_stock_index_traditional, parent);
        return bind(parent);
    }
}
