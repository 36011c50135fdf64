/*
 * Binds the activity_margin_stock layout, a LinearLayout root, to a holder for a sliding tab
 * strip, a title bar and a ScrollViewPager. bind resolves the three children in sequence and
 * throws on the first absent one, so a returned holder always has all three; inflate creates the
 * tree and defers to bind.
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

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityMarginStockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as tabLayout but found by the ID stl.
     */
    @NonNull
    public final YxSlidingTabLayout tabLayout;

    /**
     * Found by tb_title, not by the title_bar ID used in other layouts.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Found by view_pager; the cast requires the layout to use ScrollViewPager or a subclass.
     */
    @NonNull
    public final ScrollViewPager viewPager;

    private ActivityMarginStockBinding(@NonNull LinearLayout linearLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TitleBar titleBar, @NonNull ScrollViewPager scrollViewPager) {
        this.rootView = linearLayout;
        this.tabLayout = yxSlidingTabLayout;
        this.titleBar = titleBar;
        this.viewPager = scrollViewPager;
    }

    @NonNull
    public static ActivityMarginStockBinding bind(@NonNull View view) {
        // viewId is reassigned before each of the lookups for stl, tb_title and view_pager; if
        // tb_title is missing, the message names tb_title and view_pager is skipped.
        int viewId = R.id.stl;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, viewId);
        if (yxSlidingTabLayout != null) {
            viewId = R.id.tb_title;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
            if (titleBar != null) {
                viewId = R.id.view_pager;
                ScrollViewPager scrollViewPager = (ScrollViewPager) ViewBindings.findChildViewById(view, viewId);
                if (scrollViewPager != null) {
                    // Views go to the constructor in lookup order; the root cast requires a
                    // LinearLayout.
                    return new ActivityMarginStockBinding((LinearLayout) view, yxSlidingTabLayout, titleBar, scrollViewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityMarginStockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMarginStockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_margin_stock, viewGroup, false);
        // With attachToParent true, a null viewGroup throws here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
