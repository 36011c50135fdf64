/*
 * Inflates fragment_cbbc_layout, whose root is a SmartRefreshLayout, and binds its
 * BullAndBearView, FinancialReportView, two FundFlowView instances, OutstandingDistributionView,
 * UnderlyingDerivativeView and two divider views. inflate builds the tree and calls bind. bind
 * finds the eight child views by id in order, then takes refreshLayout from the root by a cast, so
 * rootView and refreshLayout refer to the same object. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearView;
import com.fentalor.stock.module.quote.market.view.FinancialReportView;
import com.fentalor.stock.module.quote.market.view.FundFlowView;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.UnderlyingDerivativeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCbbcLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View dividerBullAndBear;

  @NonNull
  public final BullAndBearView mBullAndBearView;

  @NonNull
  public final FinancialReportView mFinancialReportView;

  /**
   * mFundInView and mFundOutView share the FundFlowView type and differ only by the ids
   * mFundInView and mFundOutView looked up in bind.
   */
  @NonNull
  public final FundFlowView mFundInView;

  @NonNull
  public final FundFlowView mFundOutView;

  @NonNull
  public final OutstandingDistributionView mOutstandingDistributionView;

  @NonNull
  public final UnderlyingDerivativeView mUnderlyingDerivativeView;

  /**
   * Same object as rootView and getRoot, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCbbcLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull View bottomDivider, @NonNull View dividerBullAndBear,
      @NonNull BullAndBearView mBullAndBearView,
      @NonNull FinancialReportView mFinancialReportView, @NonNull FundFlowView mFundInView,
      @NonNull FundFlowView mFundOutView,
      @NonNull OutstandingDistributionView mOutstandingDistributionView,
      @NonNull UnderlyingDerivativeView mUnderlyingDerivativeView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dividerBullAndBear = dividerBullAndBear;
    this.mBullAndBearView = mBullAndBearView;
    this.mFinancialReportView = mFinancialReportView;
    this.mFundInView = mFundInView;
    this.mFundOutView = mFundOutView;
    this.mOutstandingDistributionView = mOutstandingDistributionView;
    this.mUnderlyingDerivativeView = mUnderlyingDerivativeView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbbcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root LayoutParams are not built from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbbcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies LayoutParams without attaching the view;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_cbbc_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbbcLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, and that value is what the throw reports after a break.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // Returns null when no view below rootView carries this id; the break then skips every
      // remaining lookup.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_bull_and_bear;
      View dividerBullAndBear = ViewBindings.findChildViewById(rootView, id);
      if (dividerBullAndBear == null) {
        break missingId;
      }

      id = R.id.mBullAndBearView;
      BullAndBearView mBullAndBearView = ViewBindings.findChildViewById(rootView, id);
      if (mBullAndBearView == null) {
        break missingId;
      }

      id = R.id.mFinancialReportView;
      FinancialReportView mFinancialReportView = ViewBindings.findChildViewById(rootView, id);
      if (mFinancialReportView == null) {
        break missingId;
      }

      id = R.id.mFundInView;
      FundFlowView mFundInView = ViewBindings.findChildViewById(rootView, id);
      if (mFundInView == null) {
        break missingId;
      }

      id = R.id.mFundOutView;
      FundFlowView mFundOutView = ViewBindings.findChildViewById(rootView, id);
      if (mFundOutView == null) {
        break missingId;
      }

      id = R.id.mOutstandingDistributionView;
      OutstandingDistributionView mOutstandingDistributionView = ViewBindings.findChildViewById(rootView, id);
      if (mOutstandingDistributionView == null) {
        break missingId;
      }

      id = R.id.mUnderlyingDerivativeView;
      UnderlyingDerivativeView mUnderlyingDerivativeView = ViewBindings.findChildViewById(rootView, id);
      if (mUnderlyingDerivativeView == null) {
        break missingId;
      }

      // The root needs no lookup or null check. This cast runs only after all eight children were
      // found, and it throws ClassCastException if the inflated root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCbbcLayoutBinding((SmartRefreshLayout) rootView, bottomDivider,
          dividerBullAndBear, mBullAndBearView, mFinancialReportView, mFundInView, mFundOutView,
          mOutstandingDistributionView, mUnderlyingDerivativeView, refreshLayout);
    }
    // Example: if both mFundInView and mFundOutView are absent, only mFundInView is reported,
    // because the block breaks at the first failed lookup and id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
