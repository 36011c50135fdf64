/*
 * Binds the popup_option_chain_settings layout, a ConstraintLayout root with a condition container
 * and three text views, to typed fields. Both inflate overloads inflate without attaching and then
 * hand the root to bind. bind checks the four ids in a fixed order and throws, naming the first
 * one missing, so a returned binding always has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopupOptionChainSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id layout_condition. Fields here reverse their id's word order, for example
     * tv_cancel becomes cancelTv, so match them by the R.id reference.
     */
    @NonNull
    public final LinearLayoutCompat conditionLayout;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView titleTv;

    private PopupOptionChainSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat conditionLayout, @NonNull TextView cancelTv, @NonNull TextView saveTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.conditionLayout = conditionLayout;
        this.cancelTv = cancelTv;
        this.saveTv = saveTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached below only when asked,
        // and asking with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.popup_option_chain_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupOptionChainSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the missing view. For
        // example, if tv_save is absent, layout_condition and tv_cancel were found, and the
        // message names tv_save.
        missingId: {
            id = R.id.layout_condition;
            LinearLayoutCompat conditionLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast happens after all four lookups, so a root that is not a ConstraintLayout
            // fails here with ClassCastException rather than at a lookup.
            return new PopupOptionChainSettingsBinding((ConstraintLayout) rootView, conditionLayout, cancelTv, saveTv,
                    titleTv);
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
