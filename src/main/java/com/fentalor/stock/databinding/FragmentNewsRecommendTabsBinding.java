/*
 * Maps the fragment_news_recommend_tabs layout, whose root is a StateLayout, onto typed fields for
 * a YxSlidingTabLayout and a ViewPager. The inflate overloads inflate it and delegate to bind.
 * bind requires both children and otherwise throws an exception naming the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentNewsRecommendTabsBinding implements ViewBinding {

    /**
     * Set to the same StateLayout as rootView, so content and root are one view.
     */
    @NonNull
    public final StateLayout contentLayout;

    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final YxSlidingTabLayout slidingTabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentNewsRecommendTabsBinding(@NonNull StateLayout stateLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull StateLayout stateLayout2, @NonNull ViewPager viewPager) {
        this.rootView = stateLayout;
        this.slidingTabLayout = yxSlidingTabLayout;
        this.contentLayout = stateLayout2;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentNewsRecommendTabsBinding bind(@NonNull View view) {
        int i = R.id.sliding_tab_layout;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
        if (yxSlidingTabLayout != null) {
            // The root is cast only once the tab layout is found. A root that is not a StateLayout
            // then fails with a ClassCastException rather than the missing-view message.
            StateLayout stateLayout = (StateLayout) view;
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
            if (viewPager != null) {
                return new FragmentNewsRecommendTabsBinding(stateLayout, yxSlidingTabLayout, stateLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentNewsRecommendTabsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNewsRecommendTabsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, supplies layout params, but the inflater does not attach to it.
        // addView below does the attaching when z is true, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_news_recommend_tabs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateLayout getRoot() {
        return this.rootView;
    }
}
