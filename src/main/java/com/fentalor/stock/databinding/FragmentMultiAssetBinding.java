/*
 * Exposes the views of the fragment_multi_asset layout as typed fields. Under a FrameLayout root
 * it finds a coordinator, an app bar, a collapsing toolbar, a tab strip, a pager, a refresh
 * layout, a notification bar, several labels and icons, and an included section wrapped in its own
 * LayoutMultiAssetsCollapseBinding. Either inflate overload inflates the layout and funnels into
 * bind, which resolves fourteen children in a fixed order and binds the included section along the
 * way. The first absent id stops the chain with an exception naming it, so no partly filled
 * binding is ever returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMultiAssetBinding implements ViewBinding {

    @NonNull
    public final TextView accountTypeText;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a binding for an included layout rather than a view; its own views are reached through
     * this nested object.
     */
    @NonNull
    public final LayoutMultiAssetsCollapseBinding assetsCollapse;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView cryptosAccountTypeIcon;

    @NonNull
    public final TextView dormantLabel;

    @NonNull
    public final TextView fundAccountText;

    @NonNull
    public final NotificationBar notificationBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView switchTradeAccountIcon;

    @NonNull
    public final ScrollViewPager viewPager;

    /**
     * Four parameters are TextViews and two are ImageViews, so their order decides which field
     * gets which view. For example, the eighth argument becomes switchTradeAccountIcon and the
     * fourteenth becomes dormantLabel, matching the order of the call in bind.
     */
    private FragmentMultiAssetBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull AppBarLayout appBarLayout, @NonNull LayoutMultiAssetsCollapseBinding layoutMultiAssetsCollapseBinding, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull NotificationBar notificationBar, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TextView textView3, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView textView4, @NonNull ScrollViewPager scrollViewPager) {
        this.rootView = frameLayout;
        this.accountTypeText = textView;
        this.appBar = appBarLayout;
        this.assetsCollapse = layoutMultiAssetsCollapseBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.cryptosAccountTypeIcon = imageView;
        this.fundAccountText = textView2;
        this.switchTradeAccountIcon = imageView2;
        this.notificationBar = notificationBar;
        this.refreshLayout = smartRefreshLayout;
        this.tabLayout = yxSlidingTabLayout;
        this.titleText = textView3;
        this.toolbarLayout = collapsingToolbarLayout;
        this.dormantLabel = textView4;
        this.viewPager = scrollViewPager;
    }

    @NonNull
    public static FragmentMultiAssetBinding bind(@NonNull View view) {
        // The field accountTypeText is filled from the view with id account_type_iv, which must be
        // a TextView. A different widget type under that id fails with a ClassCastException rather
        // than the missing-view exception.
        int i = R.id.account_type_iv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.app_bar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
            if (appBarLayout != null) {
                i = R.id.assets_collapse;
                // The included section is fetched as a plain View and then passed to
                // LayoutMultiAssetsCollapseBinding.bind. Any exception from that call propagates
                // out of this method before the coordinator is looked up.
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    LayoutMultiAssetsCollapseBinding bind = LayoutMultiAssetsCollapseBinding.bind(findChildViewById);
                    i = R.id.coordinator;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                    if (coordinatorLayout != null) {
                        i = R.id.cryptos_account_type_iv;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.fund_account_tv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.iv_switch_trade_account;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = R.id.notification_bar;
                                    NotificationBar notificationBar = (NotificationBar) ViewBindings.findChildViewById(view, i);
                                    if (notificationBar != null) {
                                        i = R.id.refresh_layout;
                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                                        if (smartRefreshLayout != null) {
                                            i = R.id.tab_layout;
                                            YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
                                            if (yxSlidingTabLayout != null) {
                                                i = R.id.title_tv;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.toolbar_layout;
                                                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                                                    if (collapsingToolbarLayout != null) {
                                                        i = R.id.tv_dormant_label;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = R.id.viewPager;
                                                            ScrollViewPager scrollViewPager = (ScrollViewPager) ViewBindings.findChildViewById(view, i);
                                                            if (scrollViewPager != null) {
                                                                // Reached only after all fourteen lookups succeed.
                                                                // The root is cast to FrameLayout here, so a layout
                                                                // with a different root type fails at this point.
                                                                return new FragmentMultiAssetBinding((FrameLayout) view, textView, appBarLayout, bind, coordinatorLayout, imageView, textView2, imageView2, notificationBar, smartRefreshLayout, yxSlidingTabLayout, textView3, collapsingToolbarLayout, textView4, scrollViewPager);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every nested check that fails ends here, and i was updated just before each lookup. If,
        // say, the app bar and everything after it were absent, the message names only app_bar,
        // because the chain stops at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root gets no parent-specific layout params and is not
     * attached.
     */
    @NonNull
    public static FragmentMultiAssetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that bind receives the layout's own root.
     * When z is true, addView then attaches it, which requires a non-null viewGroup.
     */
    @NonNull
    public static FragmentMultiAssetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multi_asset, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout so callers can use the root without a cast.
        return this.rootView;
    }
}
