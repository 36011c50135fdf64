/*
 * Binds the item_opt_intraday_stock layout, whose ConstraintLayout root holds eleven required
 * children: two nested ConstraintLayouts, a plain View and eight TextViews. The inflate overloads
 * create the tree detached, attach it to the parent only on request, and pass the root to bind.
 * bind looks the children up by ID in a fixed order, storing each ID first, so the first missing
 * view ends the search and its resource name goes into the thrown NullPointerException. When every
 * lookup succeeds, the private constructor stores all eleven references in final fields.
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

public final class ItemOptIntradayStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching the root's descendants, so it may sit at any depth below the root but
   * cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout containerStockInfo;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout scrollLayout;

  @NonNull
  public final TextView tvChg;

  @NonNull
  public final TextView tvChgAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarginRatio;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMinDeposit;

  @NonNull
  public final TextView tvName;

  private ItemOptIntradayStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerStockInfo, @NonNull View divider,
      @NonNull ConstraintLayout scrollLayout, @NonNull TextView tvChg, @NonNull TextView tvChgAmount,
      @NonNull TextView tvLabel, @NonNull TextView tvLastPrice, @NonNull TextView tvMarginRatio,
      @NonNull TextView tvMarket, @NonNull TextView tvMinDeposit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerStockInfo = containerStockInfo;
    this.divider = divider;
    this.scrollLayout = scrollLayout;
    this.tvChg = tvChg;
    this.tvChgAmount = tvChgAmount;
    this.tvLabel = tvLabel;
    this.tvLastPrice = tvLastPrice;
    this.tvMarginRatio = tvMarginRatio;
    this.tvMarket = tvMarket;
    this.tvMinDeposit = tvMinDeposit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container, so whoever adds
    // it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opt_intraday_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptIntradayStockBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the first ten children exist but tv_name does not, id ends as R.id.tv_name and
    // the message ends in id/tv_name. A missing containerStockInfo stops the search at the first
    // lookup instead.
    missingId: {
      id = R.id.containerStockInfo;
      ConstraintLayout containerStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerStockInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The IDs mix camelCase (tvChg) and snake_case (tv_label), and each must match the layout
      // exactly.
      id = R.id.tvChg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tvChgAmount;
      TextView tvChgAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChgAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvMarginRatio;
      TextView tvMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRatio == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvMinDeposit;
      TextView tvMinDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDeposit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast throws ClassCastException
      // when the bound root is not a ConstraintLayout.
      return new ItemOptIntradayStockBinding((ConstraintLayout) rootView, containerStockInfo,
          divider, scrollLayout, tvChg, tvChgAmount, tvLabel, tvLastPrice, tvMarginRatio, tvMarket,
          tvMinDeposit, tvName);
    }
    // Resolves the int ID back to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
