/*
 * Binds the markets layout: a ConstraintLayout root with a notice bar, a sliding tab strip and a
 * ViewPager. inflate produces the root and bind resolves the three children by id before
 * constructing the holder, so every field is non-null once a binding exists. The first absent id,
 * checked in the order notice_bar, tab_layout, viewPager, ends binding with a NullPointerException
 * naming it.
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
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentMarketsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NotificationBar noticeBar;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMarketsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NotificationBar noticeBar, @NonNull YxSlidingTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.noticeBar = noticeBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the returned root must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps root the layout's own top view. addView then attaches
        // it on request, with parent required to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketsBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // For example, if notice_bar is present and tab_layout is absent, the exception names
        // tab_layout and viewPager is not looked up.
        missingId: {
            id = R.id.notice_bar;
            NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
            if (noticeBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new FragmentMarketsBinding((ConstraintLayout) rootView, noticeBar, tabLayout,
                    viewPager);
        }
        // The message uses the id's resource name so the failing view can be located in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
