/*
 * Holds typed references to the views of the activity_tab_pager layout: a LinearLayout root, a
 * YxSlidingTabLayout, a TitleBar and a ViewPager. Both inflate methods end in bind, which finds
 * the three children by id in a fixed order. bind either builds the binding or throws, naming the
 * first id it could not find. The fields are final and are set once by the private constructor.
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

public final class ActivityTabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YxSlidingTabLayout stl;

    /**
     * Looked up by the id tb_title, not title_bar as in some other layouts.
     */
    @NonNull
    public final TitleBar tbTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Called only from bind, after stl, tbTitle and viewPager have all been found.
     */
    private ActivityTabPagerBinding(@NonNull LinearLayout rootView,
            @NonNull YxSlidingTabLayout stl, @NonNull TitleBar tbTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.stl = stl;
        this.tbTitle = tbTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params but returns the
        // root itself for bind. attachToParent true then requires a non-null parent for the
        // addView call.
        View root = inflater.inflate(R.layout.activity_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabPagerBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id still naming it.
        int id;
        missingId: {
            // The lookups run stl, tb_title and then view_pager. If the tab layout and the pager
            // are both missing, only stl is reported.
            id = R.id.stl;
            YxSlidingTabLayout stl = ViewBindings.findChildViewById(rootView, id);
            if (stl == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityTabPagerBinding((LinearLayout) rootView, stl, tbTitle, viewPager);
        }
        // Resolves id to a name of the form package:type/entry, for example one ending in
        // id/view_pager when only the pager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
