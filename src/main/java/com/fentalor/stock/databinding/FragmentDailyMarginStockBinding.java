/*
 * Binds the fragment_daily_margin_stock layout: a StateLayout root holding a scrollable recycler,
 * a title row and a refresh layout. inflate builds the view tree and passes it to bind. bind
 * checks the recycler, finds the title row and wraps it in its own nested binding, then checks the
 * refresh layout. The root itself serves as stateLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDailyMarginStockBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Nested binding built from the view under recycler_view_title; callers reach the title row's
   * children through it.
   */
  @NonNull
  public final LayoutDailyMarginStockTitleBinding titleBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentDailyMarginStockBinding(@NonNull StateLayout rootView,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutDailyMarginStockTitleBinding titleBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBinding = titleBinding;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the StateLayout root. parent, when given,
    // only shapes its layout params until the root is added below, which requires a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_margin_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyMarginStockBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Only the title row's presence is checked here; its inner views are left to
      // LayoutDailyMarginStockTitleBinding.bind on the next line.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      LayoutDailyMarginStockTitleBinding titleBinding = LayoutDailyMarginStockTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // stateLayout is the root cast again, and a root of another type throws ClassCastException.
      final StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentDailyMarginStockBinding((StateLayout) rootView, recyclerView,
          titleBinding, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
