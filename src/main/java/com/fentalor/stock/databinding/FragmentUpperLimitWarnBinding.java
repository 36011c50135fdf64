/*
 * Binds the fragment_upper_limit_warn layout, rooted in a ConstraintLayout, to an object holding a
 * LandTitleContainer, a RecyclerView and five TextViews. inflate builds the tree and hands it to
 * bind, which finds each view by id in a fixed order. The object is created only when all seven
 * are present; otherwise a NullPointerException names the first id not found. Once built, the
 * fields are final and getRoot returns the root layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

public final class FragmentUpperLimitWarnBinding implements ViewBinding {

    @NonNull
    public final LandTitleContainer container;

    /**
     * Resolved from R.id.tv_empty.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.title_stock_amount; stockCountText and stockRateText come from
     * title_stock_count and title_stock_rate in the same way.
     */
    @NonNull
    public final TextView stockAmountText;

    @NonNull
    public final TextView stockCountText;

    @NonNull
    public final TextView stockRateText;

    @NonNull
    public final TextView titleName;

    /**
     * Five of the parameters are TextViews in a row (titleName, stockAmountText, stockCountText,
     * stockRateText, emptyText). bind passes them by position in that order, so a swap there would
     * compile yet bind the wrong text fields.
     */
    private FragmentUpperLimitWarnBinding(@NonNull ConstraintLayout rootView, @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView, @NonNull TextView titleName, @NonNull TextView stockAmountText, @NonNull TextView stockCountText, @NonNull TextView stockRateText, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleName = titleName;
        this.stockAmountText = stockAmountText;
        this.stockCountText = stockCountText;
        this.stockRateText = stockRateText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception names the first missing view. For
        // example, if title_stock_count is absent, the message reports it and tv_empty is never
        // looked up.
        int id = R.id.container;
        LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(rootView, id);
        if (landTitleContainer != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.title_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.title_stock_amount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.title_stock_count;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.title_stock_rate;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                id = R.id.tv_empty;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView5 != null) {
                                    // Reached only with all seven views found. The root is cast to
                                    // ConstraintLayout here, so a layout with another root type
                                    // throws ClassCastException.
                                    return new FragmentUpperLimitWarnBinding((ConstraintLayout) rootView, landTitleContainer, recyclerView, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The final id value identifies which lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. A given parent only
        // shapes its LayoutParams.
        View inflate = inflater.inflate(R.layout.fragment_upper_limit_warn, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null. The view is attached
            // before bind runs.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that bind received and cast to ConstraintLayout.
        return this.rootView;
    }

    @NonNull
    public static FragmentUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller receives a detached root
        // without container LayoutParams.
        return inflate(inflater, null, false);
    }
}
