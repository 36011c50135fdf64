/*
 * Connects the item_risk_level layout, with a ConstraintLayout root, to two text fields. inflate
 * creates the tree and calls bind. bind finds both children and either builds the instance or
 * throws, naming the missing view.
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

public final class ItemRiskLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView nameTv;

    private ItemRiskLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRiskLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRiskLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the addView call so that parent only affects layout params. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_risk_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRiskLevelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search. If desc_tv is present and name_tv is not, the second
        // lookup breaks with id still set to name_tv.
        missingId: {
            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemRiskLevelBinding((ConstraintLayout) rootView, descTv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
