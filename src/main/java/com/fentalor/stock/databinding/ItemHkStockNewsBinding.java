/*
 * Binds one item_hk_stock_news row: a LinearLayout root with an ImageView, a separator view and
 * three TextViews for source, times and title. bind looks up mNewsIv, news_line_view,
 * news_source_tv, news_times_tv and news_title_tv in that order, stopping at the first missing id,
 * and the public final fields give callers direct access to fill each row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemHkStockNewsBinding implements ViewBinding {

    @NonNull
    public final ImageView newsIcon;

    @NonNull
    public final View newsLineView;

    @NonNull
    public final TextView newsSourceText;

    @NonNull
    public final TextView newsTimesText;

    @NonNull
    public final TextView newsTitleText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The three TextView parameters are assigned by position to source, times and title, so
     * changing their order would compile but bind the wrong views.
     */
    private ItemHkStockNewsBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.newsIcon = imageView;
        this.newsLineView = view;
        this.newsSourceText = textView;
        this.newsTimesText = textView2;
        this.newsTitleText = textView3;
    }

    @NonNull
    public static ItemHkStockNewsBinding bind(@NonNull View view) {
        int i = R.id.mNewsIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.news_line_view;
            // news_line_view is kept as an uncast View, so only its presence matters; mNewsIv
            // above is the view exposed as newsIcon.
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                i = R.id.news_source_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.news_times_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.news_title_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            return new ItemHkStockNewsBinding((LinearLayout) view, imageView, findViewById, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // i carries the last id tried, e.g. a missing news_times_tv reports that name even though
        // mNewsIv, news_line_view and news_source_tv were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHkStockNewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHkStockNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches; addView runs only when z is true and then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_hk_stock_news, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
