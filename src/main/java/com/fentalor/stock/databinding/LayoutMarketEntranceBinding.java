/*
 * Binds a LinearLayout root that holds three TextViews, exposing the root both through getRoot and
 * through the container field. bind finds the three TextViews by id, throwing on the first one
 * missing, and reuses the root for container. The inflate overloads only create the tree and hand
 * its root to bind.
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

public final class LayoutMarketEntranceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView hotEtfTv;

  @NonNull public final TextView rangeRocTv;

  @NonNull public final TextView stockPickTv;

  /**
   * Refers to the root LinearLayout itself, not to a separate child view.
   */
  @NonNull public final LinearLayout container;

  private LayoutMarketEntranceBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView hotEtfTv,
      @NonNull TextView rangeRocTv,
      @NonNull TextView stockPickTv,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.hotEtfTv = hotEtfTv;
    this.rangeRocTv = rangeRocTv;
    this.stockPickTv = stockPickTv;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; bind casts that root to
    // LinearLayout twice.
    View root = inflater.inflate(R.layout.layout_market_entrance, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the first missing view.
    missingId:
    {
      // The TextView fields are looked up under ids named layout_hot_etf, layout_range_roc and
      // layout_stock_pick, which differ from the field names. Changing those ids in the layout
      // breaks this lookup, not a lookup by field name.
      id = R.id.layout_hot_etf;
      TextView hotEtfTv = ViewBindings.findChildViewById(rootView, id);
      if (hotEtfTv == null) {
        break missingId;
      }

      id = R.id.layout_range_roc;
      TextView rangeRocTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeRocTv == null) {
        break missingId;
      }

      id = R.id.layout_stock_pick;
      TextView stockPickTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPickTv == null) {
        break missingId;
      }

      // No lookup is needed here: the container is the root, cast once for the field and again for
      // rootView. A root of another type fails with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutMarketEntranceBinding((LinearLayout) rootView, hotEtfTv, rangeRocTv,
          stockPickTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
