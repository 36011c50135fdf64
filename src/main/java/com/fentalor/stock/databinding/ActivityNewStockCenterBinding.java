/*
 * Holds typed references to ten required views of the activity_new_stock_center layout: an app bar
 * with a collapsing toolbar inside a coordinator, a refresh layout, two LinearLayout sections, a
 * notification bar, a tab strip and a view pager. The inflate overloads inflate the layout and
 * then call bind. bind looks up every ID in a fixed order and builds the instance only when all
 * ten resolve. Otherwise it throws a NullPointerException naming the first ID that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewStockCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the LinearLayout root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout ipoCalenderLayout;

  /**
   * Bound from the ID mProGuideBar even though the field is named notificationBar.
   */
  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final YxSlidingTabLayout newsTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout subscribeRecordLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityNewStockCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout ipoCalenderLayout, @NonNull NotificationBar notificationBar,
      @NonNull YxSlidingTabLayout newsTab, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout subscribeRecordLayout, @NonNull TitleBar titleBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.ipoCalenderLayout = ipoCalenderLayout;
    this.notificationBar = notificationBar;
    this.newsTab = newsTab;
    this.refreshLayout = refreshLayout;
    this.subscribeRecordLayout = subscribeRecordLayout;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_stock_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With ten lookups in a row, the one reported is always the earliest that fails. For example,
    // if app_bar, coordinator and ipo_calender_layout resolve but mProGuideBar does not, id is
    // left at R.id.mProGuideBar and the later views are never searched.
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

      id = R.id.ipo_calender_layout;
      LinearLayout ipoCalenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipoCalenderLayout == null) {
        break missingId;
      }

      // The view found under this ID must be a NotificationBar; the assignment casts it.
      id = R.id.mProGuideBar;
      NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.news_tab;
      YxSlidingTabLayout newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      // This ID is camelCase, unlike most IDs here, and it must match the layout's spelling
      // exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_record_layout;
      LinearLayout subscribeRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeRecordLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // All ten views are present at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityNewStockCenterBinding((LinearLayout) rootView, appBar, coordinator,
          ipoCalenderLayout, notificationBar, newsTab, refreshLayout, subscribeRecordLayout,
          titleBar, toolbarLayout, viewPager);
    }
    // Only a break reaches here; getResourceName turns the failing numeric ID into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
