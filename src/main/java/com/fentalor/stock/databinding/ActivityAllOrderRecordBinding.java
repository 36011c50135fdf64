/*
 * Connects one inflated layout to typed view references. inflate builds the tree from
 * activity_all_order_record and passes its root to bind. bind looks up four required descendants
 * by ID and hands them, with the root, to the private constructor. Both inflate overloads end in
 * bind, so an instance either holds every reference or is never created because bind throws.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityAllOrderRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout backAastockLayout;

    @NonNull
    public final YxSlidingTabLayout newsTab;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after all four lookups have returned non-null views, so no
     * field of a built instance is null.
     */
    private ActivityAllOrderRecordBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootLayout = linearLayout;
        this.backAastockLayout = linearLayout2;
        this.newsTab = yxSlidingTabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAllOrderRecordBinding bind(@NonNull View view) {
        // i always holds the ID being searched. When a lookup returns null, the nested ifs fall
        // through with i unchanged, so the exception names the first missing view. Example: if
        // back_aastock_layout is found but news_tab is not, the message ends with a name of the
        // form package:id/news_tab.
        int i = R.id.back_aastock_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.news_tab;
            YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
            if (yxSlidingTabLayout != null) {
                // The titleBar field is filled from the tb_title ID.
                i = R.id.tb_title;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                if (titleBar != null) {
                    i = R.id.view_pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                    if (viewPager != null) {
                        // The root view itself is cast to LinearLayout, so a root of another type
                        // fails with ClassCastException rather than the missing-view message.
                        return new ActivityAllOrderRecordBinding((LinearLayout) view, linearLayout, yxSlidingTabLayout,
                                titleBar, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(i)));
    }

    @NonNull
    public static ActivityAllOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAllOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, and the parent is passed only so its layout params
        // apply. Attaching is done by hand below so that bind receives the inflated root and not
        // the parent that inflate would return on attach.
        View inflate = layoutInflater.inflate(R.layout.activity_all_order_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
