/*
 * Binds a layout with a FrameLayout root and three required children: a divider view and two
 * SpanTextView instances. inflate builds the tree detached and adds it to a parent only on
 * request. bind checks divider_view, stock_code_tv and stock_name_tv in that order and throws with
 * the first missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class DailyMarginSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * An ordinary TextView under this id would fail the implicit cast to SpanTextView in bind.
   */
  @NonNull
  public final SpanTextView stockCodeTv;

  @NonNull
  public final SpanTextView stockNameTv;

  private DailyMarginSearchItemBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull SpanTextView stockCodeTv, @NonNull SpanTextView stockNameTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyMarginSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyMarginSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because inflating with attach set would return parent,
    // and bind needs the inflated root.
    View root = inflater.inflate(R.layout.daily_margin_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyMarginSearchItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      SpanTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      SpanTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all three children were found.
      return new DailyMarginSearchItemBinding((FrameLayout) rootView, dividerView, stockCodeTv,
          stockNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
