/*
 * Wraps the inflated activity_stock_quote_cryptos layout in an object whose fields point straight
 * at its four required child views, so callers do not repeat id lookups. Both inflate overloads
 * end in bind, which resolves every child once, in a fixed order, and either returns a fully
 * filled binding or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it only after all children are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockTitleView;

public final class ActivityStockQuoteCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub placeholder itself. Once ViewStub.inflate runs, the stub leaves the
   * hierarchy, so the inflated content must be reached through the view that call returns, not
   * through this field.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  @NonNull
  public final ViewStub stockNoticeViewStub;

  @NonNull
  public final StockTitleView stockTitle;

  private ActivityStockQuoteCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub barBottomViewStub, @NonNull FragmentContainerView stockFragmentContainer,
      @NonNull ViewStub stockNoticeViewStub, @NonNull StockTitleView stockTitle) {
    this.rootView = rootView;
    this.barBottomViewStub = barBottomViewStub;
    this.stockFragmentContainer = stockFragmentContainer;
    this.stockNoticeViewStub = stockNoticeViewStub;
    this.stockTitle = stockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching, when requested, is done separately below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_stock_quote_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteCryptosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bar_bottom_view_stub;
      ViewStub barBottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (barBottomViewStub == null) {
        break missingId;
      }

      id = R.id.stock_fragment_container;
      FragmentContainerView stockFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stock_notice_view_stub;
      ViewStub stockNoticeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stockNoticeViewStub == null) {
        break missingId;
      }

      id = R.id.stock_title;
      StockTitleView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      return new ActivityStockQuoteCryptosBinding((ConstraintLayout) rootView, barBottomViewStub,
          stockFragmentContainer, stockNoticeViewStub, stockTitle);
    }
    // id still holds the value set just before the failed lookup. For example, with
    // bar_bottom_view_stub present and stock_fragment_container absent, the message ends with a
    // name of the form package:id/stock_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
