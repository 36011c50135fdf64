/*
 * Holds typed references to the views of a hot panel item: a SqureFrameLayout root that contains a
 * LinearLayout and four TextViews. inflate builds the layout detached, optionally adds it to a
 * parent, then hands the root to bind, which looks up each child by id and throws an exception
 * naming the first id it cannot find.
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
import com.fentalor.stock.module.quote.optional.views.SqureFrameLayout;

public final class HotPanelItemBinding implements ViewBinding {
  @NonNull
  private final SqureFrameLayout rootView;

  @NonNull
  public final LinearLayout llHotPanelItem;

  @NonNull
  public final TextView tvPanelName;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPercent;

  private HotPanelItemBinding(@NonNull SqureFrameLayout rootView,
      @NonNull LinearLayout llHotPanelItem, @NonNull TextView tvPanelName, @NonNull TextView tvRoc,
      @NonNull TextView tvStockName, @NonNull TextView tvStockPercent) {
    this.rootView = rootView;
    this.llHotPanelItem = llHotPanelItem;
    this.tvPanelName = tvPanelName;
    this.tvRoc = tvRoc;
    this.tvStockName = tvStockName;
    this.tvStockPercent = tvStockPercent;
  }

  @Override
  @NonNull
  public SqureFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new view unattached with no parent, for callers that add the root themselves later.
   */
  @NonNull
  public static HotPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, not the parent;
    // parent only supplies layout parameters, and attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hot_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotPanelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_hot_panel_item;
      LinearLayout llHotPanelItem = ViewBindings.findChildViewById(rootView, id);
      if (llHotPanelItem == null) {
        break missingId;
      }

      id = R.id.tv_panel_name;
      TextView tvPanelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelName == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_percent;
      TextView tvStockPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPercent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind accepts only a SqureFrameLayout or a subclass;
      // any other root throws ClassCastException here, after all five child lookups have
      // succeeded.
      return new HotPanelItemBinding((SqureFrameLayout) rootView, llHotPanelItem, tvPanelName,
          tvRoc, tvStockName, tvStockPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
