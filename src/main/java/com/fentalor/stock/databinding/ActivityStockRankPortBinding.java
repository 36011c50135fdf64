/*
 * Binds the activity_stock_rank_port layout, a LinearLayout-rooted screen, and exposes five child
 * views plus one nested binding for the recycler_view_title subtree. inflate creates the tree and
 * passes its root to bind. bind looks up each id in constructor order and throws an exception
 * naming the first one that is missing. The title child is wrapped by
 * LayoutStocksRankTitleBinding.bind before it is stored, so callers reach its contents through
 * that binding rather than by further id lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockRankPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * This is the same recycler_view_title id that ActivityStockRankLandBinding exposes as a
   * ViewStub. Here it is bound as a nested layout binding, so code shared between the two screens
   * cannot treat the field the same way.
   */
  @NonNull
  public final LayoutStocksRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityStockRankPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull HVSRecyclerView recyclerView, @NonNull LayoutStocksRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRankPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockRankPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately when requested, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_stock_rank_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockRankPortBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Looked up as a plain View because only its presence is checked here. Its contents are
      // resolved by LayoutStocksRankTitleBinding.bind on the next step.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      LayoutStocksRankTitleBinding binding_recyclerViewTitle = LayoutStocksRankTitleBinding.bind(recyclerViewTitle);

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

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ActivityStockRankPortBinding((LinearLayout) rootView, ivSwitch, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, tbTitle);
    }
    // If iv_switch is missing, the block breaks on the first check with id still R.id.iv_switch.
    // The message names that id even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
