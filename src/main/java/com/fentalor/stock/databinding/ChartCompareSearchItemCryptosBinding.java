/*
 * Binds R.layout.chart_compare_search_item_cryptos, a ConstraintLayout root with two SpanTextViews
 * and a selection ImageView. It reuses the stock_code_tv and stock_name_tv ids of the non-crypto
 * search item but has stock_select_iv where that one has divider and iv_action. Each lookup runs
 * only beneath the given root, so the shared ids resolve to this layout's own views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class ChartCompareSearchItemCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpanTextView stockCodeTv;

  @NonNull
  public final SpanTextView stockNameTv;

  @NonNull
  public final ImageView stockSelectIv;

  private ChartCompareSearchItemCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpanTextView stockCodeTv, @NonNull SpanTextView stockNameTv,
      @NonNull ImageView stockSelectIv) {
    this.rootView = rootView;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.stockSelectIv = stockSelectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching, if requested, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chart_compare_search_item_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCompareSearchItemCryptosBinding bind(@NonNull View rootView) {
    // id is set before each of the three lookups, so a break leaves it on the view that was not
    // found. For example, with stock_select_iv absent, the exception names that id after the code
    // and name views were found.
    int id;
    missingId: {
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

      id = R.id.stock_select_iv;
      ImageView stockSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (stockSelectIv == null) {
        break missingId;
      }

      return new ChartCompareSearchItemCryptosBinding((ConstraintLayout) rootView, stockCodeTv,
          stockNameTv, stockSelectIv);
    }
    // Reached only by break; the resource name of the id that failed goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
