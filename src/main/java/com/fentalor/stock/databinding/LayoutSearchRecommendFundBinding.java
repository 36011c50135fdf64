/*
 * Binds layout_search_recommend_fund, a NestedScrollView root containing a RecyclerView and two
 * StockFlowLayout children. bind finds the three children by ID in order, casts the root last and
 * throws NullPointerException naming the first missing ID, so callers get either a complete
 * binding or an exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

public final class LayoutSearchRecommendFundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView layoutFund;

  /**
   * layoutHistory and layoutPopular share the StockFlowLayout type but come from separate IDs, so
   * each refers to its own view.
   */
  @NonNull
  public final StockFlowLayout layoutHistory;

  @NonNull
  public final StockFlowLayout layoutPopular;

  /**
   * Same instance as rootView, reachable without getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private LayoutSearchRecommendFundBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView layoutFund, @NonNull StockFlowLayout layoutHistory,
      @NonNull StockFlowLayout layoutPopular, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutFund = layoutFund;
    this.layoutHistory = layoutHistory;
    this.layoutPopular = layoutPopular;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecommendFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the view is added to parent by hand after unattached inflation, so
   * parent must then be non-null.
   */
  @NonNull
  public static LayoutSearchRecommendFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_recommend_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecommendFundBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with both layout_history and layout_popular absent, the break
    // comes at layout_history and id names that one.
    missingId: {
      id = R.id.layout_fund;
      RecyclerView layoutFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutFund == null) {
        break missingId;
      }

      id = R.id.layout_history;
      StockFlowLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_popular;
      StockFlowLayout layoutPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopular == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new LayoutSearchRecommendFundBinding((NestedScrollView) rootView, layoutFund,
          layoutHistory, layoutPopular, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
