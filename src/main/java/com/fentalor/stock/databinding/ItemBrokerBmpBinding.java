/*
 * Binds a ConstraintLayout row holding a Guideline, an AutoSizeAppCompatTextView and two TextViews
 * to typed final fields. The inflate overloads inflate the row and pass its root to bind. bind
 * resolves the four children by ID in order and throws on the first absent one, and getRoot hands
 * back the ConstraintLayout.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemBrokerBmpBinding implements ViewBinding {

    /**
     * Stored as a Guideline so callers can reach its ConstraintLayout guide methods without
     * casting.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AutoSizeAppCompatTextView rather than TextView, so the lookup in bind casts to that
     * exact class.
     */
    @NonNull
    public final AutoSizeAppCompatTextView textBroker;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textShares;

    private ItemBrokerBmpBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull AutoSizeAppCompatTextView autoSizeAppCompatTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.guideLine = guideline;
        this.textBroker = autoSizeAppCompatTextView;
        this.textNumber = textView;
        this.textShares = textView2;
    }

    @NonNull
    public static ItemBrokerBmpBinding bind(@NonNull View view) {
        // i tracks the ID now being searched, so a failed check reports exactly that child. For
        // example, if guide_line and text_broker resolve but text_number does not, the message
        // names text_number and text_shares is never looked up.
        int i = R.id.guide_line;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.text_broker;
            // The cast throws ClassCastException if the view under text_broker is a plain TextView
            // or any type other than AutoSizeAppCompatTextView.
            AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (autoSizeAppCompatTextView != null) {
                i = R.id.text_number;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.text_shares;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // Every child is present here; the root cast throws ClassCastException
                        // unless the layout root is a ConstraintLayout.
                        return new ItemBrokerBmpBinding((ConstraintLayout) view, guideline, autoSizeAppCompatTextView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBrokerBmpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBrokerBmpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent supplies layout parameters; when z is true the
        // row is added below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_broker_bmp, viewGroup, false);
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
