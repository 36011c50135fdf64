/*
 * Binds a layout whose views are inflated straight into a caller-supplied container, so the
 * binding's root is that container rather than a view of its own. The only inflate overload
 * attaches the views to parent and then runs bind on parent. bind looks up six children and throws
 * on the first one missing. Because there is no standalone inflate, this binding always depends on
 * an existing parent ViewGroup.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutMarginTodayBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the caller supplied, not a fixed layout type.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView ivSort;

  @NonNull public final LinearLayout layoutName;

  @NonNull public final StateLayout layoutState;

  @NonNull public final LinearLayout llContainer;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final View splitLine;

  private LayoutMarginTodayBinding(
      @NonNull View rootView,
      @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutName,
      @NonNull StateLayout layoutState,
      @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.layoutName = layoutName;
    this.layoutState = layoutState;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginTodayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a clear
    // message. The inflater is never reached with null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent when parent is non-null. Its
    // return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.layout_margin_today, parent);
    // bind searches under the whole parent, so views already in the container with the same ids
    // are also candidates for a match.
    return bind(parent);
  }

  @NonNull
  public static LayoutMarginTodayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned before its lookup, so after a break, id names the first missing view.
    // All six must be present for a binding to be built.
    missingId:
    {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Searched by the same recycler_view id that other layouts also use; lookups are scoped to
      // this rootView, so those layouts do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View type as long as the six children
      // are found below it.
      return new LayoutMarginTodayBinding(rootView, ivSort, layoutName, layoutState, llContainer,
          recyclerView, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
