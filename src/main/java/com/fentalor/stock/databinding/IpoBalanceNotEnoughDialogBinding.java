/*
 * Wraps the views of ipo_balance_not_enough_dialog under a LinearLayout root: a title, cancel and
 * confirm text views, and four GapLayout rows. Inflation builds the tree and hands its root to
 * bind. bind checks the seven ids in order and stops at the first one missing, throwing with that
 * view's resource name. Only a full set of non-null views reaches the private constructor, so code
 * that uses the fields needs no null checks.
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
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class IpoBalanceNotEnoughDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * cancelButton and confirmButton are TextViews, bound from the ids cancel_btn and confirm_btn.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * All four GapLayout fields share one type, so only the id each was bound from tells them apart;
   * the argument order in bind's constructor call must keep them matched.
   */
  @NonNull
  public final GapLayout gapAvailableMoney;

  @NonNull
  public final GapLayout gapFinanceInterest;

  @NonNull
  public final GapLayout gapMarginMoney;

  @NonNull
  public final GapLayout gapSubscribeTotalMoney;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order in which
   * bind looks the views up.
   */
  private IpoBalanceNotEnoughDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull GapLayout gapAvailableMoney, @NonNull GapLayout gapFinanceInterest,
      @NonNull GapLayout gapMarginMoney, @NonNull GapLayout gapSubscribeTotalMoney,
      @NonNull TextView titleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.gapAvailableMoney = gapAvailableMoney;
    this.gapFinanceInterest = gapFinanceInterest;
    this.gapMarginMoney = gapMarginMoney;
    this.gapSubscribeTotalMoney = gapSubscribeTotalMoney;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ipo_balance_not_enough_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // If gap_margin_money is missing, the first four lookups succeed, and the fifth breaks out
    // with id set to R.id.gap_margin_money. In that case gap_subscribe_total_money and title_tv
    // are never searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.gap_available_money;
      GapLayout gapAvailableMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapAvailableMoney == null) {
        break missingId;
      }

      id = R.id.gap_finance_interest;
      GapLayout gapFinanceInterest = ViewBindings.findChildViewById(rootView, id);
      if (gapFinanceInterest == null) {
        break missingId;
      }

      id = R.id.gap_margin_money;
      GapLayout gapMarginMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapMarginMoney == null) {
        break missingId;
      }

      id = R.id.gap_subscribe_total_money;
      GapLayout gapSubscribeTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapSubscribeTotalMoney == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new IpoBalanceNotEnoughDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, gapAvailableMoney, gapFinanceInterest, gapMarginMoney,
          gapSubscribeTotalMoney, titleText);
    }
    // id holds the last id tried, so the resource name in the message is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
