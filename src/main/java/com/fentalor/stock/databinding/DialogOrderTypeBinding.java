/*
 * Binds the dialog_order_type layout, with its LinearLayout root, to five child views. These
 * include a TabLayout and a RecyclerView. inflate produces the root from the layout and hands it
 * to bind. bind checks the five ids in order and throws as soon as one is absent, so a returned
 * instance always holds every view.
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

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;

/**
 * Read-only holder: all references are set once in the constructor and are never reassigned.
 */
public final class DialogOrderTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutDrag;

    @NonNull
    public final TabLayout layoutTab;

    @NonNull
    public final FrameLayout layoutTabContainer;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after it has checked each view for null.
     */
    private DialogOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutDrag,
                                   @NonNull TabLayout layoutTab, @NonNull FrameLayout layoutTabContainer,
                                   @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutDrag = layoutDrag;
        this.layoutTab = layoutTab;
        this.layoutTabContainer = layoutTabContainer;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    /**
     * Callers that pass true must also pass a parent, since the code adds root to parent without
     * checking it.
     */
    @NonNull
    public static DialogOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching and makes it return the layout root. The optional
        // attach happens next, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderTypeBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on failure, it still identifies the view that was
        // not found.
        int id;
        // The labelled block lets a single throw at the end serve all five lookups. For example, a
        // layout without rv breaks out on the fourth lookup and reports rv.
        missingId:
        {
            id = R.id.layout_drag;
            FrameLayout layoutDrag = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrag == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.layout_tab_container;
            FrameLayout layoutTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabContainer == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogOrderTypeBinding((LinearLayout) rootView, layoutDrag, layoutTab, layoutTabContainer,
                    rv, tvTitle);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
