/*
 * Binds the activity_stock_rank_land layout in a different way from the other bindings: the
 * layout's views are inflated straight into a parent the caller supplies, and that parent becomes
 * the binding's root. inflate therefore requires a non-null parent and returns a binding whose
 * getRoot is the caller's own ViewGroup. bind then finds the five required children beneath it and
 * throws on the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockRankLandBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed in, not a view this class
   * created; bind stores it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final ViewStub recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  private ActivityStockRankLandBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull HVSRecyclerView recyclerView, @NonNull ViewStub recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRankLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // right away with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind is therefore given
    // parent itself and searches the views just added along with any children parent already had.
    inflater.inflate(R.layout.activity_stock_rank_land, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityStockRankLandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      ViewStub recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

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

      // No cast is needed, so any View root is accepted once all five children are found.
      return new ActivityStockRankLandBinding(rootView, ivBack, recyclerView, recyclerViewTitle,
          refreshLayout, stateView);
    }
    // id is the first id whose lookup returned null. For example, a missing recycler_view_title
    // stops the search with id set to R.id.recycler_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
