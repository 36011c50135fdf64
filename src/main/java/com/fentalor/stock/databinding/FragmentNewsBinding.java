/*
 * Wraps the fragment_news layout, a LinearLayout root with a YxSlidingTabLayout and a ViewPager,
 * in typed fields. The inflate overloads inflate it and pass the view to bind, which finds both
 * children by id and throws if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentNewsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YxSlidingTabLayout slidingTabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * rootView and contentLayout receive the same object from bind, because the root LinearLayout
     * doubles as the content layout. Changing one changes the other.
     */
    private FragmentNewsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.slidingTabLayout = yxSlidingTabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.sliding_tab_layout;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
        if (yxSlidingTabLayout != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
            if (viewPager != null) {
                return new FragmentNewsBinding(linearLayout, linearLayout, yxSlidingTabLayout, viewPager);
            }
        }
        // i names the lookup that failed: the tab layout id if that was absent, otherwise the
        // viewPager id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_news, viewGroup, false);
        // Attaching needs a non-null viewGroup; when z is false, the returned root is left
        // unattached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
