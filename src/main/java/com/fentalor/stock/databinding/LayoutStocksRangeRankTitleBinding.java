/*
 * Gives typed access to the seventeen child views and the HVScrollLayout root of the
 * layout_stocks_range_rank_title layout: fifteen TextViews, one HVScrolllView and one
 * LandTitleContainer. inflate builds the layout and hands its root straight to bind, while bind
 * can also wrap a root that is already inflated. bind looks every child up once, in the same order
 * the constructor takes its arguments, and stops at the first id it cannot find by throwing an
 * exception that names that id. Because of this check, code holding a binding can use any field
 * without a null test, and each field refers to the same view for the binding's whole life.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * Instances are created only through bind, directly or via one of the inflate methods, since the
 * constructor is private.
 */
public final class LayoutStocksRangeRankTitleBinding implements ViewBinding {

    /**
     * First view looked up in bind, so a layout without change_tv fails at once and no other
     * lookup runs.
     */
    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView marketValueText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView nowText;

    @NonNull
    public final TextView peRatioText;

    @NonNull
    public final TextView rocText;

    /**
     * Not looked up by id: the view passed to bind itself becomes the root after a cast, and
     * getRoot returns it with the narrowed HVScrollLayout type.
     */
    @NonNull
    private final HVScrollLayout rootLayout;

    /**
     * The speed-change fields are declared in the same text order as their ids, which is lexical
     * rather than numeric, so 10-day comes before 120-day and 250-day before 30-day.
     */
    @NonNull
    public final TextView speedChange10DayText;

    @NonNull
    public final TextView speedChange120DayText;

    @NonNull
    public final TextView speedChange250DayText;

    @NonNull
    public final TextView speedChange30DayText;

    @NonNull
    public final TextView speedChange52WeekText;

    @NonNull
    public final TextView speedChange5DayText;

    @NonNull
    public final TextView speedChange5MinText;

    @NonNull
    public final TextView speedChange60DayText;

    @NonNull
    public final TextView speedChangeText;

    /**
     * Bound last in the lookup chain, so this container is checked only after all fifteen
     * TextViews and the scroll view have been found.
     */
    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final HVScrolllView titleScrollView;

    /**
     * Parameter order matches the lookup order in bind, with the HVScrolllView second and the
     * LandTitleContainer last; fifteen parameters share the TextView type, so a swap would compile
     * but wire the wrong column. For example, textView10 must be the 30-day view and textView11
     * the 52-week view, because speed_change_30_day_tv is looked up just before
     * speed_change_52_week_tv.
     */
    private LayoutStocksRangeRankTitleBinding(@NonNull HVScrollLayout hvScrollLayout, @NonNull TextView textView, @NonNull HVScrolllView hVScrolllView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull LandTitleContainer landTitleContainer) {
        this.rootLayout = hvScrollLayout;
        this.changeText = textView;
        this.titleScrollView = hVScrolllView;
        this.marketValueText = textView2;
        this.nameText = textView3;
        this.nowText = textView4;
        this.peRatioText = textView5;
        this.rocText = textView6;
        this.speedChange10DayText = textView7;
        this.speedChange120DayText = textView8;
        this.speedChange250DayText = textView9;
        this.speedChange30DayText = textView10;
        this.speedChange52WeekText = textView11;
        this.speedChange5DayText = textView12;
        this.speedChange5MinText = textView13;
        this.speedChange60DayText = textView14;
        this.speedChangeText = textView15;
        this.titleContainer = landTitleContainer;
    }

    @NonNull
    public static LayoutStocksRangeRankTitleBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when any lookup returns null the throw below
        // reports that id; for example, a missing speed_change_5_min_tv produces a message naming
        // it, and the 60-day, plain speed-change and title container lookups are skipped.
        int id = R.id.change_tv;
        // findChildViewById searches below view and does not match view itself; each cast throws
        // ClassCastException if the view carrying the id has a different class.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.hvs_title_scrollview;
            // Same id name as the scroll view in the deal title binding; the two bindings only
            // read it, and each one resolves it inside its own root.
            HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, id);
            if (hVScrolllView != null) {
                id = R.id.market_value_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.name_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.now_tv;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.pe_ratio_tv;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView5 != null) {
                                id = R.id.roc_tv;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView6 != null) {
                                    id = R.id.speed_change_10_day_tv;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView7 != null) {
                                        id = R.id.speed_change_120_day_tv;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView8 != null) {
                                            id = R.id.speed_change_250_day_tv;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView9 != null) {
                                                id = R.id.speed_change_30_day_tv;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView10 != null) {
                                                    id = R.id.speed_change_52_week_tv;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView11 != null) {
                                                        id = R.id.speed_change_5_day_tv;
                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView12 != null) {
                                                            id = R.id.speed_change_5_min_tv;
                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView13 != null) {
                                                                id = R.id.speed_change_60_day_tv;
                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView14 != null) {
                                                                    id = R.id.speed_change_tv;
                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView15 != null) {
                                                                        id = R.id.title_container;
                                                                        // The cast targets LandTitleContainer from the
                                                                        // optional-quote views package, which differs from
                                                                        // the container class used by the deal title
                                                                        // binding.
                                                                        LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, id);
                                                                        if (landTitleContainer != null) {
                                                                            // Casting the root means bind accepts only an
                                                                            // HVScrollLayout root; any other root class fails
                                                                            // here, after all seventeen child lookups have
                                                                            // succeeded.
                                                                            return new LayoutStocksRangeRankTitleBinding((HVScrollLayout) view, textView, hVScrolllView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, landTitleContainer);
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
                }
            }
        }
        // Only reached after a null lookup; getResourceName converts the last id tried into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutStocksRangeRankTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent and the caller must supply them when adding it.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRangeRankTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A parent may be passed so the inflater can generate layout params, but attach stays
        // false because inflating with attach set returns the parent instead of the layout root
        // that bind expects.
        View inflate = layoutInflater.inflate(R.layout.layout_stocks_range_rank_title, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and viewGroup is null; in that
            // case the view is inflated but never bound.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
