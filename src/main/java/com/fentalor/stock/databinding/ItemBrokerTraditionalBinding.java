/*
 * Binds a ConstraintLayout row with a Guideline, four TextViews and two plain Views to typed final
 * fields. Both inflate overloads inflate the layout and give its root to bind. bind finds the
 * seven children by ID in a fixed order, throws a NullPointerException naming the first missing
 * one, and otherwise builds the binding. getRoot returns the ConstraintLayout for display.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBrokerTraditionalBinding implements ViewBinding {

    /**
     * A Guideline lets callers use its ConstraintLayout guide methods directly, without casting.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAskId;

    @NonNull
    public final TextView tvAskName;

    @NonNull
    public final TextView tvBidId;

    @NonNull
    public final TextView tvBidName;

    /**
     * Held as a plain View, so only View methods such as setBackgroundColor or setVisibility
     * apply.
     */
    @NonNull
    public final View viewAskBg;

    /**
     * Also a plain View; it is looked up last in bind, after viewAskBg.
     */
    @NonNull
    public final View viewBidBg;

    private ItemBrokerTraditionalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.guideLine = guideline;
        this.tvAskId = textView;
        this.tvAskName = textView2;
        this.tvBidId = textView3;
        this.tvBidName = textView4;
        this.viewAskBg = view;
        this.viewBidBg = view2;
    }

    @NonNull
    public static ItemBrokerTraditionalBinding bind(@NonNull View view) {
        // Before each lookup i is set to that ID, so on failure it still names the child that was
        // not found. For example, if guide_line and all four TextViews resolve but view_ask_bg
        // does not, the message names view_ask_bg and view_bid_bg is never searched.
        int i = R.id.guide_line;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.tv_ask_id;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_ask_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tv_bid_id;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.tv_bid_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.view_ask_bg;
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                i = R.id.view_bid_bg;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById2 != null) {
                                    // All seven children are present here; the cast throws
                                    // ClassCastException unless the layout root is a
                                    // ConstraintLayout.
                                    return new ItemBrokerTraditionalBinding((ConstraintLayout) view, guideline, textView, textView2, textView3, textView4, findChildViewById, findChildViewById2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBrokerTraditionalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the row gets no container layout parameters and is not attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBrokerTraditionalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout parameters; a true z adds the
        // row afterwards, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_broker_traditional, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
