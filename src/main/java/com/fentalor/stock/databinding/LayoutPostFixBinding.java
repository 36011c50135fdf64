/*
 * Binds layout_post_fix, which holds six text views, one of them an AutoSizeAppCompatTextView. The
 * root ConstraintLayout is not looked up by ID: bind casts the view it is given and stores it both
 * as rootView and as the public layoutPostFix field. Both inflate overloads inflate the layout
 * without attaching it, then call bind, which checks the children in a fixed order and throws on
 * the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutPostFixBinding implements ViewBinding {

    @NonNull
    public final TextView labelPostAmount;

    @NonNull
    public final AutoSizeAppCompatTextView labelPostPrice;

    @NonNull
    public final TextView labelPostVolume;

    /**
     * This is the same object as rootView, so changes made through either field act on the layout
     * root.
     */
    @NonNull
    public final ConstraintLayout layoutPostFix;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPostAmount;

    @NonNull
    public final TextView tvPostPrice;

    @NonNull
    public final TextView tvPostVolume;

    /**
     * constraintLayout and constraintLayout2 receive the same instance from bind, and the six text
     * views follow in lookup order.
     */
    private LayoutPostFixBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AutoSizeAppCompatTextView autoSizeAppCompatTextView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.labelPostAmount = textView;
        this.labelPostPrice = autoSizeAppCompatTextView;
        this.labelPostVolume = textView2;
        this.layoutPostFix = constraintLayout2;
        this.tvPostAmount = textView3;
        this.tvPostPrice = textView4;
        this.tvPostVolume = textView5;
    }

    @NonNull
    public static LayoutPostFixBinding bind(@NonNull View view) {
        // Because i is advanced before each lookup, a missing label_post_volume leaves i on
        // R.id.label_post_volume after two successful lookups. The cast and the tv_ lookups below
        // then never run.
        int i = R.id.label_post_amount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label_post_amount);
        if (textView != null) {
            i = R.id.label_post_price;
            AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, R.id.label_post_price);
            if (autoSizeAppCompatTextView != null) {
                i = R.id.label_post_volume;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label_post_volume);
                if (textView2 != null) {
                    // The cast sits between the label lookups and the tv_ lookups. A missing label
                    // is reported as a missing view first, while a root of the wrong type with all
                    // labels present fails here with ClassCastException before any tv_ view is
                    // searched.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.tv_post_amount;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_amount);
                    if (textView3 != null) {
                        i = R.id.tv_post_price;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_price);
                        if (textView4 != null) {
                            i = R.id.tv_post_volume;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_post_volume);
                            if (textView5 != null) {
                                // The root is passed twice, filling both rootView and
                                // layoutPostFix.
                                return new LayoutPostFixBinding(constraintLayout, textView, autoSizeAppCompatTextView, textView2, constraintLayout, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing ID, e.g. "com.fentalor.stock:id/tv_post_price".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPostFixBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This creates the view with no parent and leaves it unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPostFixBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_post_fix, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it.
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
