/*
 * Inflates or binds the layout_fast_trade_hold_record_title layout under an HVScrollLayout root,
 * keeping seven views found inside it: an HVScrolllView, a LandTitleContainer, one
 * SkinCompatTextView and four plain text views. Both inflate overloads end in bind, which resolves
 * the children by id in a fixed order. It either returns a binding with every field non-null or
 * throws an exception naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutFastTradeHoldRecordTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView tvHoldProfit;

  /**
   * Unlike the other labels, this field is typed SkinCompatTextView, so callers can use that
   * class's methods. The layout must declare that class, or a subclass of it, for tv_now_and_cost.
   */
  @NonNull
  public final SkinCompatTextView tvNowAndCost;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final TextView tvValueAndAmount;

  private LayoutFastTradeHoldRecordTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull TextView tvHoldProfit,
      @NonNull SkinCompatTextView tvNowAndCost, @NonNull TextView tvTodayProfit,
      @NonNull TextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvHoldProfit = tvHoldProfit;
    this.tvNowAndCost = tvNowAndCost;
    this.tvTodayProfit = tvTodayProfit;
    this.tvValueAndAmount = tvValueAndAmount;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastTradeHoldRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastTradeHoldRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fast_trade_hold_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastTradeHoldRecordTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from hvs_title_scrollview to tv_value_and_amount, and id is set before each one.
    // For example, if tv_hold_profit is missing, the three lookups before it succeed, the three
    // after it are skipped and the message names tv_hold_profit.
    missingId: {
      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit;
      TextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfit == null) {
        break missingId;
      }

      id = R.id.tv_now_and_cost;
      // Because the generic lookup casts to the variable's type, a plain TextView with id
      // tv_now_and_cost throws ClassCastException here rather than taking the missing-id path.
      SkinCompatTextView tvNowAndCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAndCost == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_value_and_amount;
      TextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // The root cast to HVScrollLayout is unchecked and runs only after all seven children were
      // found.
      return new LayoutFastTradeHoldRecordTitleBinding((HVScrollLayout) rootView,
          hvsTitleScrollview, nameTv, titleContainer, tvHoldProfit, tvNowAndCost, tvTodayProfit,
          tvValueAndAmount);
    }
    // The stored id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
