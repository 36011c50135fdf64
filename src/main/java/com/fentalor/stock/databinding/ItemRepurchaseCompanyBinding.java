/*
 * Connects the item_repurchase_company layout, whose root is a ConstraintLayout, to three text
 * fields. inflate builds the tree and calls bind. bind requires all three child views and throws
 * with the first missing id's name instead of returning an incomplete binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemRepurchaseCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRepurchaseDate;

    @NonNull
    public final TextView tvRepurchaseMoney;

    @NonNull
    public final TextView tvRepurchaseNumber;

    private ItemRepurchaseCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRepurchaseDate,
            @NonNull TextView tvRepurchaseMoney, @NonNull TextView tvRepurchaseNumber) {
        this.rootView = rootView;
        this.tvRepurchaseDate = tvRepurchaseDate;
        this.tvRepurchaseMoney = tvRepurchaseMoney;
        this.tvRepurchaseNumber = tvRepurchaseNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepurchaseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepurchaseCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. parent only sets layout params, and addView below
        // attaches on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_repurchase_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepurchaseCompanyBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order and update id first. If only tv_repurchase_number is absent,
        // the break happens at the third step and the message names it.
        missingId: {
            id = R.id.tv_repurchase_date;
            TextView tvRepurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRepurchaseDate == null) {
                break missingId;
            }

            id = R.id.tv_repurchase_money;
            TextView tvRepurchaseMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRepurchaseMoney == null) {
                break missingId;
            }

            id = R.id.tv_repurchase_number;
            TextView tvRepurchaseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRepurchaseNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemRepurchaseCompanyBinding((ConstraintLayout) rootView, tvRepurchaseDate, tvRepurchaseMoney,
                    tvRepurchaseNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
