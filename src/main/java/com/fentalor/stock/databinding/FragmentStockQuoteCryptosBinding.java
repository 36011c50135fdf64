/*
 * Holds typed references to every view the fragment_stock_quote_cryptos layout needs, built either
 * by inflating the layout or by binding an existing view tree. Both inflate overloads lead to
 * bind. bind looks up each child under a ConstraintLayout root, wraps the bottom sheet include in
 * its own binding, then passes everything to the private constructor, so a binding exists only
 * when every view was found. Many fields are ViewStubs, which stay lightweight placeholders until
 * inflate is called on them. The chart, info, foundation and guide views are custom classes from
 * the cryptos package.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StallGuideView;
import com.fentalor.stock.cryptos.StockChartView;
import com.fentalor.stock.cryptos.StockFoundationView;
import com.fentalor.stock.cryptos.StockInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable: each field is final and set once by the private constructor, and the
 * layout root is reachable only through getRoot.
 */
public final class FragmentStockQuoteCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other ViewStub fields, this keeps pointing at the stub object; once inflate is called
   * the stub removes itself from the hierarchy, so the inflated view must be taken from inflate's
   * return value, and a second inflate call throws.
   */
  @NonNull
  public final ViewStub barBottomViewStub;

  /**
   * Wraps the included bottom sheet layout instead of a plain view, so its children are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutStockDetailBottomSheetBinding bottomSheet;

  @NonNull
  public final ViewStub containerCashFlow;

  @NonNull
  public final ViewStub containerLabels;

  @NonNull
  public final ViewStub crossInfoView;

  @NonNull
  public final ViewStub deepLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewStub noLoginLayout;

  @NonNull
  public final ViewStub noPermissionLayout;

  @NonNull
  public final ConstraintLayout quoteContainerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceAnchorCross;

  @NonNull
  public final StallGuideView stallGuide;

  @NonNull
  public final StockChartView stockChartView;

  @NonNull
  public final ViewStub stockExtView;

  @NonNull
  public final StockFoundationView stockFoundationView;

  @NonNull
  public final StockInfoView stockInfoView;

  @NonNull
  public final ViewStub stubChip;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewStub viewStubBroker;

  @NonNull
  public final ViewStub viewStubDeal;

  private FragmentStockQuoteCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub barBottomViewStub, @NonNull LayoutStockDetailBottomSheetBinding bottomSheet,
      @NonNull ViewStub containerCashFlow, @NonNull ViewStub containerLabels,
      @NonNull ViewStub crossInfoView, @NonNull ViewStub deepLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewStub noLoginLayout,
      @NonNull ViewStub noPermissionLayout, @NonNull ConstraintLayout quoteContainerLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space spaceAnchorCross,
      @NonNull StallGuideView stallGuide, @NonNull StockChartView stockChartView,
      @NonNull ViewStub stockExtView, @NonNull StockFoundationView stockFoundationView,
      @NonNull StockInfoView stockInfoView, @NonNull ViewStub stubChip, @NonNull View viewDivider,
      @NonNull ViewStub viewStubBroker, @NonNull ViewStub viewStubDeal) {
    this.rootView = rootView;
    this.barBottomViewStub = barBottomViewStub;
    this.bottomSheet = bottomSheet;
    this.containerCashFlow = containerCashFlow;
    this.containerLabels = containerLabels;
    this.crossInfoView = crossInfoView;
    this.deepLayout = deepLayout;
    this.nestedScrollView = nestedScrollView;
    this.noLoginLayout = noLoginLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.quoteContainerLayout = quoteContainerLayout;
    this.refreshLayout = refreshLayout;
    this.spaceAnchorCross = spaceAnchorCross;
    this.stallGuide = stallGuide;
    this.stockChartView = stockChartView;
    this.stockExtView = stockExtView;
    this.stockFoundationView = stockFoundationView;
    this.stockInfoView = stockInfoView;
    this.stubChip = stubChip;
    this.viewDivider = viewDivider;
    this.viewStubBroker = viewStubBroker;
    this.viewStubDeal = viewStubDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below,
    // and attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stock_quote_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteCryptosBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Lookups run in field order and the labelled block is left at the first null; later ids are
    // never checked, so only the first missing view is reported.
    missingId: {
      id = R.id.bar_bottom_view_stub;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      ViewStub barBottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (barBottomViewStub == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view;
      // Only presence is checked here; the found view is then handed to the nested binding, which
      // resolves the bottom sheet's own children from it.
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      LayoutStockDetailBottomSheetBinding bottomSheet = LayoutStockDetailBottomSheetBinding.bind(bottomSheetView);

      id = R.id.container_cash_flow;
      ViewStub containerCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (containerCashFlow == null) {
        break missingId;
      }

      id = R.id.container_labels;
      ViewStub containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.cross_info_view;
      ViewStub crossInfoView = ViewBindings.findChildViewById(rootView, id);
      if (crossInfoView == null) {
        break missingId;
      }

      id = R.id.deep_layout;
      ViewStub deepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_login_layout;
      ViewStub noLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ViewStub noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.quote_container_layout;
      ConstraintLayout quoteContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space_anchor_cross;
      Space spaceAnchorCross = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnchorCross == null) {
        break missingId;
      }

      id = R.id.stall_guide;
      StallGuideView stallGuide = ViewBindings.findChildViewById(rootView, id);
      if (stallGuide == null) {
        break missingId;
      }

      id = R.id.stock_chart_view;
      StockChartView stockChartView = ViewBindings.findChildViewById(rootView, id);
      if (stockChartView == null) {
        break missingId;
      }

      id = R.id.stock_ext_view;
      ViewStub stockExtView = ViewBindings.findChildViewById(rootView, id);
      if (stockExtView == null) {
        break missingId;
      }

      id = R.id.stock_foundation_view;
      StockFoundationView stockFoundationView = ViewBindings.findChildViewById(rootView, id);
      if (stockFoundationView == null) {
        break missingId;
      }

      id = R.id.stock_info_view;
      StockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView == null) {
        break missingId;
      }

      id = R.id.stub_chip;
      ViewStub stubChip = ViewBindings.findChildViewById(rootView, id);
      if (stubChip == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_stub_broker;
      ViewStub viewStubBroker = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBroker == null) {
        break missingId;
      }

      id = R.id.view_stub_deal;
      ViewStub viewStubDeal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDeal == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentStockQuoteCryptosBinding((ConstraintLayout) rootView, barBottomViewStub,
          bottomSheet, containerCashFlow, containerLabels, crossInfoView, deepLayout,
          nestedScrollView, noLoginLayout, noPermissionLayout, quoteContainerLayout, refreshLayout,
          spaceAnchorCross, stallGuide, stockChartView, stockExtView, stockFoundationView,
          stockInfoView, stubChip, viewDivider, viewStubBroker, viewStubDeal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // refresh_layout, for example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
