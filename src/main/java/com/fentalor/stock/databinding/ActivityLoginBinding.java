/*
 * Binds the activity_login layout, a LinearLayout root holding a sliding tab strip, a title bar,
 * two text views and a ViewPager, to a typed holder. bind searches for the five children one at a
 * time and builds the holder only when every one is found; otherwise it throws and names the first
 * missing ID. Both inflate overloads end in bind, so the fields below are filled together or not
 * at all.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Looked up by the ID tv_app_name, not by a name that matches the field.
     */
    @NonNull
    public final TextView appNameText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from tv_service and is cast to AppCompatTextView, so that view in the layout must be
     * of that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView serviceText;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityLoginBinding(@NonNull LinearLayout linearLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TitleBar titleBar, @NonNull TextView textView, @NonNull AppCompatTextView textView2, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.tabLayout = yxSlidingTabLayout;
        this.titleBar = titleBar;
        this.appNameText = textView;
        this.serviceText = textView2;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Search order is tabLayout, title_bar, tv_app_name, tv_service, viewpager; viewId tracks
        // the current step, so a failure at tv_service reports that ID even though the three views
        // before it were found.
        int viewId = R.id.tabLayout;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, viewId);
        if (yxSlidingTabLayout != null) {
            viewId = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
            if (titleBar != null) {
                viewId = R.id.tv_app_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = R.id.tv_service;
                    AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        viewId = R.id.viewpager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, viewId);
                        if (viewPager != null) {
                            // The constructor takes the views in lookup order with the root first;
                            // the root cast requires the view passed in to be a LinearLayout.
                            return new ActivityLoginBinding((LinearLayout) view, yxSlidingTabLayout, titleBar, textView, textView2, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; addView below does so only on request and needs a non-null
        // viewGroup in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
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
