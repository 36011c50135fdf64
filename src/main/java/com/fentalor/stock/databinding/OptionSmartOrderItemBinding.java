/*
 * Binds the twenty-one views of the option_smart_order_item layout to public final fields under a
 * LinearLayout root. Control always ends in bind: the inflate overloads create the views and hand
 * it the new root, and bind can also be called on a view inflated elsewhere. bind checks the ids
 * one at a time in a fixed order and throws on the first one it cannot find, so any binding it
 * returns has every field set. No field is reassigned after construction.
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
import com.fentalor.stock.views.Triangle;

public final class OptionSmartOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireTimeTv;

  @NonNull
  public final Triangle iconTriangle;

  @NonNull
  public final LinearLayout info;

  /**
   * Despite the layout prefix, this field and layoutAgain, layoutDetail, layoutEdit and
   * layoutQuote are TextViews. Of the layout-prefixed fields, only layoutOp is a LinearLayout.
   */
  @NonNull
  public final TextView layoutAbort;

  @NonNull
  public final TextView layoutAgain;

  @NonNull
  public final TextView layoutDetail;

  @NonNull
  public final TextView layoutEdit;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final TextView layoutQuote;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView titleBalance;

  @NonNull
  public final LinearLayout triggerPriceLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDurationEffect;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * The parameters come in the same order in which bind looks the views up. Most neighbours share
   * the TextView type, so if two arguments are swapped the code still compiles, but each field
   * then holds the other view.
   */
  private OptionSmartOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expireTimeTv,
      @NonNull Triangle iconTriangle, @NonNull LinearLayout info, @NonNull TextView layoutAbort,
      @NonNull TextView layoutAgain, @NonNull TextView layoutDetail, @NonNull TextView layoutEdit,
      @NonNull LinearLayout layoutOp, @NonNull TextView layoutQuote, @NonNull TextView orderTypeTv,
      @NonNull TextView stateTv, @NonNull TextView stockNameTv, @NonNull TextView titleBalance,
      @NonNull LinearLayout triggerPriceLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDurationEffect,
      @NonNull TextView tvNowPrice, @NonNull TextView tvSum, @NonNull TextView tvTradeType,
      @NonNull TextView tvTriggerPrice) {
    // Only plain assignments, because bind has already rejected every null before calling this.
    this.rootView = rootView;
    this.expireTimeTv = expireTimeTv;
    this.iconTriangle = iconTriangle;
    this.info = info;
    this.layoutAbort = layoutAbort;
    this.layoutAgain = layoutAgain;
    this.layoutDetail = layoutDetail;
    this.layoutEdit = layoutEdit;
    this.layoutOp = layoutOp;
    this.layoutQuote = layoutQuote;
    this.orderTypeTv = orderTypeTv;
    this.stateTv = stateTv;
    this.stockNameTv = stockNameTv;
    this.titleBalance = titleBalance;
    this.triggerPriceLayout = triggerPriceLayout;
    this.tvBalance = tvBalance;
    this.tvCreateTime = tvCreateTime;
    this.tvDurationEffect = tvDurationEffect;
    this.tvNowPrice = tvNowPrice;
    this.tvSum = tvSum;
    this.tvTradeType = tvTradeType;
    this.tvTriggerPrice = tvTriggerPrice;
  }

  /**
   * Returns the LinearLayout that bind was given, which after inflate is the layout's own root and
   * not any parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are dropped and the view is returned
    // unattached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while inflate still
    // returns the row's own root for bind. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.option_smart_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSmartOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if expire_time_tv and icon_triangle are found but info is not, id stays R.id.info.
    // The later checks, down to tv_trigger_price, never run.
    missingId: {
      id = R.id.expire_time_tv;
      TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTv == null) {
        break missingId;
      }

      id = R.id.icon_triangle;
      // The lookup is cast to Triangle on assignment. A view with this id of another type throws
      // ClassCastException here instead of being reported as missing.
      Triangle iconTriangle = ViewBindings.findChildViewById(rootView, id);
      if (iconTriangle == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_abort;
      TextView layoutAbort = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbort == null) {
        break missingId;
      }

      id = R.id.layout_again;
      TextView layoutAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgain == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      TextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      TextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      TextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.title_balance;
      TextView titleBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleBalance == null) {
        break missingId;
      }

      // triggerPriceLayout is a LinearLayout, while tvTriggerPrice, checked last, is a separate
      // TextView. Both ids must exist.
      id = R.id.trigger_price_layout;
      LinearLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_effect;
      TextView tvDurationEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEffect == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException, but
      // only after all twenty-one lookups succeed.
      return new OptionSmartOrderItemBinding((LinearLayout) rootView, expireTimeTv, iconTriangle,
          info, layoutAbort, layoutAgain, layoutDetail, layoutEdit, layoutOp, layoutQuote,
          orderTypeTv, stateTv, stockNameTv, titleBalance, triggerPriceLayout, tvBalance,
          tvCreateTime, tvDurationEffect, tvNowPrice, tvSum, tvTradeType, tvTriggerPrice);
    }
    // The numeric id is turned into its package:type/entry resource name so the message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
