/*
 * Binds the pop_order_filter layout to typed view fields so callers reach the popup's views
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each required id in
 * a fixed order and fails fast with the resource name of the first view it can't find. The root
 * FrameLayout is exposed both by getRoot and by the rootFrame field, which hold the same object.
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

public final class PopOrderFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout backgroundLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    /**
     * The same instance as rootView: bind fills it by casting the root itself, not by looking up
     * an id.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private PopOrderFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundLayout,
            @NonNull LinearLayout buttonLayout, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
            @NonNull FrameLayout rootFrame, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.buttonLayout = buttonLayout;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and the caller must
        // attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopOrderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent
        // without attaching the view; attaching happens below only when asked. With attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_order_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopOrderFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so when a break leaves the block, id still
        // names the view that was absent. For example, if confirm_tv is missing, the block exits
        // with id = R.id.confirm_tv and the exception reports that name.
        missingId: {
            id = R.id.background_layout;
            FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            // The root is cast only after the first four lookups succeed. So a root that isn't a
            // FrameLayout throws ClassCastException here, while an earlier missing id throws
            // NullPointerException first.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PopOrderFilterBinding((FrameLayout) rootView, backgroundLayout, buttonLayout, cancelTv,
                    confirmTv, rootFrame, contentLayout, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
