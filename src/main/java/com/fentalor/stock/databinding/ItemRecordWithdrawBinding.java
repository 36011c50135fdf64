/*
 * Connects the item_record_withdraw layout to eight typed child views under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind looks up the cancel container, the
 * reject-reason group and the text views in a fixed order, and passes them to the private
 * constructor. A missing child makes bind throw, so an instance exists only with every field
 * filled.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemRecordWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancelView;

    @NonNull
    public final RelativeLayout rejectReasonLayout;

    @NonNull
    public final TextView rejectReasonTv;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWithdrawMoney;

    @NonNull
    public final TextView withdrawCancelTv;

    private ItemRecordWithdrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancelView,
            @NonNull RelativeLayout rejectReasonLayout, @NonNull TextView rejectReasonTv, @NonNull TextView tvStatus,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWithdrawMoney,
            @NonNull TextView withdrawCancelTv) {
        this.rootView = rootView;
        this.llCancelView = llCancelView;
        this.rejectReasonLayout = rejectReasonLayout;
        this.rejectReasonTv = rejectReasonTv;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWithdrawMoney = tvWithdrawMoney;
        this.withdrawCancelTv = withdrawCancelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. The separate addView attaches only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_record_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being looked up, so a break names the first missing view. For
        // example, if ll_cancel_view exists but reject_reason_layout does not, the loop stops at
        // the second lookup and the message names reject_reason_layout.
        missingId: {
            id = R.id.ll_cancel_view;
            LinearLayout llCancelView = ViewBindings.findChildViewById(rootView, id);
            if (llCancelView == null) {
                break missingId;
            }

            id = R.id.reject_reason_layout;
            // The result is typed as RelativeLayout. A view with this id whose type is not a
            // RelativeLayout throws ClassCastException on assignment.
            RelativeLayout rejectReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonLayout == null) {
                break missingId;
            }

            id = R.id.reject_reason_tv;
            TextView rejectReasonTv = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonTv == null) {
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

            id = R.id.tv_withdraw_money;
            TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawMoney == null) {
                break missingId;
            }

            id = R.id.withdraw_cancel_tv;
            TextView withdrawCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawCancelTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemRecordWithdrawBinding((LinearLayout) rootView, llCancelView, rejectReasonLayout,
                    rejectReasonTv, tvStatus, tvTime, tvTitle, tvWithdrawMoney, withdrawCancelTv);
        }
        // Runs only after a break, turning the numeric id into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
