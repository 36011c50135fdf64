/*
 * Binds a row layout rooted in an HVScrollLayout and exposes four child views found by ID: a
 * scrolling title area, an icon, a name label and a skinnable leverage ratio label. Callers either
 * use an inflate overload, which always ends in bind, or pass an already inflated root to bind
 * directly. bind looks up each child in a fixed order and throws at the first missing one, so a
 * returned binding never holds a null child.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutOptIntradedayStockMarketRowBinding implements ViewBinding {

    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final HVScrolllView titleScrollView;

    @NonNull
    public final SkinCompatTextView leverageRatioText;

    @NonNull
    public final ImageView questionIcon;

    @NonNull
    public final TextView nameText;

    /**
     * Only bind calls this constructor, after every lookup has succeeded. The parameter order
     * differs from the field declaration order, so keep each argument matched to its assignment
     * below.
     */
    private LayoutOptIntradedayStockMarketRowBinding(@NonNull HVScrollLayout hVScrollLayout, @NonNull HVScrolllView hVScrolllView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull SkinCompatTextView skinCompatTextView) {
        this.rootView = hVScrollLayout;
        this.titleScrollView = hVScrolllView;
        this.questionIcon = imageView;
        this.nameText = textView;
        this.leverageRatioText = skinCompatTextView;
    }

    @NonNull
    public static LayoutOptIntradedayStockMarketRowBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress, so the exception below can name exactly
        // that resource. For example, if ivQuestion is absent, the message names R.id.ivQuestion.
        int i = R.id.hvs_title_scrollview;
        HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(rootView, i);
        if (hVScrolllView != null) {
            i = R.id.ivQuestion;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.name_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    i = R.id.tvLeverageRatio;
                    SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (skinCompatTextView != null) {
                        // The root is cast to HVScrollLayout only after all four children are
                        // found, so a root of another type fails with ClassCastException rather
                        // than with the missing-view message.
                        return new LayoutOptIntradedayStockMarketRowBinding((HVScrollLayout) rootView, hVScrolllView, imageView, textView, skinCompatTextView);
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the integer
        // ID in i into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutOptIntradedayStockMarketRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptIntradedayStockMarketRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent's layout params shape the new root
        // without adding it. The view is added by hand below, so bind always receives the inflated
        // root and never the parent.
        View inflate = inflater.inflate(R.layout.layout_opt_intradeday_stock_market_row, parent, false);
        // When attachToParent is true, parent must be non-null. The single-argument inflate passes
        // null and false, so it skips this branch.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }
}
