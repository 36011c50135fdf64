/*
 * Binds the activity_account layout to twelve typed fields and its LinearLayout root. It follows
 * the same inflate-then-bind path as the other bindings here: inflate builds the tree, and bind
 * resolves each required id in order, stopping at the first one that is missing and throwing with
 * that id's resource name. Unlike the other fields, rootContent is not looked up by id. bind
 * reuses the cast root, so rootView and rootContent refer to the same LinearLayout. The fields
 * cover an app bar with a collapsing toolbar, a coordinator, a refresh layout, a recycler view, a
 * tab layout and a view pager.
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
import com.fentalor.stock.module.trade.hold.view.NewAssetsBasicLayout;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.skin.SkinRecyclerView;
import com.fentalor.stock.views.skin.SkinSmartRefreshLayout;

/**
 * Several fields are named differently from their ids: appBarLayout comes from app_bar,
 * coordinatorLayout from coordinator, assetsBasicLayout from layout_asset_basic, titleLayout from
 * layout_title, and operationRecyclerView from rv_operation.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NewAssetsBasicLayout assetsBasicLayout;

  /**
   * This field is filled from the cast root, not from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final SkinSmartRefreshLayout refreshLayout;

  @NonNull
  public final SkinRecyclerView operationRecyclerView;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NewAssetsBasicLayout assetsBasicLayout, @NonNull LinearLayout rootContent,
      @NonNull LinearLayout titleLayout, @NonNull NotificationBar noticeBar,
      @NonNull SkinSmartRefreshLayout refreshLayout,
      @NonNull SkinRecyclerView operationRecyclerView, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.assetsBasicLayout = assetsBasicLayout;
    this.rootContent = rootContent;
    this.titleLayout = titleLayout;
    this.noticeBar = noticeBar;
    this.refreshLayout = refreshLayout;
    this.operationRecyclerView = operationRecyclerView;
    this.tabLayout = tabLayout;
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
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attachToParent adds the root to parent
    // afterwards, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it names the view that was not found.
    int id;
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

      id = R.id.layout_asset_basic;
      NewAssetsBasicLayout layoutAssetBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetBasic == null) {
        break missingId;
      }

      // The cast comes after the first three lookups and before the rest. A root that is not a
      // LinearLayout therefore throws ClassCastException here, even if a later id is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SkinSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_operation;
      SkinRecyclerView rvOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOperation == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is titleBar in camel case, unlike the snake_case ids around it, so the layout must
      // use exactly that spelling.
      id = R.id.titleBar;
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

      // rootLayout is passed twice, once for rootView and once for rootContent, which is why the
      // constructor receives the same view in two parameters.
      return new ActivityAccountBinding(rootLayout, appBar, coordinator, layoutAssetBasic,
          rootLayout, layoutTitle, noticeBar, refreshLayout, rvOperation, tabLayout, titleBar,
          toolbarLayout, viewPager);
    }
    // The message uses the resource name of the first id that failed, which is the only one
    // reported even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
