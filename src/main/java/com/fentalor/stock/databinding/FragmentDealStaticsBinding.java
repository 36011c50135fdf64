/*
 * Holds typed references to the views of the fragment_deal_statics layout, so callers skip
 * repeated id lookups. Instances come only from inflate or bind: inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and hands them all to the private
 * constructor. Every field is final, so one instance stays tied to one inflated tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleRadioGroup;

public final class FragmentDealStaticsBinding implements ViewBinding {
    /**
     * This is the layout's root, which bind casts to LinearLayout; it is private and reached only
     * through getRoot.
     */
    private final LinearLayout rootView;

    public final FrameLayout content;

    public final TitleRadioGroup dealStaticsGroup;

    public final View divider;

    public final RadioButton radioExchange;

    public final RadioButton radioPrice;

    public final TextView spinnerDate;

    public final TextView spinnerDirection;

    public final TextView spinnerPeriod;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, which is what backs
     * the NonNull annotations on the public fields.
     */
    private FragmentDealStaticsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
            @NonNull TitleRadioGroup dealStaticsGroup, @NonNull View divider, @NonNull RadioButton radioExchange,
            @NonNull RadioButton radioPrice, @NonNull TextView spinnerDate, @NonNull TextView spinnerDirection,
            @NonNull TextView spinnerPeriod) {
        this.rootView = rootView;
        this.content = content;
        this.dealStaticsGroup = dealStaticsGroup;
        this.divider = divider;
        this.radioExchange = radioExchange;
        this.radioPrice = radioPrice;
        this.spinnerDate = spinnerDate;
        this.spinnerDirection = spinnerDirection;
        this.spinnerPeriod = spinnerPeriod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealStaticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout attributes get no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealStaticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false and attaches by hand below, so the inflater returns the
        // layout's own root rather than the parent; passing the parent still lets the root's
        // layout params be built for that parent.
        View root = inflater.inflate(R.layout.fragment_deal_statics, parent, false);
        // With attachToParent true and a null parent, this fails with a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealStaticsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the missing view.
        int id;
        // The labelled block is the single failure exit: any null lookup breaks out to the code
        // after it. Lookups run in a fixed order, so only the first missing view is reported; for
        // example, if both divider and spinner_date are absent, the message names divider.
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.deal_statics_group;
            TitleRadioGroup dealStaticsGroup = ViewBindings.findChildViewById(rootView, id);
            if (dealStaticsGroup == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.radio_exchange;
            RadioButton radioExchange = ViewBindings.findChildViewById(rootView, id);
            if (radioExchange == null) {
                break missingId;
            }

            id = R.id.radio_price;
            RadioButton radioPrice = ViewBindings.findChildViewById(rootView, id);
            if (radioPrice == null) {
                break missingId;
            }

            id = R.id.spinner_date;
            TextView spinnerDate = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDate == null) {
                break missingId;
            }

            id = R.id.spinner_direction;
            TextView spinnerDirection = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDirection == null) {
                break missingId;
            }

            id = R.id.spinner_period;
            TextView spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPeriod == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentDealStaticsBinding((LinearLayout) rootView, content,
                    dealStaticsGroup, divider, radioExchange, radioPrice, spinnerDate,
                    spinnerDirection, spinnerPeriod);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
