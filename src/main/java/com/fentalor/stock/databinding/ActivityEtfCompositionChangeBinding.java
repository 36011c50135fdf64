/*
 * Gives typed access to the activity_etf_composition_change layout: a refreshable list, a state
 * container and a title bar, plus four text views. bind resolves all eight children by ID in a
 * fixed order and builds the binding only if each one is found. If any is absent, it throws,
 * naming the last ID it tried. The inflate methods build the tree and route it through bind, and
 * getRoot returns the ConstraintLayout root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfCompositionChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The four change text views are looked up under IDs prefixed with tv_change_ (tv_change_code
     * and so on), so their IDs differ from the field names.
     */
    @NonNull
    public final TextView changeCode;

    @NonNull
    public final TextView changeDate;

    @NonNull
    public final TextView changeHoldAmount;

    @NonNull
    public final TextView changeResult;

    private ActivityEtfCompositionChangeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout,
            @NonNull TitleBar titleBar,
            @NonNull TextView changeCode,
            @NonNull TextView changeDate,
            @NonNull TextView changeHoldAmount,
            @NonNull TextView changeResult
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.changeCode = changeCode;
        this.changeDate = changeDate;
        this.changeHoldAmount = changeHoldAmount;
        this.changeResult = changeResult;
    }

    @NonNull
    public static ActivityEtfCompositionChangeBinding bind(@NonNull View rootView) {
        // Each failed check skips all later lookups, because each lookup sits inside the previous
        // success branch. For example, if only tv_change_result is missing, seven lookups succeed
        // and viewId is left at R.id.tv_change_result for the exception message.
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout != null) {
                viewId = R.id.state_layout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (stateLayout != null) {
                    viewId = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                    if (titleBar != null) {
                        viewId = R.id.tv_change_code;
                        TextView changeCode = ViewBindings.findChildViewById(rootView, viewId);
                        if (changeCode != null) {
                            viewId = R.id.tv_change_date;
                            TextView changeDate = ViewBindings.findChildViewById(rootView, viewId);
                            if (changeDate != null) {
                                viewId = R.id.tv_change_hold_amount;
                                TextView changeHoldAmount = ViewBindings.findChildViewById(rootView, viewId);
                                if (changeHoldAmount != null) {
                                    viewId = R.id.tv_change_result;
                                    TextView changeResult = ViewBindings.findChildViewById(rootView, viewId);
                                    if (changeResult != null) {
                                        // Construction happens only here, with all eight
                                        // references non-null. The rootView cast requires the
                                        // layout's top element to be a ConstraintLayout.
                                        return new ActivityEtfCompositionChangeBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, stateLayout, titleBar, changeCode, changeDate, changeHoldAmount, changeResult);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // A NullPointerException with a descriptive message is thrown instead of returning a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtfCompositionChangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only to shape layout parameters; attaching is left to the check
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_etf_composition_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the same root instance that bind received, so the activity can pass it as
        // its content view.
        return rootLayout;
    }
}
