/*
 * Binds R.layout.activity_range_rank_land: a FrameLayout root holding an ImageView under iv_back,
 * an HVSRecyclerView, an included title row, a SmartRefreshLayout and a StateLayout. inflate loads
 * the layout and hands the root to bind, which resolves the children in order and builds the
 * binding only when all five are present. The included row is exposed not as a view but as a
 * LayoutStocksRangeRankTitleBinding, so its own children are reached through recyclerViewTitle.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRangeRankLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final LayoutStocksRangeRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  private ActivityRangeRankLandBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRangeRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeRankLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeRankLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_range_rank_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeRankLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is iv_back while the field is backIv, so the field name cannot be used to find this
      // view in the layout file.
      id = R.id.iv_back;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // This is fetched as a plain View because the next step wraps the include in its own binding
      // class instead of storing it directly.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // This nested bind runs before the refreshLayout and state_view lookups, so the included row
      // is bound even when a later lookup fails.
      LayoutStocksRangeRankTitleBinding binding_recyclerViewTitle = LayoutStocksRangeRankTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The binding requires a FrameLayout root; any other root type throws ClassCastException at
      // this cast.
      return new ActivityRangeRankLandBinding((FrameLayout) rootView, backIv, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
