/*
 * Builds a typed holder for the views of the fragment_margin_stock layout. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up six required children by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * recycler_view_title child is wrapped in a nested LayoutMarginStockTitleBinding. The root is cast
 * to a FrameLayout.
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

public final class FragmentMarginStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and switchImage do not follow their ids: they are bound from iv_back and iv_switch,
   * so searching the layout for backImage finds nothing.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * A nested binding for the title row, so the title's inner views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final LayoutMarginStockTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  /**
   * Private, so instances come only from bind with every argument already found.
   */
  private FragmentMarginStockBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView switchImage, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutMarginStockTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.switchImage = switchImage;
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
  public static FragmentMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarginStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_margin_stock, parent, false);
    // attachToRoot is false in the call above, so the view is attached only here, and only to a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarginStockBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id here is iv_back, so the error message for a missing back image names iv_back, not
      // backImage.
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Fetched as a plain View; only its presence is checked before the nested bind below
      // resolves its children.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Runs after the null check, so LayoutMarginStockTitleBinding.bind gets a found view; it
      // runs before refreshLayout and state_view are searched for.
      LayoutMarginStockTitleBinding binding_recyclerViewTitle = LayoutMarginStockTitleBinding.bind(recyclerViewTitle);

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

      // The cast throws a ClassCastException if the root is not a FrameLayout, even when all six
      // lookups succeeded.
      return new FragmentMarginStockBinding((FrameLayout) rootView, backImage, switchImage,
          recyclerView, binding_recyclerViewTitle, refreshLayout, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
