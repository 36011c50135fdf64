/*
 * Wraps one inflated daily_stock_item layout: a ConstraintLayout root plus fourteen child views
 * (two FrameLayouts, nine TextViews, two AutoSizeAppCompatTextViews and one IntradayRateView),
 * held as typed final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * is the only caller of the private constructor. bind resolves every child by ID and either
 * returns a fully filled binding or throws, so once an instance exists none of its fields is null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.IntradayRateView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class DailyStockItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerDirectionFall;
    @NonNull
    public final FrameLayout containerDirectionRise;
    @NonNull
    public final TextView delay;
    @NonNull
    public final TextView directionFall;
    @NonNull
    public final TextView directionRise;
    @NonNull
    public final TextView fallRate;
    @NonNull
    public final TextView high;
    @NonNull
    public final IntradayRateView intradayRate;
    @NonNull
    public final TextView low;
    /**
     * Holds the same ConstraintLayout object as rootView, because bind casts the root once and
     * passes that one reference for both constructor arguments; changing properties through either
     * field affects the other.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView riseRate;
    @NonNull
    public final TextView roc;
    /**
     * Private and reached only through getRoot; it is typed as ConstraintLayout, so the layout's
     * top element must be one or the cast in bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AutoSizeAppCompatTextView stockCode;
    @NonNull
    public final AutoSizeAppCompatTextView stockName;

    /**
     * Parameters are in a different order from the field declarations: the root comes first, and
     * rootLayout and intradayRate come last. bind passes them by position, so any reordering here
     * must be repeated in its single call.
     */
    private DailyStockItemBinding(@NonNull ConstraintLayout rootView2, @NonNull FrameLayout containerDirectionFall2, @NonNull FrameLayout containerDirectionRise2, @NonNull TextView delay2, @NonNull TextView directionFall2, @NonNull TextView directionRise2, @NonNull TextView fallRate2, @NonNull TextView high2, @NonNull TextView low2, @NonNull TextView price2, @NonNull TextView riseRate2, @NonNull TextView roc2, @NonNull AutoSizeAppCompatTextView stockCode2, @NonNull AutoSizeAppCompatTextView stockName2, @NonNull ConstraintLayout rootLayout2, @NonNull IntradayRateView intradayRate2) {
        this.rootView = rootView2;
        this.containerDirectionFall = containerDirectionFall2;
        this.containerDirectionRise = containerDirectionRise2;
        this.delay = delay2;
        this.directionFall = directionFall2;
        this.directionRise = directionRise2;
        this.fallRate = fallRate2;
        this.high = high2;
        this.low = low2;
        this.price = price2;
        this.riseRate = riseRate2;
        this.roc = roc2;
        this.stockCode = stockCode2;
        this.stockName = stockName2;
        this.rootLayout = rootLayout2;
        this.intradayRate = intradayRate2;
    }

    /**
     * Returns the top-level view of the inflated layout, the same object exposed as rootLayout,
     * for the caller to place in a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to build
     * LayoutParams from, and nothing is attached; the caller must add getRoot to a hierarchy
     * itself.
     */
    @NonNull
    public static DailyStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyStockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create LayoutParams that match it, and
        // attachToRoot stays false. Attaching is a separate step so that inflate returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.daily_stock_item, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under the given root in a fixed order, with one nested null
     * check per lookup; the first lookup that returns null ends the chain and drops through to the
     * throw at the bottom.
     */
    @NonNull
    public static DailyStockItemBinding bind(@NonNull View rootView2) {
        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view. For example, if every view up to tv_low is found but tv_price is absent,
        // id is R.id.tv_price when the throw runs.
        int id = R.id.container_direction_fall;
        FrameLayout containerDirectionFall2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.container_direction_fall);
        if (containerDirectionFall2 != null) {
            id = R.id.container_direction_rise;
            FrameLayout containerDirectionRise2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.container_direction_rise);
            if (containerDirectionRise2 != null) {
                id = R.id.tv_delay;
                TextView delay2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_delay);
                if (delay2 != null) {
                    id = R.id.tv_direction_fall;
                    TextView directionFall2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_direction_fall);
                    if (directionFall2 != null) {
                        id = R.id.tv_direction_rise;
                        TextView directionRise2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_direction_rise);
                        if (directionRise2 != null) {
                            id = R.id.tv_fall_rate;
                            TextView fallRate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_fall_rate);
                            if (fallRate2 != null) {
                                id = R.id.tv_high;
                                TextView high2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_high);
                                if (high2 != null) {
                                    id = R.id.tv_low;
                                    TextView low2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_low);
                                    if (low2 != null) {
                                        id = R.id.tv_price;
                                        TextView price2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_price);
                                        if (price2 != null) {
                                            id = R.id.tv_rise_rate;
                                            TextView riseRate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_rise_rate);
                                            if (riseRate2 != null) {
                                                id = R.id.tv_roc;
                                                TextView roc2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_roc);
                                                if (roc2 != null) {
                                                    id = R.id.tv_stock_code;
                                                    AutoSizeAppCompatTextView stockCode2 = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_stock_code);
                                                    if (stockCode2 != null) {
                                                        id = R.id.tv_stock_name;
                                                        AutoSizeAppCompatTextView stockName2 = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_stock_name);
                                                        if (stockName2 != null) {
                                                            // The root is cast rather than looked up, and the
                                                            // cast happens before the last lookup; a root of
                                                            // another type therefore throws ClassCastException
                                                            // even when v_rate_intrade is also missing.
                                                            ConstraintLayout rootLayout2 = (ConstraintLayout) rootView2;
                                                            id = R.id.v_rate_intrade;
                                                            IntradayRateView intradayRate2 = (IntradayRateView) ViewBindings.findChildViewById(rootView2, R.id.v_rate_intrade);
                                                            if (intradayRate2 != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // rootLayout2 is passed twice, first as rootView and
                                                                // last as rootLayout.
                                                                return new DailyStockItemBinding(rootLayout2, containerDirectionFall2, containerDirectionRise2, delay2, directionFall2, directionRise2, fallRate2, high2, low2, price2, riseRate2, roc2, stockCode2, stockName2, rootLayout2, intradayRate2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer ID into its full name of the form
        // package:id/entry, so the message reads like "Missing required view with ID:
        // <package>:id/tv_price".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
