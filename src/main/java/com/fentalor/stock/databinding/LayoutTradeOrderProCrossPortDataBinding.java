/*
 * Binds the cross-port data layout of the pro trade order screen, a LinearLayout holding two
 * TableLayouts and a time TextView. The inflate overloads create the tree and hand it to bind.
 * bind verifies the three children in order and returns a binding only when all are found;
 * otherwise it throws with the first missing view's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTradeOrderProCrossPortDataBinding implements ViewBinding {
    /**
     * Only a LinearLayout root is accepted, because bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout layoutKlineHandicap;

    @NonNull
    public final TableLayout layoutTimeHandicap;

    @NonNull
    public final TextView tvTime;

    private LayoutTradeOrderProCrossPortDataBinding(@NonNull LinearLayout rootView, @NonNull TableLayout layoutKlineHandicap, @NonNull TableLayout layoutTimeHandicap, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.layoutKlineHandicap = layoutKlineHandicap;
        this.layoutTimeHandicap = layoutTimeHandicap;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static LayoutTradeOrderProCrossPortDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeOrderProCrossPortDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached: when a parent is given it only shapes layout params, and the
        // following check attaches the view if asked.
        View root = inflater.inflate(R.layout.layout_trade_order_pro_cross_port_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeOrderProCrossPortDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in order and each assigns id first. If layout_time_handicap is absent,
            // the throw reports that ID and tv_time is never searched.
            id = R.id.layout_kline_handicap;
            TableLayout layoutKlineHandicap = ViewBindings.findChildViewById(rootView, id);
            if (layoutKlineHandicap != null) {
                id = R.id.layout_time_handicap;
                TableLayout layoutTimeHandicap = ViewBindings.findChildViewById(rootView, id);
                if (layoutTimeHandicap != null) {
                    id = R.id.tv_time;
                    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvTime != null) {
                        return new LayoutTradeOrderProCrossPortDataBinding((LinearLayout) rootView, layoutKlineHandicap, layoutTimeHandicap, tvTime);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
