/*
 * Binds the market_stock_item layout. inflate creates the view tree, and bind fetches seven
 * required children under its root: a divider, five text views and a TrendView. bind then wraps
 * them, with the root, in a holder whose fields are all final and set once. A binding therefore
 * always reflects the single tree it was built from. A missing child stops construction with an
 * exception that names its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class MarketStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TrendView vTrend;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private MarketStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvName,
      @NonNull TextView tvNow, @NonNull TextView tvRoc, @NonNull TrendView vTrend) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvRoc = tvRoc;
    this.vTrend = vTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no LayoutParams until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching happens separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.market_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketStockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // Example: with tv_delay missing from the layout, id holds R.id.tv_delay when the break runs,
    // so the message names that view and tv_name onward are not searched.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.v_trend;
      TrendView vTrend = ViewBindings.findChildViewById(rootView, id);
      if (vTrend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new MarketStockItemBinding((ConstraintLayout) rootView, topDivider, tvCode, tvDelay,
          tvName, tvNow, tvRoc, vTrend);
    }
    // Resolves the stored integer id to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
