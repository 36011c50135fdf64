/*
 * Binds the market_all_stock_item layout, rooted at a ConstraintLayout, to six TextView fields and
 * one plain View field named viewDivider. The one-argument inflate delegates to the three-argument
 * form with no parent; both end in bind, which checks seven IDs in a fixed order and returns a
 * binding only when every one resolves, so each public field is non-null for the binding's
 * lifetime.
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

public final class MarketAllStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvSecond;

  /**
   * Typed as plain View, so any view class under view_divider is accepted without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private MarketAllStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvDelay, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvNow, @NonNull TextView tvSecond, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvSecond = tvSecond;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent layout params; the caller attaches it.
   */
  @NonNull
  public static MarketAllStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketAllStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // branch below adds it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.market_all_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAllStockItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing ID available after the break; if tv_code
      // through tv_name resolve but tv_now does not, id ends as R.id.tv_now.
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

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new MarketAllStockItemBinding((ConstraintLayout) rootView, tvCode, tvDelay, tvIndex,
          tvName, tvNow, tvSecond, viewDivider);
    }
    // Reached only through a break; getResourceName expands the int ID to package:type/name, so
    // the case above gives a message ending in id/tv_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
