/*
 * Holds the eight views of the option_max_buy_sell_layout layout in final fields, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind either returns a binding with every field set or throws, so no instance exists with a
 * view missing. The root must be a LinearLayout, and no field changes after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionMaxBuySellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyUnitTv;

  @NonNull
  public final ConstraintLayout holdSellLayout;

  @NonNull
  public final TextView holdSellTitleTv;

  @NonNull
  public final AutoSizeAppCompatTextView holdSellTv;

  @NonNull
  public final ConstraintLayout maxBuyLayout;

  @NonNull
  public final TextView maxBuyTitleTv;

  @NonNull
  public final AutoSizeAppCompatTextView maxBuyTv;

  @NonNull
  public final TextView sellUnitTv;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private OptionMaxBuySellLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView buyUnitTv,
      @NonNull ConstraintLayout holdSellLayout, @NonNull TextView holdSellTitleTv,
      @NonNull AutoSizeAppCompatTextView holdSellTv, @NonNull ConstraintLayout maxBuyLayout,
      @NonNull TextView maxBuyTitleTv, @NonNull AutoSizeAppCompatTextView maxBuyTv,
      @NonNull TextView sellUnitTv) {
    this.rootView = rootView;
    this.buyUnitTv = buyUnitTv;
    this.holdSellLayout = holdSellLayout;
    this.holdSellTitleTv = holdSellTitleTv;
    this.holdSellTv = holdSellTv;
    this.maxBuyLayout = maxBuyLayout;
    this.maxBuyTitleTv = maxBuyTitleTv;
    this.maxBuyTv = maxBuyTv;
    this.sellUnitTv = sellUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMaxBuySellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the layout root's
    // own layout attributes are dropped and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMaxBuySellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the layout's own root rather than parent,
    // while parent still supplies the layout params. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.option_max_buy_sell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMaxBuySellLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if buy_unit_tv is found and hold_sell_layout is not, id ends as
    // R.id.hold_sell_layout and that name is reported, even if views checked later are also
    // missing.
    missingId: {
      id = R.id.buy_unit_tv;
      TextView buyUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (buyUnitTv == null) {
        break missingId;
      }

      id = R.id.hold_sell_layout;
      ConstraintLayout holdSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdSellLayout == null) {
        break missingId;
      }

      id = R.id.hold_sell_title_tv;
      TextView holdSellTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holdSellTitleTv == null) {
        break missingId;
      }

      id = R.id.hold_sell_tv;
      // A view carrying this id that is not an AutoSizeAppCompatTextView fails the assignment with
      // ClassCastException; it is not reported as missing.
      AutoSizeAppCompatTextView holdSellTv = ViewBindings.findChildViewById(rootView, id);
      if (holdSellTv == null) {
        break missingId;
      }

      id = R.id.max_buy_layout;
      ConstraintLayout maxBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyLayout == null) {
        break missingId;
      }

      id = R.id.max_buy_title_tv;
      TextView maxBuyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyTitleTv == null) {
        break missingId;
      }

      id = R.id.max_buy_tv;
      AutoSizeAppCompatTextView maxBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyTv == null) {
        break missingId;
      }

      id = R.id.sell_unit_tv;
      TextView sellUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here, after all eight lookups have succeeded.
      return new OptionMaxBuySellLayoutBinding((LinearLayout) rootView, buyUnitTv, holdSellLayout,
          holdSellTitleTv, holdSellTv, maxBuyLayout, maxBuyTitleTv, maxBuyTv, sellUnitTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
