/*
 * Binds the market_month_stock_item layout, rooted at a ConstraintLayout, to eleven typed child
 * fields: one ImageView, three plain Views, six TextViews and an AutoSizeAppCompatTextView.
 * inflate creates the tree and passes it to bind, which resolves each ID in a fixed order and
 * builds the binding only once all have been found; otherwise it throws, naming the first ID that
 * failed. Fields are final and set once, so a binding always refers to the tree it was created
 * from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class MarketMonthStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  /**
   * Held as plain View, so the layout may put any view class under layout_stock; the same holds
   * for topDivider and vPriceRange.
   */
  @NonNull
  public final View layoutStock;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDividendYield;

  /**
   * Typed as the app's own AutoSizeAppCompatTextView, so the view under tv_name must be that class
   * or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvRangeHigh;

  @NonNull
  public final TextView tvRangeLow;

  @NonNull
  public final View vPriceRange;

  /**
   * Private; bind is the only caller, and it passes views only after all eleven lookups succeed.
   */
  private MarketMonthStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndex, @NonNull View layoutStock, @NonNull View topDivider,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvDividendYield,
      @NonNull AutoSizeAppCompatTextView tvName, @NonNull TextView tvNow,
      @NonNull TextView tvRangeHigh, @NonNull TextView tvRangeLow, @NonNull View vPriceRange) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.layoutStock = layoutStock;
    this.topDivider = topDivider;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvDividendYield = tvDividendYield;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvRangeHigh = tvRangeHigh;
    this.tvRangeLow = tvRangeLow;
    this.vPriceRange = vPriceRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent and no parent layout params.
   */
  @NonNull
  public static MarketMonthStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMonthStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets LayoutInflater derive layout params from
    // parent; the conditional addView then attaches it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.market_month_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMonthStockItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the ID that failed; for
      // example, if iv_index through tv_dividend_yield resolve and tv_name does not, id ends as
      // R.id.tv_name.
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.layout_stock;
      View layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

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

      id = R.id.tv_dividend_yield;
      TextView tvDividendYield = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendYield == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoSizeAppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_range_high;
      TextView tvRangeHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHigh == null) {
        break missingId;
      }

      id = R.id.tv_range_low;
      TextView tvRangeLow = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLow == null) {
        break missingId;
      }

      id = R.id.v_price_range;
      View vPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (vPriceRange == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root is cast to ConstraintLayout here, after
      // the children are found.
      return new MarketMonthStockItemBinding((ConstraintLayout) rootView, ivIndex, layoutStock,
          topDivider, tvCode, tvDelay, tvDividendYield, tvName, tvNow, tvRangeHigh, tvRangeLow,
          vPriceRange);
    }
    // Only a break reaches this point; getResourceName gives the full package:type/name, so the
    // case above yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
