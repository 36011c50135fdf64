/*
 * Binds the fragment_stock_quote_index layout. Its root is a CoordinatorLayout holding an
 * AppBarLayout, a FrameLayout container, a skinnable text view and an included common quote
 * layout. inflate creates the tree and delegates to bind. bind resolves the four children in order
 * and builds the immutable binding only when all of them are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentStockQuoteIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainerConstituents;

  /**
   * Nested binding for the included common quote layout; its inner views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final StockQuoteCommonLayoutBinding layoutStockQuote;

  @NonNull
  public final SkinCompatTextView textMarketEtf;

  private FragmentStockQuoteIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainerConstituents,
      @NonNull StockQuoteCommonLayoutBinding layoutStockQuote,
      @NonNull SkinCompatTextView textMarketEtf) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainerConstituents = fragmentContainerConstituents;
    this.layoutStockQuote = layoutStockQuote;
    this.textMarketEtf = textMarketEtf;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done explicitly below, and
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_stock_quote_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the block leaves the failing id ready for the
    // exception message; the first missing view stops the scan.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container_constituents;
      FrameLayout fragmentContainerConstituents = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConstituents == null) {
        break missingId;
      }

      id = R.id.layoutStockQuote;
      View layoutStockQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockQuote == null) {
        break missingId;
      }
      // The include is bound right after its view is found and before the remaining lookups, so
      // any exception from the nested bind surfaces before text_market_etf is checked.
      StockQuoteCommonLayoutBinding layoutStockQuoteBinding = StockQuoteCommonLayoutBinding.bind(layoutStockQuote);

      id = R.id.text_market_etf;
      SkinCompatTextView textMarketEtf = ViewBindings.findChildViewById(rootView, id);
      if (textMarketEtf == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new FragmentStockQuoteIndexBinding((CoordinatorLayout) rootView, appBarLayout,
          fragmentContainerConstituents, layoutStockQuoteBinding, textMarketEtf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
