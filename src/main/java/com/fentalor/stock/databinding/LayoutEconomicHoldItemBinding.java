/*
 * Binds one hold item row of the economic layout: a LinearLayout root with a nested scroll
 * LinearLayout and five TextViews for date, hold ratio, ratio number, change volume and change
 * ratio. bind resolves these by ID and builds the binding only when all six are present; the
 * inflate overloads inflate the row layout and pass the result to bind. The five text IDs are the
 * same ones the economic title binding looks up, so a row and the title use identical IDs for
 * these views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEconomicHoldItemBinding implements ViewBinding {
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
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout scrollLayout;

    /**
     * bind passes the views in lookup order, which matches this parameter order: change ratio,
     * change volume, date, hold ratio, ratio number, then the scroll layout; since five parameters
     * share one type, a reordering would only show up as text in the wrong view.
     */
    private LayoutEconomicHoldItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.changeRatioText = textView;
        this.changeVolumeText = textView2;
        this.dateText = textView3;
        this.holdRatioText = textView4;
        this.ratioNumText = textView5;
        this.scrollLayout = linearLayout2;
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding bind(@NonNull View view) {
        // The lookups are nested so that the first null stops the chain with i still set to that
        // ID; e.g. if economic_date is missing, the error names economic_date and the later IDs
        // are never searched.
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
                            i = R.id.scroll_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                return new LayoutEconomicHoldItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_economic_hold_item, viewGroup, false);
        // Adding to the parent here requires a non-null parent whenever z is true.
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
