/*
 * Binds the search_hot_stock layout, a LinearLayout root holding a YxFlowLayout flow_layout and a
 * TextView tv_title. The inflate overloads build the view and delegate to bind. bind checks
 * flow_layout before tv_title and builds the binding only if both are found. Otherwise it throws
 * with the missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxFlowLayout;

public final class SearchHotStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as YxFlowLayout; bind's assignment casts whatever view carries flow_layout, so a
   * different class there throws ClassCastException.
   */
  @NonNull
  public final YxFlowLayout flowLayout;

  @NonNull
  public final TextView tvTitle;

  private SearchHotStockBinding(@NonNull LinearLayout rootView, @NonNull YxFlowLayout flowLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotStockBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    // If flow_layout is missing, tv_title is never looked up and only flow_layout is named in the
    // exception.
    missingId: {
      id = R.id.flow_layout;
      YxFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are found here; the root cast throws ClassCastException if the top view is
      // not a LinearLayout.
      return new SearchHotStockBinding((LinearLayout) rootView, flowLayout, tvTitle);
    }
    // Turns the id left in id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
