/*
 * Inflates or wraps the fragment_order_record layout and keeps typed references to its header,
 * state, list, refresh, selector and text views, so callers never look views up themselves. Both
 * inflate overloads end in bind, which searches for each required child by ID in a fixed order and
 * builds the instance only when all of them are found. The first lookup that returns null stops
 * the search, and bind throws a NullPointerException naming that ID. A view renamed or removed in
 * the layout therefore fails when the binding is made, not later through a null field.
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

/**
 * The constructor is private and every field is final, so instances come only from bind and always
 * point at the same views.
 */
public final class FragmentOrderRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * This is the same object as rootView: bind fills it by casting the root itself, not by
     * searching for a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout selectLayout;

    @NonNull
    public final FrameLayout statusLayout;

    @NonNull
    public final FrameLayout stockLayout;

    @NonNull
    public final SkinCompatTextView dateText;

    @NonNull
    public final SkinCompatTextView statusText;

    @NonNull
    public final SkinCompatTextView stockText;

    private FragmentOrderRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHeader,
            @NonNull StateLayout stateLayout, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout selectLayout, @NonNull FrameLayout statusLayout,
            @NonNull FrameLayout stockLayout, @NonNull SkinCompatTextView dateText,
            @NonNull SkinCompatTextView statusText, @NonNull SkinCompatTextView stockText) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.stateLayout = stateLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectLayout = selectLayout;
        this.statusLayout = statusLayout;
        this.stockLayout = stockLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.stockText = stockText;
    }

    /**
     * Returns the inflated root, which is also the view held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is always false here and done by hand below, so every view passes through the
        // same bind call.
        View root = inflater.inflate(R.layout.fragment_order_record, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderRecordBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. When a lookup fails, the break leaves id set to that ID,
        // and the code after the block reports it.
        int id;
        // Any null result breaks out of this labeled block and skips the constructor. Reaching the
        // return means all ten lookups succeeded.
        missingId: {
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_state;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // This is a cast, not a lookup. If the root is not a LinearLayout, a
            // ClassCastException is thrown here, before the remaining IDs are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.select_layout;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.stock_layout;
            FrameLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }

            id = R.id.tv_date;
            SkinCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            SkinCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            SkinCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            return new FragmentOrderRecordBinding((LinearLayout) rootView, layoutHeader, stateLayout,
                    container, recyclerView, refreshLayout, selectLayout, statusLayout, stockLayout,
                    dateText, statusText, stockText);
        }
        // For example, if tv_status is absent, id still holds R.id.tv_status, so the message ends
        // with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
