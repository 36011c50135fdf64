/*
 * Binds the layout_hold_record_title layout to typed fields: an HVScrollLayout root with an
 * HVScrolllView, a LandTitleContainer, plain TextViews and SkinCompatTextViews, eight children in
 * all. Both inflate overloads inflate the layout detached and then call bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class LayoutHoldRecordTitleBinding implements ViewBinding {
  /**
   * Kept typed as HVScrollLayout so getRoot needs no cast by callers. bind's cast is where that
   * type is enforced.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView tvAlertForce;

  @NonNull
  public final TextView tvHoldProfit;

  @NonNull
  public final SkinCompatTextView tvNowAndCost;

  @NonNull
  public final SkinCompatTextView tvTodayProfit;

  @NonNull
  public final TextView tvValueAndAmount;

  /**
   * Private, so the only way to get an instance is through bind, which passes it nothing but
   * non-null views.
   */
  private LayoutHoldRecordTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull TextView tvAlertForce,
      @NonNull TextView tvHoldProfit, @NonNull SkinCompatTextView tvNowAndCost,
      @NonNull SkinCompatTextView tvTodayProfit, @NonNull TextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvAlertForce = tvAlertForce;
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
  public static LayoutHoldRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent, for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_hold_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldRecordTitleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If name_tv and tv_hold_profit are
      // both absent, only name_tv is reported.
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

      id = R.id.tv_alert_force;
      // Some children are bound as plain TextView and others as SkinCompatTextView. The local's
      // declared type sets the cast, so a mismatched view class throws ClassCastException rather
      // than breaking out.
      TextView tvAlertForce = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertForce == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit;
      TextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfit == null) {
        break missingId;
      }

      id = R.id.tv_now_and_cost;
      SkinCompatTextView tvNowAndCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAndCost == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      SkinCompatTextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_value_and_amount;
      TextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // The cast requires the root to be an HVScrollLayout; any other type throws
      // ClassCastException.
      return new LayoutHoldRecordTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview,
          nameTv, titleContainer, tvAlertForce, tvHoldProfit, tvNowAndCost, tvTodayProfit,
          tvValueAndAmount);
    }
    // id holds the lookup that failed, and is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
