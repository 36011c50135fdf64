/*
 * Gives typed access to the five child views of the activity_daily_margin_stock layout, whose root
 * is a ConstraintLayout. inflate builds the tree from the resource and passes its root to bind.
 * bind finds banner, notification_bar, sliding_layout, title_bar and view_pager by id in that
 * order and throws on the first one missing.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivityDailyMarginStockBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the neighbouring bindings. bind
     * casts the root to this class, so the layout's top-level view must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomBanner banner;

    @NonNull
    public final NotificationBar notificationBar;

    @NonNull
    public final YxSlidingTabLayout slidingLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityDailyMarginStockBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBanner banner, @NonNull NotificationBar notificationBar, @NonNull YxSlidingTabLayout slidingLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.notificationBar = notificationBar;
        this.slidingLayout = slidingLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind receives the layout root, not the parent. When
        // attachment is requested it happens through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_daily_margin_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyMarginStockBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so when one returns null the throw below reports that id.
        int id;
        id = R.id.banner;
        CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.notification_bar;
            NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationBar != null) {
                id = R.id.sliding_layout;
                YxSlidingTabLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
                if (slidingLayout != null) {
                    id = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // Reached only when all five lookups returned views. The cast of
                            // rootView happens last.
                            return new ActivityDailyMarginStockBinding((ConstraintLayout) rootView, banner, notificationBar, slidingLayout, titleBar, viewPager);
                        }
                    }
                }
            }
        }
        // Example: with banner present but notification_bar missing, id equals
        // R.id.notification_bar and the message names it. sliding_layout and later ids are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
