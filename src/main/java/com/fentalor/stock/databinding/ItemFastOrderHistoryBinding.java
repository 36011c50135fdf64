/*
 * Binds the item_fast_order_history layout, whose root is a LinearLayout, exposing a nested
 * LinearLayout, nine text views and one plain view as final fields. The single-argument inflate
 * hands off to the three-argument one, which inflates, optionally attaches, and then calls bind.
 * Bind resolves the eleven children one by one and builds the instance only if all are present. A
 * missing child ends the lookup at once with an exception naming that child. Callers may rely on
 * every public field being non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemFastOrderHistoryBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout inside the root, bound separately from rootView.
   */
  @NonNull
  public final LinearLayout llTradeType;

  @NonNull
  public final TextView tvAmountEntrust;

  @NonNull
  public final TextView tvAmountSuccess;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vPlateFlag;

  /**
   * Takes eleven child views in the same order bind finds them; bind is the only caller, so new
   * views must be added to both.
   */
  private ItemFastOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTradeType, @NonNull TextView tvAmountEntrust,
      @NonNull TextView tvAmountSuccess, @NonNull TextView tvAvgPrice,
      @NonNull TextView tvEntrustPrice, @NonNull TextView tvFlag, @NonNull TextView tvStockName,
      @NonNull TextView tvTime, @NonNull TextView tvTradeStatus, @NonNull TextView tvTradeType,
      @NonNull View vPlateFlag) {
    this.rootView = rootView;
    this.llTradeType = llTradeType;
    this.tvAmountEntrust = tvAmountEntrust;
    this.tvAmountSuccess = tvAmountSuccess;
    this.tvAvgPrice = tvAvgPrice;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvFlag = tvFlag;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
    this.vPlateFlag = vPlateFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only to build layout params; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.item_fast_order_history, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the inflated root, but needs parent non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastOrderHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in id order from ll_trade_type to v_plate_flag. Only the first missing one is
    // reported: with tv_time and v_plate_flag both absent, the message names tv_time, and a second
    // failure appears only after the first is fixed.
    missingId: {
      id = R.id.ll_trade_type;
      // Typed as LinearLayout, so the element with this id must be one; a different view class
      // fails with ClassCastException, not the missing-view error.
      LinearLayout llTradeType = ViewBindings.findChildViewById(rootView, id);
      if (llTradeType == null) {
        break missingId;
      }

      id = R.id.tv_amount_entrust;
      TextView tvAmountEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountEntrust == null) {
        break missingId;
      }

      id = R.id.tv_amount_success;
      TextView tvAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSuccess == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price;
      TextView tvEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.v_plate_flag;
      // The last check, and the only plain-View one besides none of the text views, so any view
      // class under this id is accepted.
      View vPlateFlag = ViewBindings.findChildViewById(rootView, id);
      if (vPlateFlag == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must also be a LinearLayout for
      // this cast to succeed.
      return new ItemFastOrderHistoryBinding((LinearLayout) rootView, llTradeType, tvAmountEntrust,
          tvAmountSuccess, tvAvgPrice, tvEntrustPrice, tvFlag, tvStockName, tvTime, tvTradeStatus,
          tvTradeType, vPlateFlag);
    }
    // The failing id becomes its package:id/entry name, e.g. ending in id/tv_time for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
