/*
 * Binds the outstanding_distribution_item_view layout into an existing parent. inflate adds the
 * layout's views to that parent, then bind looks up an image and four text views beneath it and
 * returns them as typed fields, with the parent itself as the root. The ids tv_count and
 * tv_price_range are also looked up by OutstandingRatioItemBinding, but each binding searches only
 * its own root and casts to its own types.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

import java.util.Objects;

public final class OutstandingDistributionItemViewBinding implements ViewBinding {
    public final ImageView adImage;
    public final TextView countText;
    public final AutoSizeAppCompatTextView priceRangeText;
    /**
     * Holds the parent passed to inflate or the view passed to bind. It is typed as View because
     * no cast is applied to it.
     */
    private final View rootView;
    public final AutoSizeAppCompatTextView stockNameText;
    public final AutoSizeAppCompatTextView valueText;

    private OutstandingDistributionItemViewBinding(View view, ImageView imageView, TextView textView, AutoSizeAppCompatTextView autoSizeAppCompatTextView, AutoSizeAppCompatTextView autoSizeAppCompatTextView2, AutoSizeAppCompatTextView autoSizeAppCompatTextView3) {
        this.rootView = view;
        this.adImage = imageView;
        this.countText = textView;
        this.priceRangeText = autoSizeAppCompatTextView;
        this.stockNameText = autoSizeAppCompatTextView2;
        this.valueText = autoSizeAppCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OutstandingDistributionItemViewBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order is ad_iv, tv_count, tv_price_range, tv_stock_name, tv_value. i records the
        // current id so the exception can name it.
        int i = R.id.ad_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.tv_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.tv_price_range;
                // Three of the five texts are cast to AutoSizeAppCompatTextView, while tv_count is
                // cast to a plain TextView. The layout must declare matching types, or the cast
                // throws ClassCastException.
                AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (autoSizeAppCompatTextView != null) {
                    i = R.id.tv_stock_name;
                    AutoSizeAppCompatTextView autoSizeAppCompatTextView2 = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (autoSizeAppCompatTextView2 != null) {
                        i = R.id.tv_value;
                        AutoSizeAppCompatTextView autoSizeAppCompatTextView3 = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (autoSizeAppCompatTextView3 != null) {
                            return new OutstandingDistributionItemViewBinding(rootView, imageView, textView, autoSizeAppCompatTextView, autoSizeAppCompatTextView2, autoSizeAppCompatTextView3);
                        }
                    }
                }
            }
        }
        // Example: if tv_stock_name is missing, the first three lookups succeed and i is
        // R.id.tv_stock_name. A NullPointerException carrying that resource name is thrown instead
        // of a binding being returned.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OutstandingDistributionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked first because the layout's views are attached to it and bind then
        // searches it. A null parent fails here with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.outstanding_distribution_item_view, parent);
        return bind(parent);
    }
}
