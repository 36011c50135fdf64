/*
 * Holds typed references to the eleven child views of the activity_stock_warning layout and to its
 * LinearLayout root. The child views are a FrameLayout, a SmartRefreshLayout, six TextViews, a
 * TitleBar, a RecyclerView and a StateLayout. Each inflate method ends in bind, which finds every
 * child under the root by id in a fixed order. bind builds the binding only if all eleven are
 * present; otherwise it throws, naming the first missing id. The fields are final and are set once
 * by the private constructor, so holders of a binding can use every view without a null check.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnAddContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView stockChgTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView stockPriceTv;

    @NonNull
    public final TextView stockRisePriceTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPermissionTip;

    @NonNull
    public final TextView warningAddBtn;

    @NonNull
    public final RecyclerView warningRv;

    @NonNull
    public final StateLayout warningStateLayout;

    /**
     * Only bind calls this, after every lookup has succeeded. The parameters follow the
     * alphabetical order of the field names, and bind's call must match that order. Six of them
     * are TextViews, so swapping two of those compiles but stores the wrong view in a field.
     */
    private ActivityStockWarningBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout btnAddContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView stockChgTv, @NonNull TextView stockNameTv,
            @NonNull TextView stockPriceTv, @NonNull TextView stockRisePriceTv,
            @NonNull TitleBar titleBar, @NonNull TextView tvPermissionTip,
            @NonNull TextView warningAddBtn, @NonNull RecyclerView warningRv,
            @NonNull StateLayout warningStateLayout) {
        this.rootView = rootView;
        this.btnAddContainer = btnAddContainer;
        this.refreshLayout = refreshLayout;
        this.stockChgTv = stockChgTv;
        this.stockNameTv = stockNameTv;
        this.stockPriceTv = stockPriceTv;
        this.stockRisePriceTv = stockRisePriceTv;
        this.titleBar = titleBar;
        this.tvPermissionTip = tvPermissionTip;
        this.warningAddBtn = warningAddBtn;
        this.warningRv = warningRv;
        this.warningStateLayout = warningStateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root its layout params but
        // returns the root itself for bind. Attaching follows separately, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_stock_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockWarningBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id still naming it.
        int id;
        missingId: {
            // Lookups run in the alphabetical order of the fields. If several views are missing,
            // the error names the earliest one, so btn_add_container is reported before
            // warning_rv.
            id = R.id.btn_add_container;
            FrameLayout btnAddContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnAddContainer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // findChildViewById is generic, so each result is cast to the local's type. A view
            // with the right id but another class throws ClassCastException here instead of
            // reaching the missing-view path.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stock_chg_tv;
            TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChgTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.stock_price_tv;
            TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceTv == null) {
                break missingId;
            }

            id = R.id.stock_rise_price_tv;
            TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stockRisePriceTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_permission_tip;
            TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTip == null) {
                break missingId;
            }

            id = R.id.warning_add_btn;
            TextView warningAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (warningAddBtn == null) {
                break missingId;
            }

            id = R.id.warning_rv;
            RecyclerView warningRv = ViewBindings.findChildViewById(rootView, id);
            if (warningRv == null) {
                break missingId;
            }

            id = R.id.warning_state_layout;
            StateLayout warningStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningStateLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityStockWarningBinding((LinearLayout) rootView, btnAddContainer,
                    refreshLayout, stockChgTv, stockNameTv, stockPriceTv, stockRisePriceTv,
                    titleBar, tvPermissionTip, warningAddBtn, warningRv, warningStateLayout);
        }
        // Resolves the int id back to its full resource name, such as one ending in id/warning_rv,
        // so that the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
