/*
 * Wraps the simpler order-detail layout: inflate builds the view tree and passes its root to bind,
 * which finds each required view in order and builds the binding only when all are present. One of
 * them is an included sub-layout that gets its own nested binding. The first missing id is
 * reported by resource name in a NullPointerException, so no binding is returned with a null
 * field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOrderDetailSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the header's own views are reached through its fields,
   * and its root through its getRoot.
   */
  @NonNull
  public final ItemOrderDetailSimpleTimeBinding includeTimeHeader;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityOrderDetailSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOrderDetailSimpleTimeBinding includeTimeHeader,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull StateLayout layoutState,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includeTimeHeader = includeTimeHeader;
    this.layoutRefresh = layoutRefresh;
    this.layoutState = layoutState;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail_simple, parent, false);
    // As in the detail binding, a null parent with attachToParent true fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailSimpleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_time_header;
      // Looked up as a plain View because only the nested binding's bind needs to know the
      // header's concrete type.
      View includeTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeHeader == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind passes straight out of this method and skips
      // the missing-view message built below.
      ItemOrderDetailSimpleTimeBinding binding_includeTimeHeader = ItemOrderDetailSimpleTimeBinding.bind(includeTimeHeader);

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the bound tree is a LinearLayout.
      return new ActivityOrderDetailSimpleBinding((LinearLayout) rootView, binding_includeTimeHeader,
          layoutRefresh, layoutState, rv, titleBar);
    }
    // Reached only through a break, with id still set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
