/*
 * Binds the economic_tip_dialog layout, whose LinearLayout root contains a single required text
 * view. The inflate overloads build the view tree and delegate to bind, which is also the entry
 * point for a root inflated elsewhere. bind either returns a binding with iKnowTv set or throws
 * naming the missing id.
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
 * A view binding for the layout resource R.layout.economic_tip_dialog.
 */

public final class EconomicTipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView iKnowTv;

    private EconomicTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView iKnowTv) {
        this.rootView = rootView;
        this.iKnowTv = iKnowTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file {@code R.layout.economic_tip_dialog} and creates
     * {@link EconomicTipDialogBinding} class.
     */
    @NonNull
    public static EconomicTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file {@code R.layout.economic_tip_dialog} and creates
     * {@link EconomicTipDialogBinding} class.
     */
    @NonNull
    public static EconomicTipDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added separately, so bind receives the layout root
        // rather than the parent. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.economic_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EconomicTipDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.i_know_tv;
            TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
            if (iKnowTv == null) {
                break missingId;
            }

            // With only one required child the labeled block has a single exit point; the
            // LinearLayout cast assumes the layout root is that type.
            return new EconomicTipDialogBinding((LinearLayout) rootView, iKnowTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
