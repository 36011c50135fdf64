/*
 * Binds the layout_hold_record_title2 layout to typed fields: an HVScrollLayout root holding an
 * HVScrolllView, a FrameLayout, a TextView, a LandTitleContainer and eight SkinCompatTextViews.
 * Both inflate overloads inflate the layout detached and then hand the root to bind. bind finds
 * the twelve children by id in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutHoldRecordTitle2Binding implements ViewBinding {
  /**
   * Typed as HVScrollLayout so getRoot returns the scroll layout directly. The cast in bind is
   * what enforces this type.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final FrameLayout layoutName;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final SkinCompatTextView tvAlertForce;

  @NonNull
  public final SkinCompatTextView tvAssetPercent;

  @NonNull
  public final SkinCompatTextView tvHoldProfit;

  @NonNull
  public final SkinCompatTextView tvLoan;

  @NonNull
  public final SkinCompatTextView tvMarketValuePercent;

  @NonNull
  public final SkinCompatTextView tvNowAndCost;

  @NonNull
  public final SkinCompatTextView tvTodayProfit;

  @NonNull
  public final SkinCompatTextView tvValueAndAmount;

  /**
   * Takes the root plus all twelve children. It is private, so only bind creates instances, after
   * every lookup has succeeded.
   */
  private LayoutHoldRecordTitle2Binding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull FrameLayout layoutName,
      @NonNull TextView nameTv, @NonNull LandTitleContainer titleContainer,
      @NonNull SkinCompatTextView tvAlertForce, @NonNull SkinCompatTextView tvAssetPercent,
      @NonNull SkinCompatTextView tvHoldProfit, @NonNull SkinCompatTextView tvLoan,
      @NonNull SkinCompatTextView tvMarketValuePercent, @NonNull SkinCompatTextView tvNowAndCost,
      @NonNull SkinCompatTextView tvTodayProfit, @NonNull SkinCompatTextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.layoutName = layoutName;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvAlertForce = tvAlertForce;
    this.tvAssetPercent = tvAssetPercent;
    this.tvHoldProfit = tvHoldProfit;
    this.tvLoan = tvLoan;
    this.tvMarketValuePercent = tvMarketValuePercent;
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
  public static LayoutHoldRecordTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldRecordTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent. A true attachToParent
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_hold_record_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldRecordTitle2Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is the target for every break. Its last statement returns, so control
    // only reaches the code after it when a lookup has failed.
    missingId: {
      // The order of these lookups decides which id is reported. If both tv_loan and
      // tv_today_profit are missing, the message names tv_loan, because it is checked first.
      id = R.id.hvs_title_scrollview;
      // The declared type of each local fixes the cast on the generic result. A view with this id
      // but of another class throws ClassCastException instead of breaking out.
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.layout_name;
      FrameLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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
      SkinCompatTextView tvAlertForce = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertForce == null) {
        break missingId;
      }

      id = R.id.tv_asset_percent;
      SkinCompatTextView tvAssetPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetPercent == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit;
      SkinCompatTextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfit == null) {
        break missingId;
      }

      id = R.id.tv_loan;
      SkinCompatTextView tvLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tv_market_value_percent;
      SkinCompatTextView tvMarketValuePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValuePercent == null) {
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
      SkinCompatTextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an HVScrollLayout; any other root type throws
      // ClassCastException.
      return new LayoutHoldRecordTitle2Binding((HVScrollLayout) rootView, hvsTitleScrollview,
          layoutName, nameTv, titleContainer, tvAlertForce, tvAssetPercent, tvHoldProfit, tvLoan,
          tvMarketValuePercent, tvNowAndCost, tvTodayProfit, tvValueAndAmount);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
