/*
 * Gives typed access to the activity_stock_quote layout's ConstraintLayout root and its four
 * required children, two of them ViewStubs. inflate builds the tree and passes it to bind. bind
 * either finds every child or throws naming the first missing id, and on success stores them in
 * one immutable instance.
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
import com.fentalor.stock.module.quote.view.stockdetail.StockTitleView;

public final class ActivityStockQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the stub itself: once a ViewStub is inflated it removes itself from its parent, so
   * this field keeps the detached stub, and calling inflate() on it a second time throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  /**
   * Same as barBottomViewStub: after inflate(), the inflated view is reached through the value
   * inflate() returns, not through this field.
   */
  @NonNull
  public final ViewStub stockNoticeViewStub;

  @NonNull
  public final StockTitleView stockTitle;

  private ActivityStockQuoteBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStockQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_stock_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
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

      // Reached only after all four lookups succeed; a root of another class fails this cast with
      // ClassCastException instead of the missing-id message.
      return new ActivityStockQuoteBinding((ConstraintLayout) rootView, barBottomViewStub,
          stockFragmentContainer, stockNoticeViewStub, stockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
