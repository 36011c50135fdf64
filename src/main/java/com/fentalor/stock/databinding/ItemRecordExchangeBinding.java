/*
 * Connects the item_record_exchange layout to five typed text fields under a LinearLayout root.
 * The inflate methods create the view tree and delegate to bind. bind looks up each required child
 * by id and builds the instance only when all five are found; otherwise it throws, naming the
 * first absent id.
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

public final class ItemRecordExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExchangeMoney;

    @NonNull
    public final TextView tvPredictMoney;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemRecordExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExchangeMoney,
            @NonNull TextView tvPredictMoney, @NonNull TextView tvStatus, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvExchangeMoney = tvExchangeMoney;
        this.tvPredictMoney = tvPredictMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept separate from inflation. The parent only provides layout params, and
        // addView attaches only on request. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_record_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordExchangeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. If tv_predict_money is missing, the break happens on the
        // second lookup with id still holding that value, and the message below names it.
        missingId: {
            id = R.id.tv_exchange_money;
            TextView tvExchangeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeMoney == null) {
                break missingId;
            }

            id = R.id.tv_predict_money;
            TextView tvPredictMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPredictMoney == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemRecordExchangeBinding((LinearLayout) rootView, tvExchangeMoney, tvPredictMoney, tvStatus,
                    tvTime, tvTitle);
        }
        // The label block is left only by a break, so this line runs only when a view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
