/*
 * Binds the fragment_inline_warrant layout, whose root is a LinearLayout, to fourteen typed
 * fields. These are an app bar, a stock header, a refreshable recycler with a state view, several
 * text views, a divider view and a nested binding for an included title row. Both inflate
 * overloads inflate the layout and hand its root to bind, which checks each view in a fixed order.
 * bind builds the nested title binding as soon as its container view is found, and calls the
 * private constructor only when every lookup succeeds. The first missing view stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentInlineWarrantBinding implements ViewBinding {
    /**
     * This holds the layout root passed to bind, typed as LinearLayout, and is exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout stockLayout;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * This field is a binding object, not a view. It is built by passing the view found under
     * R.id.recycler_view_title to LayoutInlineWarrantTitleBinding.bind, so the title row's
     * children are reached through this field.
     */
    @NonNull
    public final LayoutInlineWarrantTitleBinding recyclerTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TextView adrChange;

    @NonNull
    public final TextView delay;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView roc;

    @NonNull
    public final TextView stockCode;

    @NonNull
    public final TextView stockName;

    /**
     * This is declared as plain View rather than a subclass, so the binding exposes only the View
     * API for R.id.v_line_pop.
     */
    @NonNull
    public final View linePop;

    @NonNull
    public final TextView warrantSearch;

    /**
     * This is reached only from bind, after each view argument has passed its null check and the
     * nested title binding has been built.
     */
    private FragmentInlineWarrantBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout stockLayout,
            @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutInlineWarrantTitleBinding recyclerTitle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
            @NonNull TextView adrChange, @NonNull TextView delay,
            @NonNull TextView price, @NonNull TextView roc, @NonNull TextView stockCode,
            @NonNull TextView stockName, @NonNull View linePop,
            @NonNull TextView warrantSearch) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.stockLayout = stockLayout;
        this.recyclerView = recyclerView;
        this.recyclerTitle = recyclerTitle;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.adrChange = adrChange;
        this.delay = delay;
        this.price = price;
        this.roc = roc;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.linePop = linePop;
        this.warrantSearch = warrantSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInlineWarrantBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the root gets no parent-derived layout params
        // and is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInlineWarrantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated layout root, which bind requires,
        // instead of the parent. The parent, when present, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_inline_warrant, parent, false);
        // A true attachToParent requires a non-null parent, which is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root and a LinearLayout. bind casts it to that type only
     * after every child view has been found.
     */
    @NonNull
    public static FragmentInlineWarrantBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, leaving id set to the failed resource
        // id for the error message. Success returns from inside the block.
        missingId: {
            id = R.id.inline_app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.layout_stock;
            ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_title;
            // The included title row is first looked up as a plain View. If it is absent, the
            // break reports recycler_view_title itself, before the nested binding is attempted.
            View recyclerTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTitle == null) {
                break missingId;
            }
            // The nested binding is built here, before refreshLayout is looked up. Any failure
            // inside it therefore surfaces before checks on the later views in this method.
            LayoutInlineWarrantTitleBinding binding_recyclerTitle = LayoutInlineWarrantTitleBinding.bind(recyclerTitle);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_view;
            StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.tv_adr_change;
            TextView adrChange = ViewBindings.findChildViewById(rootView, id);
            if (adrChange == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView delay = ViewBindings.findChildViewById(rootView, id);
            if (delay == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_roc;
            TextView roc = ViewBindings.findChildViewById(rootView, id);
            if (roc == null) {
                break missingId;
            }

            id = R.id.tv_stock_code;
            TextView stockCode = ViewBindings.findChildViewById(rootView, id);
            if (stockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView stockName = ViewBindings.findChildViewById(rootView, id);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.v_line_pop;
            View linePop = ViewBindings.findChildViewById(rootView, id);
            if (linePop == null) {
                break missingId;
            }

            id = R.id.warrant_search_tv;
            TextView warrantSearch = ViewBindings.findChildViewById(rootView, id);
            if (warrantSearch == null) {
                break missingId;
            }

            // The fields are passed in declaration order, with binding_recyclerTitle in place of
            // the raw title view found earlier.
            return new FragmentInlineWarrantBinding((LinearLayout) rootView, appBar, stockLayout,
                    recyclerView, binding_recyclerTitle, refreshLayout, stateView, adrChange,
                    delay, price, roc, stockCode, stockName, linePop, warrantSearch);
        }
        // For example, if warrant_search_tv is the first absent view, getResourceName yields a
        // name ending in id/warrant_search_tv, and that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
