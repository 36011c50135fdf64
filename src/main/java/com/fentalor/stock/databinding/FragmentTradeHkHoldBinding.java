/*
 * Gives callers typed references to the views of the fragment_trade_hk_hold layout, whose root is
 * a SmartRefreshLayout. inflate creates the layout and passes its root to bind. bind finds the app
 * bar, coordinator, tab layout, collapsing toolbar and view pager among the root's descendants,
 * and reuses the root itself as refreshLayout. An instance is built only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.ScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTradeHkHoldBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not a separate child: bind assigns the root view here, so it is the object getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Private, so only bind creates instances, after every required view has been found.
   */
  private FragmentTradeHkHoldBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeHkHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeHkHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; the parent only supplies layout
    // params. When attachToParent is true, the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_trade_hk_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeHkHoldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the lookup in progress, so a break names the first view missing in this
    // order: app_bar, coordinator, tab_layout, toolbar_layout, view_pager.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the refresh
      // layout, being the root, is taken by a cast instead. A root of another type throws
      // ClassCastException here, before the later lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTradeHkHoldBinding((SmartRefreshLayout) rootView, appBar, coordinator,
          refreshLayout, tabLayout, toolbarLayout, viewPager);
    }
    // getResourceName gives a package:type/entry string; for example, a missing tab layout yields
    // package:id/tab_layout in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
