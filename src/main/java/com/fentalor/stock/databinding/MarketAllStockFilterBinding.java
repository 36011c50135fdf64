/*
 * Binds the market_all_stock_filter layout, whose root is a ConstraintLayout, to three typed child
 * fields: a FullGridView, an ImageView and a TextView. inflate builds the view tree and hands it
 * to bind, which resolves the three IDs in the order grid, iv_more, tv_title and throws on the
 * first that is absent.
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
import com.fentalor.stock.module.quote.warrant.view.FullGridView;

public final class MarketAllStockFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullGridView grid;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  private MarketAllStockFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FullGridView grid,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.grid = grid;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketAllStockFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only when attachToParent is false; with true, addView is called on it
   * directly.
   */
  @NonNull
  public static MarketAllStockFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent without
    // attaching it; attaching happens on the next line.
    View root = inflater.inflate(R.layout.market_all_stock_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAllStockFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.grid;
      FullGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only after all three children resolve; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MarketAllStockFilterBinding((ConstraintLayout) rootView, grid, ivMore, tvTitle);
    }
    // Reached only by a break, with id still holding the failed ID; for example, a missing iv_more
    // yields a message ending in id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
