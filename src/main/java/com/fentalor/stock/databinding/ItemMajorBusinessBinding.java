/*
 * Wraps one item_major_business layout as typed references to its LinearLayout root, a dot view
 * and three text views. inflate creates the tree and hands it to bind. bind finds each child by id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing child. The binding holds no state besides these final references.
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

public final class ItemMajorBusinessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so the layout may use any view class for dot_view without breaking
     * the lookup.
     */
    @NonNull
    public final View dotView;

    @NonNull
    public final TextView majorIncomeTv;

    @NonNull
    public final TextView majorNameTv;

    @NonNull
    public final TextView majorProportionTv;

    private ItemMajorBusinessBinding(@NonNull LinearLayout rootView, @NonNull View dotView,
            @NonNull TextView majorIncomeTv, @NonNull TextView majorNameTv,
            @NonNull TextView majorProportionTv) {
        this.rootView = rootView;
        this.dotView = dotView;
        this.majorIncomeTv = majorIncomeTv;
        this.majorNameTv = majorNameTv;
        this.majorProportionTv = majorProportionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMajorBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMajorBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the item root and use parent only for
        // layout params.
        View root = inflater.inflate(R.layout.item_major_business, parent, false);
        // Attaching is done by hand afterwards, which requires a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMajorBusinessBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            id = R.id.dot_view;
            // Because the target type is View, any view carrying this id is accepted; the text
            // view lookups below also require that class.
            View dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.major_income_tv;
            // A view with this id that is not a TextView throws ClassCastException on assignment
            // rather than taking the break.
            TextView majorIncomeTv = ViewBindings.findChildViewById(rootView, id);
            if (majorIncomeTv == null) {
                break missingId;
            }

            id = R.id.major_name_tv;
            TextView majorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (majorNameTv == null) {
                break missingId;
            }

            id = R.id.major_proportion_tv;
            TextView majorProportionTv = ViewBindings.findChildViewById(rootView, id);
            if (majorProportionTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemMajorBusinessBinding((LinearLayout) rootView, dotView, majorIncomeTv,
                    majorNameTv, majorProportionTv);
        }
        // Only the first missing id is reported: if major_name_tv and major_proportion_tv are both
        // absent, the message names major_name_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
