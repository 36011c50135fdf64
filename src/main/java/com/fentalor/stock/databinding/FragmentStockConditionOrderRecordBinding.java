/*
 * Binds the views of the fragment_stock_condition_order_record layout, whose root is a
 * LinearLayout, to typed final fields. Callers can then reach the refresh layout, state layout,
 * list, filter row and three filter texts without repeated lookups. Both inflate overloads end in
 * bind. bind searches the root's descendants for nine required IDs in a fixed order and either
 * returns a fully populated instance or throws. Callers keep the returned object and read its
 * fields, and getRoot hands back the LinearLayout to use as the fragment's view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentStockConditionOrderRecordBinding implements ViewBinding {
    public final SkinCompatTextView dateText;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Private and exposed only through getRoot; it is the same view object passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView rv;
    public final LinearLayout selectLayout;
    public final StateLayout stateLayout;
    public final FrameLayout statusLayout;
    public final SkinCompatTextView statusText;
    public final FrameLayout stockLayout;
    public final SkinCompatTextView stockText;

    /**
     * Private, so instances come only from bind, which passes only non-null views; the constructor
     * stores references and does no checking of its own.
     */
    private FragmentStockConditionOrderRecordBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull RecyclerView rv, @NonNull LinearLayout selectLayout, @NonNull FrameLayout statusLayout, @NonNull FrameLayout stockLayout, @NonNull SkinCompatTextView dateText, @NonNull SkinCompatTextView statusText, @NonNull SkinCompatTextView stockText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rv = rv;
        this.selectLayout = selectLayout;
        this.statusLayout = statusLayout;
        this.stockLayout = stockLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.stockText = stockText;
    }

    @NonNull
    public static FragmentStockConditionOrderRecordBinding bind(@NonNull View view) {
        // i is reassigned to each ID just before its lookup, so the exception below reports the
        // exact ID that failed. For example, with every earlier view present but tv_date absent,
        // the message names tv_date.
        int i = R.id.layout_refresh;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (smartRefreshLayout != null) {
            i = R.id.layout_state;
            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
            if (stateLayout != null) {
                i = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.select_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.status_layout;
                        FrameLayout statusLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (statusLayout != null) {
                            i = R.id.stock_layout;
                            FrameLayout stockLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (stockLayout != null) {
                                i = R.id.tv_date;
                                SkinCompatTextView dateText = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (dateText != null) {
                                    i = R.id.tv_status;
                                    SkinCompatTextView statusText = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (statusText != null) {
                                        i = R.id.tv_stock;
                                        SkinCompatTextView stockText = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (stockText != null) {
                                            // The root is cast rather than looked up, so a layout
                                            // whose root is not a LinearLayout fails here with a
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new FragmentStockConditionOrderRecordBinding((LinearLayout) view, smartRefreshLayout, stateLayout, recyclerView, linearLayout, statusLayout, stockLayout, dateText, statusText, stockText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockConditionOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container until
        // it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockConditionOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. When z is true the view is then added by hand, which gives the same attachment
        // while keeping bind pointed at the inflated root.
        View inflate = layoutInflater.inflate(R.layout.fragment_stock_condition_order_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
