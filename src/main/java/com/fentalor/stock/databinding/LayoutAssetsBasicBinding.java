/*
 * Binds the views of the layout_assets_basic layout to twenty-five final fields, inflating those
 * views straight into a parent supplied by the caller. Unlike the other bindings here, the only
 * inflate method attaches the inflated views to that parent at once and then binds the parent
 * itself. As a result, the binding's root is the parent and not a view created from the layout.
 * bind searches below whatever root it is given for each required id in a fixed order. It
 * constructs the object only when all are present and otherwise throws a NullPointerException
 * naming the first absent id. The root is never cast, so any View that contains the ids can be
 * bound.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.ActivityBannerLayout;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.MoneyTextView;

public final class LayoutAssetsBasicBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field holds the view bind found for the matching id, and none is null because bind
   * throws before construction otherwise.
   */
  @NonNull
  public final TextView accountType;

  /**
   * The Guideline is looked up like any other view, so removing it from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline centerY;

  @NonNull
  public final ImageView imgAboutDailyMargin;

  @NonNull
  public final ImageView imgShowState;

  @NonNull
  public final ImageView ivMarginLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutAsset;

  @NonNull
  public final ActivityBannerLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutDesirableAmount;

  @NonNull
  public final LinearLayout layoutDesirableAmount2;

  @NonNull
  public final LinearLayout layoutDesirableCash;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutProfit;

  @NonNull
  public final LinearLayout layoutTotalHold;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  @NonNull
  public final LinearLayout notificationBar;

  @NonNull
  public final TextView plateTimeFlag;

  @NonNull
  public final AutoSizeAppCompatTextView tvMarginAccount;

  @NonNull
  public final AutoSizeAppCompatTextView tvMarginShort;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPositionProfit;

  @NonNull
  public final TextView tvShareHold;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final MoneyTextView tvTotalAsset;

  /**
   * Private; only bind calls it, after checking every argument, and it just stores them.
   */
  private LayoutAssetsBasicBinding(@NonNull View rootView, @NonNull TextView accountType,
      @NonNull Guideline centerY, @NonNull ImageView imgAboutDailyMargin,
      @NonNull ImageView imgShowState, @NonNull ImageView ivMarginLogo,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutAsset,
      @NonNull ActivityBannerLayout layoutBanner, @NonNull LinearLayout layoutDesirableAmount,
      @NonNull LinearLayout layoutDesirableAmount2, @NonNull LinearLayout layoutDesirableCash,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutProfit,
      @NonNull LinearLayout layoutTotalHold, @NonNull ConstraintLayout layoutUpdate,
      @NonNull LinearLayout notificationBar, @NonNull TextView plateTimeFlag,
      @NonNull AutoSizeAppCompatTextView tvMarginAccount,
      @NonNull AutoSizeAppCompatTextView tvMarginShort, @NonNull TextView tvMoneyType,
      @NonNull TextView tvNotification, @NonNull TextView tvPositionProfit,
      @NonNull TextView tvShareHold, @NonNull TextView tvTodayProfit,
      @NonNull MoneyTextView tvTotalAsset) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.centerY = centerY;
    this.imgAboutDailyMargin = imgAboutDailyMargin;
    this.imgShowState = imgShowState;
    this.ivMarginLogo = ivMarginLogo;
    this.ivMore = ivMore;
    this.layoutAsset = layoutAsset;
    this.layoutBanner = layoutBanner;
    this.layoutDesirableAmount = layoutDesirableAmount;
    this.layoutDesirableAmount2 = layoutDesirableAmount2;
    this.layoutDesirableCash = layoutDesirableCash;
    this.layoutInfo = layoutInfo;
    this.layoutProfit = layoutProfit;
    this.layoutTotalHold = layoutTotalHold;
    this.layoutUpdate = layoutUpdate;
    this.notificationBar = notificationBar;
    this.plateTimeFlag = plateTimeFlag;
    this.tvMarginAccount = tvMarginAccount;
    this.tvMarginShort = tvMarginShort;
    this.tvMoneyType = tvMoneyType;
    this.tvNotification = tvNotification;
    this.tvPositionProfit = tvPositionProfit;
    this.tvShareHold = tvShareHold;
    this.tvTodayProfit = tvTodayProfit;
    this.tvTotalAsset = tvTotalAsset;
  }

  /**
   * Returns the View that was bound, which after inflate is the parent passed in, not a view
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument LayoutInflater.inflate, which attaches the inflated views to parent
   * immediately, so no attach flag or detached variant is offered. parent must be non-null, and
   * the explicit check throws a NullPointerException with message parent before anything is
   * inflated. bind then runs on parent, so the ids are searched among all of parent's descendants,
   * including any views it already held.
   */
  @NonNull
  public static LayoutAssetsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_assets_basic, parent);
    return bind(parent);
  }

  /**
   * Looks up the ids in the order below and writes id before each lookup, so a break leaves id set
   * to the one that was missing. Only the first missing id in this order is reported.
   */
  @NonNull
  public static LayoutAssetsBasicBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // For example, with account_type found and center_y absent, the second step breaks with id
      // equal to R.id.center_y, and the exception message names that id's resource.
      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.center_y;
      Guideline centerY = ViewBindings.findChildViewById(rootView, id);
      if (centerY == null) {
        break missingId;
      }

      id = R.id.img_about_daily_margin;
      ImageView imgAboutDailyMargin = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutDailyMargin == null) {
        break missingId;
      }

      id = R.id.img_show_state;
      ImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
      if (imgShowState == null) {
        break missingId;
      }

      id = R.id.iv_margin_logo;
      ImageView ivMarginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_asset;
      ConstraintLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsset == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ActivityBannerLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount;
      LinearLayout layoutDesirableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesirableAmount == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount2;
      LinearLayout layoutDesirableAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesirableAmount2 == null) {
        break missingId;
      }

      id = R.id.layout_desirable_cash;
      LinearLayout layoutDesirableCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesirableCash == null) {
        break missingId;
      }

      // layout_info is typed ConstraintLayout here, while the layout_assets2 binding types the
      // same id as LinearLayout, so each binding class matches only its own layout file.
      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      LinearLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.layout_total_hold;
      LinearLayout layoutTotalHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalHold == null) {
        break missingId;
      }

      id = R.id.layout_update;
      ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      LinearLayout notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.plate_time_flag;
      TextView plateTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (plateTimeFlag == null) {
        break missingId;
      }

      id = R.id.tv_margin_account;
      // The generic lookup is cast to the declared type at this assignment, so a view under
      // tv_margin_account that is not an AutoSizeAppCompatTextView fails here with
      // ClassCastException instead of returning null.
      AutoSizeAppCompatTextView tvMarginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAccount == null) {
        break missingId;
      }

      id = R.id.tv_margin_short;
      AutoSizeAppCompatTextView tvMarginShort = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginShort == null) {
        break missingId;
      }

      id = R.id.tv_moneyType;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_position_profit;
      TextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionProfit == null) {
        break missingId;
      }

      id = R.id.tv_share_hold;
      TextView tvShareHold = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHold == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      MoneyTextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; rootView is passed through without a
      // cast.
      return new LayoutAssetsBasicBinding(rootView, accountType, centerY, imgAboutDailyMargin,
          imgShowState, ivMarginLogo, ivMore, layoutAsset, layoutBanner, layoutDesirableAmount,
          layoutDesirableAmount2, layoutDesirableCash, layoutInfo, layoutProfit, layoutTotalHold,
          layoutUpdate, notificationBar, plateTimeFlag, tvMarginAccount, tvMarginShort,
          tvMoneyType, tvNotification, tvPositionProfit, tvShareHold, tvTodayProfit,
          tvTotalAsset);
    }
    // getResourceName converts the numeric id into its readable package:type/entry name for the
    // message. The String may share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
