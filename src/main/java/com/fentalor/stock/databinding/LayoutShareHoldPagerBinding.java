/*
 * Binds the layout_share_hold_pager resource, a ConstraintLayout holding a DefaultDotsIndicator, a
 * spacer view and a ViewPager2, to typed final fields. inflate builds the tree and passes it to
 * bind, which looks up the three children in order and constructs the instance only if all exist.
 * Otherwise it throws, naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalor.stock.R;
import com.fentalor.stock.banner.indicator.DefaultDotsIndicator;

public final class LayoutShareHoldPagerBinding implements ViewBinding {
    @NonNull
    public final DefaultDotsIndicator dotsIndicator;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.spaceTop; the field name does not match the ID. It is kept as a plain View,
     * so any view type at that ID satisfies bind.
     */
    @NonNull
    public final View topSpace;
    @NonNull
    public final ViewPager2 viewPager;

    private LayoutShareHoldPagerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DefaultDotsIndicator defaultDotsIndicator, @NonNull View view, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.dotsIndicator = defaultDotsIndicator;
        this.topSpace = view;
        this.viewPager = viewPager2;
    }

    /**
     * Order of checks is dots_indicator, spaceTop, viewPager2, with i tracking the current ID. For
     * example, if dots_indicator exists but spaceTop does not, the message names spaceTop and
     * viewPager2 is never searched. spaceTop needs no cast; the other two must match their types,
     * and the root must be a ConstraintLayout.
     */
    @NonNull
    public static LayoutShareHoldPagerBinding bind(@NonNull View view) {
        int i = R.id.dots_indicator;
        DefaultDotsIndicator defaultDotsIndicator = (DefaultDotsIndicator) ViewBindings.findChildViewById(view, i);
        if (defaultDotsIndicator != null) {
            i = R.id.spaceTop;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.viewPager2;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    return new LayoutShareHoldPagerBinding((ConstraintLayout) view, defaultDotsIndicator, findChildViewById, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutShareHoldPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so viewGroup provides only layout params. addView runs
     * when z is true, which needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutShareHoldPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_share_hold_pager, viewGroup, false);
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
