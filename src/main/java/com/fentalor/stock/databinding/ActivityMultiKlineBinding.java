/*
 * Binds the activity_multi_kline layout into typed fields: a ConstraintLayout root holding a
 * divider, a MultiKlineView, a StateLayout, a back ImageView and a TextView. The inflate overloads
 * inflate the layout and hand its root to bind, which looks up the five children in order. bind
 * creates the binding only when every child is present and otherwise throws NullPointerException
 * naming the first missing ID. The constructor takes its views in lookup order, not in
 * field-declaration order.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MultiKlineView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityMultiKlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * backImage is declared first among the fields, but bind finds it fourth, under the ID
     * tv_back.
     */
    @NonNull
    public final ImageView backImage;
    /**
     * Held as a plain View, so no more specific type is assumed for it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final MultiKlineView multiKlineView;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TextView textView;

    /**
     * Parameter order follows bind's lookup order (divider, multi_kline_view, state_layout,
     * tv_back, tv_text), so a caller passing by declaration order would mix up same-typed
     * arguments.
     */
    private ActivityMultiKlineBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull MultiKlineView multiKlineView, @NonNull StateLayout stateLayout, @NonNull ImageView backImage, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.multiKlineView = multiKlineView;
        this.stateLayout = stateLayout;
        this.backImage = backImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMultiKlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiKlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so the parent only shapes layout params; the addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_multi_kline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiKlineBinding bind(@NonNull View rootView) {
        // id holds each ID until its view is found; if state_layout is missing, id stays
        // R.id.state_layout and tv_back and tv_text are never searched.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.multi_kline_view;
            MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
            if (multiKlineView != null) {
                id = R.id.state_layout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                if (stateLayout != null) {
                    id = R.id.tv_back;
                    ImageView backImage = ViewBindings.findChildViewById(rootView, id);
                    if (backImage != null) {
                        id = R.id.tv_text;
                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout, which throws
                            // ClassCastException if the layout's top element is of another type.
                            return new ActivityMultiKlineBinding((ConstraintLayout) rootView, divider, multiKlineView, stateLayout, backImage, textView);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failed numeric ID into package:type/name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
