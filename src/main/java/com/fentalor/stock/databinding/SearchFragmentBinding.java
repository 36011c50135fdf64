/*
 * Binds the search_fragment layout, a LinearLayout root holding a SearchHotStockView, a
 * SearchHistoryView and a SearchETFStrategyView. The inflate overloads create the view and pass it
 * to bind. bind resolves hot_stock, search_history and search_recommend in that order and builds
 * the binding only when all three are present. A missing one stops the lookups and raises a
 * NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.SearchETFStrategyView;
import com.fentalor.stock.module.quote.search.view.SearchHistoryView;
import com.fentalor.stock.module.quote.search.view.SearchHotStockView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchHotStockView hotStock;

  @NonNull
  public final SearchHistoryView searchHistory;

  /**
   * Found under the id search_recommend; its field name follows that id, not its
   * SearchETFStrategyView type.
   */
  @NonNull
  public final SearchETFStrategyView searchRecommend;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull SearchHotStockView hotStock,
      @NonNull SearchHistoryView searchHistory, @NonNull SearchETFStrategyView searchRecommend) {
    this.rootView = rootView;
    this.hotStock = hotStock;
    this.searchHistory = searchHistory;
    this.searchRecommend = searchRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    // Example: if hot_stock and search_history are found but search_recommend is not, id holds
    // R.id.search_recommend when the block is left and the message names it.
    missingId: {
      id = R.id.hot_stock;
      // Assigning to SearchHotStockView casts the found view, so a view of another class under
      // hot_stock throws ClassCastException instead of yielding null.
      SearchHotStockView hotStock = ViewBindings.findChildViewById(rootView, id);
      if (hotStock == null) {
        break missingId;
      }

      id = R.id.search_history;
      SearchHistoryView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_recommend;
      SearchETFStrategyView searchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommend == null) {
        break missingId;
      }

      // All three children are non-null here, matching the constructor's @NonNull parameters; the
      // root must be a LinearLayout for the cast.
      return new SearchFragmentBinding((LinearLayout) rootView, hotStock, searchHistory,
          searchRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
