/*
 * Binds the economic title layout, whose root is an HVScrollLayout holding a LandTitleContainer,
 * an HVScrolllView and five TextViews. bind finds all seven children by ID and only then builds
 * the binding; inflate creates the view from layout_economic_title and routes it through bind. The
 * five TextView IDs are the same ones the hold item binding resolves, so title and row views are
 * addressed by identical IDs.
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

public final class LayoutEconomicTitleBinding implements ViewBinding {
    @NonNull
    public final TextView changeRatioText;

    @NonNull
    public final TextView changeVolumeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView holdRatioText;

    @NonNull
    public final TextView ratioNumText;

    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final HVScrolllView titleScrollView;

    /**
     * The constructor takes the root first, then the five TextViews in lookup order, then the
     * scroll view and finally the container, while the fields list the container before the scroll
     * view; bind must match this parameter order exactly.
     */
    private LayoutEconomicTitleBinding(@NonNull HVScrollLayout hVScrollLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull HVScrolllView hVScrolllView, @NonNull LandTitleContainer landTitleContainer) {
        this.rootView = hVScrollLayout;
        this.changeRatioText = textView;
        this.changeVolumeText = textView2;
        this.dateText = textView3;
        this.holdRatioText = textView4;
        this.ratioNumText = textView5;
        this.titleScrollView = hVScrolllView;
        this.titleContainer = landTitleContainer;
    }

    @NonNull
    public static LayoutEconomicTitleBinding bind(@NonNull View view) {
        // Seven lookups run in a fixed chain, and i tracks the current ID so a missing view is
        // reported by name. For example, if the five TextViews and hvs_title_scrollview resolve
        // but title_container does not, i equals R.id.title_container when the exception is built.
        int i = R.id.economic_change_ratio;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.economic_change_volume;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.economic_date;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.economic_hold_ratio;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.economic_ratio_num;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.hvs_title_scrollview;
                            HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, i);
                            if (hVScrolllView != null) {
                                i = R.id.title_container;
                                LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, i);
                                if (landTitleContainer != null) {
                                    // The root cast happens only after every child is found, so a
                                    // missing child is reported before a wrong root type would
                                    // throw ClassCastException.
                                    return new LayoutEconomicTitleBinding((HVScrollLayout) view, textView, textView2, textView3, textView4, textView5, hVScrolllView, landTitleContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEconomicTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it shape the layout params while the
        // call still returns the inflated root; when z is true the parent must be non-null for
        // addView.
        View inflate = layoutInflater.inflate(R.layout.layout_economic_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }
}
