/*
 * Binds the economic_percent_item layout, a LinearLayout root that holds one name, one count and
 * one progress text. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and then call bind. bind resolves the three children by id and throws if any is
 * absent, so the fields are always set on a returned instance.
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

/**
 * A view binding for the layout resource R.layout.economic_percent_item.
 */

public final class EconomicPercentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView progressBar;

    private EconomicPercentItemBinding(@NonNull LinearLayout rootView,    @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView progressBar) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file {@code R.layout.economic_percent_item} and creates
     * {@link EconomicPercentItemBinding} class.
     */
    @NonNull
    public static EconomicPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file {@code R.layout.economic_percent_item} and creates
     * {@link EconomicPercentItemBinding} class.
     */
    @NonNull
    public static EconomicPercentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView rather than the inflater, so the value handed to bind
        // is the inflated root itself even when a parent is given. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.economic_percent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EconomicPercentItemBinding bind(@NonNull View rootView) {
        int id;
        // If count_tv is missing, the message names it. If count_tv exists but name_tv does not,
        // the message names name_tv, because id is overwritten before each search and the first
        // failure breaks straight out.
        missingId: {
            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            TextView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new EconomicPercentItemBinding((LinearLayout) rootView, countTv, nameTv, progressBar);
        }
        // getResourceName turns the stored int id back into its resource name, which the exception
        // message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
