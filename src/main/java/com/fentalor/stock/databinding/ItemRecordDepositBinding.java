/*
 * Connects the item_record_deposit layout to typed view fields. The inflate methods build the view
 * tree and pass its root to bind. bind finds seven required child views and gives them to the
 * private constructor, which stores them in final fields that callers read directly. If any child
 * view is missing, bind throws instead of returning a partly filled object, so all fields are
 * non-null once an instance exists.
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

public final class ItemRecordDepositBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rejectReasonLayout;

    @NonNull
    public final TextView rejectReasonTv;

    @NonNull
    public final TextView tvActualMoney;

    @NonNull
    public final TextView tvNoticeMoney;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemRecordDepositBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rejectReasonLayout,
            @NonNull TextView rejectReasonTv, @NonNull TextView tvActualMoney, @NonNull TextView tvNoticeMoney,
            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rejectReasonLayout = rejectReasonLayout;
        this.rejectReasonTv = rejectReasonTv;
        this.tvActualMoney = tvActualMoney;
        this.tvNoticeMoney = tvNoticeMoney;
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
    public static ItemRecordDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only supplies layout
        // params, and the addView below does any attaching. Passing attachToParent true with a
        // null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.item_record_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordDepositBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so a break leaves id holding the view that was not
        // found. For example, if tv_status is absent, the first four lookups succeed, the fifth
        // breaks, and the message below names tv_status. Only the first missing view in this order
        // is reported.
        missingId: {
            id = R.id.reject_reason_layout;
            LinearLayout rejectReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonLayout == null) {
                break missingId;
            }

            id = R.id.reject_reason_tv;
            TextView rejectReasonTv = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonTv == null) {
                break missingId;
            }

            id = R.id.tv_actual_money;
            TextView tvActualMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvActualMoney == null) {
                break missingId;
            }

            id = R.id.tv_notice_money;
            TextView tvNoticeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeMoney == null) {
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

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemRecordDepositBinding((LinearLayout) rootView, rejectReasonLayout, rejectReasonTv,
                    tvActualMoney, tvNoticeMoney, tvStatus, tvTime, tvTitle);
        }
        // Reached only through a break. The numeric id is turned back into its resource name so
        // the exception text names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
