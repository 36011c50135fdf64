/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView, a SlidingTabLayout and two
 * text views, inflated from the layout_opt_stock resource. The inflate overloads create the root
 * and pass it to bind, which resolves the four children by ID in order and throws, naming the
 * first one missing.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;

public final class LayoutPriveRaBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView staringPlateText;

    /**
     * Parameters follow bind's lookup order (recycler_view, staring_plate, tab_layout, title_opt),
     * not the field declaration order. The text views are assigned by position, so the first
     * becomes staringPlateText and the second becomes titleText.
     */
    private LayoutPriveRaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.staringPlateText = textView;
        this.tabLayout = slidingTabLayout;
        this.titleText = textView2;
    }

    @NonNull
    public static LayoutPriveRaBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the exception after the nested checks reports the
        // ID whose lookup returned null.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.staring_plate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tab_layout;
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, i);
                if (slidingTabLayout != null) {
                    i = R.id.title_opt;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root cast waits until every child is found, so a wrong root type
                        // shows up as ClassCastException only after all ID checks pass.
                        return new LayoutPriveRaBinding((ConstraintLayout) view, recyclerView, textView, slidingTabLayout, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPriveRaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPriveRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource inflated here is layout_opt_stock. bind requires it to have a
        // ConstraintLayout root and to contain all four IDs, so any edit to that layout must keep
        // them.
        View inflate = inflater.inflate(R.layout.layout_opt_stock, parent, false);
        // When attachToParent is true, parent must be non-null. The one-argument overload passes
        // null and false and skips this branch.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
