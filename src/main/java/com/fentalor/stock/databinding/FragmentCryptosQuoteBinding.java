/*
 * Binds the fragment_cryptos_quote layout: a NestedScrollView root holding two ViewStubs, two
 * divider views, a Space anchor, a chart view and a pankou view. Either inflate overload ends in
 * bind, which finds those seven children by id in a fixed order and fails on the first absent one.
 * The root is exposed twice, through getRoot and as scrollView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoPankouView;
import com.fentalor.stock.cryptos.CryptosChartView;

public final class FragmentCryptosQuoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it replaces itself in its parent, so the
   * content it produces is not reachable through this field.
   */
  @NonNull
  public final ViewStub crossInfoStub;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceAnchor;

  @NonNull
  public final CryptosChartView chartView;

  @NonNull
  public final CryptoPankouView pankouView;

  /**
   * Like crossInfoStub, this keeps referring to the stub found under view_stub_deal.
   */
  @NonNull
  public final ViewStub dealStub;

  private FragmentCryptosQuoteBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewStub crossInfoStub, @NonNull View dividerView, @NonNull View dividerView2,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceAnchor,
      @NonNull CryptosChartView chartView, @NonNull CryptoPankouView pankouView,
      @NonNull ViewStub dealStub) {
    this.rootView = rootView;
    this.crossInfoStub = crossInfoStub;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.scrollView = scrollView;
    this.spaceAnchor = spaceAnchor;
    this.chartView = chartView;
    this.pankouView = pankouView;
    this.dealStub = dealStub;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptosQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptosQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the NestedScrollView root itself. Attaching
    // to parent is done by hand afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cryptos_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptosQuoteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // id tracks the current lookup. For example, if both dividers are found but space_anchor_cross
    // is not, id is R.id.space_anchor_cross at the break and that name goes into the message.
    missingId: {
      id = R.id.cryptos_cross_info_view;
      ViewStub crossInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (crossInfoStub == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      // scrollView is the root itself, not a lookup. This cast throws ClassCastException if the
      // root is not a NestedScrollView, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.space_anchor_cross;
      Space spaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnchor == null) {
        break missingId;
      }

      id = R.id.stock_chart_view;
      CryptosChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.stock_pankou_view;
      CryptoPankouView pankouView = ViewBindings.findChildViewById(rootView, id);
      if (pankouView == null) {
        break missingId;
      }

      id = R.id.view_stub_deal;
      ViewStub dealStub = ViewBindings.findChildViewById(rootView, id);
      if (dealStub == null) {
        break missingId;
      }

      return new FragmentCryptosQuoteBinding((NestedScrollView) rootView, crossInfoStub, dividerView,
          dividerView2, scrollView, spaceAnchor, chartView, pankouView, dealStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
