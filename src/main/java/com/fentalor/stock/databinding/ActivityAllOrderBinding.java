/*
 * Binds the activity_all_order layout: a YxSlidingTabLayout, a TitleBar and a ViewPager inside a
 * ConstraintLayout root. bind resolves the three ids in order and builds the binding only if all
 * are present, and inflate creates the layout and delegates to bind. Unlike the
 * LinearLayout-rooted bindings in this package, getRoot here returns a ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityAllOrderBinding implements ViewBinding {

    /**
     * Found under the short id R.id.stl.
     */
    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivityAllOrderBinding(@NonNull ConstraintLayout rootLayout, @NonNull YxSlidingTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAllOrderBinding bind(@NonNull View view) {
        int id = R.id.stl;
        YxSlidingTabLayout tabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.tb_title;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                id = R.id.viewpager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout, so binding a view whose root is a
                    // LinearLayout fails here even if all three children exist.
                    return new ActivityAllOrderBinding((ConstraintLayout) view, tabLayout, titleBar, viewPager);
                }
            }
        }
        // Names the first absent id; with tabLayout found but no TitleBar, id is R.id.tb_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so bind receives the ConstraintLayout root itself; attaching to
        // viewGroup, when asked, happens separately.
        View view = layoutInflater.inflate(R.layout.activity_all_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
