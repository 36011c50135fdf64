/*
 * Holds typed references to the views of the layout_order_item layout so callers need not look
 * them up by ID. Both inflate methods build the view tree from that layout and hand its root to
 * bind, which searches below the root for nine required child views, casts the root to
 * ConstraintLayout and builds the binding only when every lookup succeeds. bind can also be called
 * directly on a tree inflated elsewhere. The resulting object only stores view references and
 * keeps no other state.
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

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set once, so a binding always reflects the one tree it was bound to.
 */
public final class LayoutOrderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View ivPlateFlag;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvEntrustAmount;
    @NonNull
    public final TextView tvFailReason;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPriceEntrust;
    @NonNull
    public final TextView tvTradeStatus;
    @NonNull
    public final TextView tvTradeType;

    /**
     * Arguments are positional and eight of them share the TextView type, so swapping two in the
     * call from bind still compiles but binds the wrong views.
     */
    private LayoutOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ivPlateFlag,
            @NonNull ConstraintLayout layout, @NonNull TextView tvCode, @NonNull TextView tvEntrustAmount,
            @NonNull TextView tvFailReason, @NonNull TextView tvFlag, @NonNull TextView tvName,
            @NonNull TextView tvPriceEntrust, @NonNull TextView tvTradeStatus,
            @NonNull TextView tvTradeType) {
        this.rootView = rootView;
        this.ivPlateFlag = ivPlateFlag;
        this.layout = layout;
        this.tvCode = tvCode;
        this.tvEntrustAmount = tvEntrustAmount;
        this.tvFailReason = tvFailReason;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
        this.tvPriceEntrust = tvPriceEntrust;
        this.tvTradeStatus = tvTradeStatus;
        this.tvTradeType = tvTradeType;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while
        // attachment is left to the explicit addView below; bind receives the inflated root, not
        // the parent.
        View root = inflater.inflate(R.layout.layout_order_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed and the nested ifs fall through to the throw at the end.
        int id;
        missingId:
        {
            id = R.id.iv_plate_flag;
            @Nullable
            View ivPlateFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlateFlag != null) {
                // The root is cast only once iv_plate_flag is found; a root that is not a
                // ConstraintLayout fails with ClassCastException rather than the missing-view
                // message.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = R.id.tv_code;
                @Nullable
                TextView tvCode = ViewBindings.findChildViewById(rootView, id);
                if (tvCode != null) {
                    id = R.id.tv_entrust_amount;
                    @Nullable
                    TextView tvEntrustAmount = ViewBindings.findChildViewById(rootView, id);
                    if (tvEntrustAmount != null) {
                        id = R.id.tv_fail_reason;
                        @Nullable
                        TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
                        if (tvFailReason != null) {
                            id = R.id.tv_flag;
                            @Nullable
                            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
                            if (tvFlag != null) {
                                id = R.id.tv_name;
                                @Nullable
                                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    id = R.id.tv_price_entrust;
                                    @Nullable
                                    TextView tvPriceEntrust = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPriceEntrust != null) {
                                        id = R.id.tv_trade_status;
                                        @Nullable
                                        TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTradeStatus != null) {
                                            id = R.id.tv_trade_type;
                                            @Nullable
                                            TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTradeType != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null views, taken in the order iv_plate_flag,
                                                // tv_code, tv_entrust_amount and so on down to
                                                // tv_trade_type.
                                                return new LayoutOrderItemBinding((ConstraintLayout) rootView, ivPlateFlag,
                                                        layout, tvCode, tvEntrustAmount, tvFailReason, tvFlag, tvName,
                                                        tvPriceEntrust, tvTradeStatus, tvTradeType);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view in lookup order is named: if tv_code is found but
        // tv_entrust_amount is not, id still equals R.id.tv_entrust_amount and its full resource
        // name is appended, even when later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
