/*
 * Binds the activity_fund_allocate_apply_result layout: eleven required views under a LinearLayout
 * root, namely a Button, two ImageViews, a TableLayout, a TitleBar and six TextViews. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * comes from a root in which all eleven ids were found. Lookups stop at the first absent id, whose
 * resource name goes into a NullPointerException. Views after it are never searched, so one run
 * reports only one missing view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFundAllocateApplyResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btComplete;

    /**
     * ivCenterIcon and ivIcon share the ImageView type; only their ids tell them apart.
     */
    @NonNull
    public final ImageView ivCenterIcon;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TableLayout layoutInfo;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAccountFrom;

    @NonNull
    public final TextView tvAccountTo;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRightTitle;

    @NonNull
    public final TextView tvTip;

    private ActivityFundAllocateApplyResultBinding(@NonNull LinearLayout rootView,
            @NonNull Button btComplete, @NonNull ImageView ivCenterIcon, @NonNull ImageView ivIcon,
            @NonNull TableLayout layoutInfo, @NonNull TitleBar titleBar,
            @NonNull TextView tvAccountFrom, @NonNull TextView tvAccountTo, @NonNull TextView tvFee,
            @NonNull TextView tvMoney, @NonNull TextView tvRightTitle, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btComplete = btComplete;
        this.ivCenterIcon = ivCenterIcon;
        this.ivIcon = ivIcon;
        this.layoutInfo = layoutInfo;
        this.titleBar = titleBar;
        this.tvAccountFrom = tvAccountFrom;
        this.tvAccountTo = tvAccountTo;
        this.tvFee = tvFee;
        this.tvMoney = tvMoney;
        this.tvRightTitle = tvRightTitle;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundAllocateApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the returned root has no layout params taken
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundAllocateApplyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the parent only informs layout params.
        // attachToParent triggers addView afterwards, which throws NullPointerException on a null
        // parent.
        View root = inflater.inflate(R.layout.activity_fund_allocate_apply_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundAllocateApplyResultBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // Lookups follow field order. For example, if the first four views exist but title_bar
        // does not, id holds R.id.title_bar at the break, and the six TextView ids after it are
        // never checked.
        missingId: {
            id = R.id.bt_complete;
            Button btComplete = ViewBindings.findChildViewById(rootView, id);
            if (btComplete == null) {
                break missingId;
            }

            id = R.id.iv_center_icon;
            ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layout_info;
            TableLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_account_from;
            TextView tvAccountFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountFrom == null) {
                break missingId;
            }

            id = R.id.tv_account_to;
            TextView tvAccountTo = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTo == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            // tv_tip is the last check; passing it means all eleven views were found.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step that can fail: a root of another type throws
            // ClassCastException here even though every child is present.
            return new ActivityFundAllocateApplyResultBinding((LinearLayout) rootView, btComplete,
                    ivCenterIcon, ivIcon, layoutInfo, titleBar, tvAccountFrom, tvAccountTo, tvFee,
                    tvMoney, tvRightTitle, tvTip);
        }
        // id still holds the failed lookup's id here, and getResourceName expands it to a full
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
