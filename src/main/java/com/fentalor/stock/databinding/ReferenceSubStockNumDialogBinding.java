/*
 * Binds the reference_sub_stock_num_dialog layout: a LinearLayout root and one text view found
 * under the id mConfirmTv. inflate builds the view tree and passes its root to bind. bind returns
 * the binding when that view exists and throws otherwise.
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

public final class ReferenceSubStockNumDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from id mConfirmTv; the field drops the m prefix, so renaming the id in the layout
     * needs a matching change in bind.
     */
    @NonNull
    public final TextView confirmTv;

    private ReferenceSubStockNumDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferenceSubStockNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferenceSubStockNumDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.reference_sub_stock_num_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferenceSubStockNumDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mConfirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout, else the cast throws ClassCastException.
            return new ReferenceSubStockNumDialogBinding((LinearLayout) rootView, confirmTv);
        }
        // mConfirmTv is the only id that can reach here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
