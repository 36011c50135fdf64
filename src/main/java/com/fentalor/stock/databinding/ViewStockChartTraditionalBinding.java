/*
 * Binds the views of the view_stock_chart_traditional layout to typed, final fields so callers can
 * reach them without their own lookups. inflate adds the layout's content straight into a given
 * parent and then hands that parent to bind, so the parent itself becomes the root. bind looks up
 * each required id under the root in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all seventeen views are found does it call the
 * private constructor, which just stores them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.TraditionalTimeShareView;
import com.fentalor.stock.views.state.StateLayout;

/**
 * 传统图Viewbind
 */
public final class ViewStockChartTraditionalBinding implements ViewBinding {

    /**
     * When the binding comes from inflate, this is the parent that was passed in, not a view of
     * the layout, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Group groupCas;

    @NonNull
    public final Space space1;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TraditionalTimeShareView timeSharingView;

    @NonNull
    public final TextView tvCasIep;

    @NonNull
    public final TextView tvCasIepLabel;

    @NonNull
    public final TextView tvCasIev;

    @NonNull
    public final TextView tvCasIevLabel;

    @NonNull
    public final TextView tvCasImbDirection;

    @NonNull
    public final TextView tvCasImbDirectionLabel;

    @NonNull
    public final TextView tvCasImbQty;

    @NonNull
    public final TextView tvCasImbQtyLabel;

    @NonNull
    public final TextView tvCasPeriod;

    @NonNull
    public final TextView tvCasPeriodLabel;

    @NonNull
    public final TextView tvCasPrice;

    @NonNull
    public final TextView tvCasPriceLabel;

    @NonNull
    public final View viewCas;

    /**
     * Private, so the only way in is bind, which passes a view for every argument only after each
     * lookup has succeeded; no field is ever left null.
     */
    private ViewStockChartTraditionalBinding(@NonNull View rootView, @NonNull Group groupCas,
            @NonNull Space space1, @NonNull StateLayout stateLayout,
            @NonNull TraditionalTimeShareView timeSharingView, @NonNull TextView tvCasIep,
            @NonNull TextView tvCasIepLabel, @NonNull TextView tvCasIev,
            @NonNull TextView tvCasIevLabel, @NonNull TextView tvCasImbDirection,
            @NonNull TextView tvCasImbDirectionLabel, @NonNull TextView tvCasImbQty,
            @NonNull TextView tvCasImbQtyLabel, @NonNull TextView tvCasPeriod,
            @NonNull TextView tvCasPeriodLabel, @NonNull TextView tvCasPrice,
            @NonNull TextView tvCasPriceLabel, @NonNull View viewCas) {
        this.rootView = rootView;
        this.groupCas = groupCas;
        this.space1 = space1;
        this.stateLayout = stateLayout;
        this.timeSharingView = timeSharingView;
        this.tvCasIep = tvCasIep;
        this.tvCasIepLabel = tvCasIepLabel;
        this.tvCasIev = tvCasIev;
        this.tvCasIevLabel = tvCasIevLabel;
        this.tvCasImbDirection = tvCasImbDirection;
        this.tvCasImbDirectionLabel = tvCasImbDirectionLabel;
        this.tvCasImbQty = tvCasImbQty;
        this.tvCasImbQtyLabel = tvCasImbQtyLabel;
        this.tvCasPeriod = tvCasPeriod;
        this.tvCasPeriodLabel = tvCasPeriodLabel;
        this.tvCasPrice = tvCasPrice;
        this.tvCasPriceLabel = tvCasPriceLabel;
        this.viewCas = viewCas;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because the layout's content is added into it and it then serves as
     * the root for bind; calling this twice on one parent adds a second copy of the content.
     */
    @NonNull
    public static ViewStockChartTraditionalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so a null parent is caught here with a
        // message naming it, instead of failing later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the new views to parent and returns
        // parent itself, so the return value is not needed.
        inflater.inflate(R.layout.view_stock_chart_traditional, parent);
        // Lookups run against parent, because that is where the inflated children now live.
        return bind(parent);
    }

    @NonNull
    public static ViewStockChartTraditionalBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup. When a lookup fails, the break leaves
        // the labeled block with id still naming that view, so the code after the block can report
        // it.
        missingId:
        {
            // Lookups run in field order and stop at the first miss; if both group_cas and
            // view_cas are absent, only group_cas is reported.
            id = R.id.group_cas;
            Group groupCas = ViewBindings.findChildViewById(rootView, id);
            if (groupCas == null) {
                break missingId;
            }

            id = R.id.space_1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.time_sharing_view;
            // The result is cast to the declared type at this assignment, so a view of another
            // class under this id ends in a ClassCastException rather than the missing-view error.
            TraditionalTimeShareView timeSharingView = ViewBindings.findChildViewById(rootView, id);
            if (timeSharingView == null) {
                break missingId;
            }

            id = R.id.tv_cas_iep;
            TextView tvCasIep = ViewBindings.findChildViewById(rootView, id);
            if (tvCasIep == null) {
                break missingId;
            }

            id = R.id.tv_cas_iep_label;
            TextView tvCasIepLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasIepLabel == null) {
                break missingId;
            }

            id = R.id.tv_cas_iev;
            TextView tvCasIev = ViewBindings.findChildViewById(rootView, id);
            if (tvCasIev == null) {
                break missingId;
            }

            id = R.id.tv_cas_iev_label;
            TextView tvCasIevLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasIevLabel == null) {
                break missingId;
            }

            id = R.id.tv_cas_imb_direction;
            TextView tvCasImbDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvCasImbDirection == null) {
                break missingId;
            }

            id = R.id.tv_cas_imb_direction_label;
            TextView tvCasImbDirectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasImbDirectionLabel == null) {
                break missingId;
            }

            id = R.id.tv_cas_imb_qty;
            TextView tvCasImbQty = ViewBindings.findChildViewById(rootView, id);
            if (tvCasImbQty == null) {
                break missingId;
            }

            id = R.id.tv_cas_imb_qty_label;
            TextView tvCasImbQtyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasImbQtyLabel == null) {
                break missingId;
            }

            id = R.id.tv_cas_period;
            TextView tvCasPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvCasPeriod == null) {
                break missingId;
            }

            id = R.id.tv_cas_period_label;
            TextView tvCasPeriodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasPeriodLabel == null) {
                break missingId;
            }

            id = R.id.tv_cas_price;
            TextView tvCasPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCasPrice == null) {
                break missingId;
            }

            id = R.id.tv_cas_price_label;
            TextView tvCasPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCasPriceLabel == null) {
                break missingId;
            }

            id = R.id.view_cas;
            // Typed as View, so any kind of view with this id satisfies the check.
            View viewCas = ViewBindings.findChildViewById(rootView, id);
            if (viewCas == null) {
                break missingId;
            }

            // Reached only when none of the seventeen lookups broke out of the block.
            return new ViewStockChartTraditionalBinding(rootView, groupCas, space1, stateLayout,
                    timeSharingView, tvCasIep, tvCasIepLabel, tvCasIev, tvCasIevLabel,
                    tvCasImbDirection, tvCasImbDirectionLabel, tvCasImbQty, tvCasImbQtyLabel,
                    tvCasPeriod, tvCasPeriodLabel, tvCasPrice, tvCasPriceLabel, viewCas);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message shows a readable id for the required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
