/*
 * Maps the margin_account layout's fourteen child views, including a StockHoldRecordLayout, a
 * MoneyTextView and a TableLayout, onto public fields for an account summary card. Both inflate
 * overloads inflate the ConstraintLayout root detached, optionally add it to a parent and hand it
 * to bind. bind looks up every child in a fixed order and throws on the first missing one, naming
 * its id. Only bind calls the private constructor, so a returned binding never has a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.StockHoldRecordLayout;
import com.fentalor.stock.views.MoneyTextView;

public final class MarginAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final ImageView accountTypeIv;

  @NonNull
  public final TextView holdProfitTv;

  @NonNull
  public final ImageView itemIvArrow;

  @NonNull
  public final ImageView itemIvInfoArrow;

  /**
   * Typed as the custom StockHoldRecordLayout, so the view under item_layout_content must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final StockHoldRecordLayout itemLayoutContent;

  @NonNull
  public final TextView itemTvPurityAsset;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as plain View, so any view class under layout_mask_arrow satisfies the lookup.
   */
  @NonNull
  public final View layoutMaskArrow;

  @NonNull
  public final TableLayout layoutProfit;

  @NonNull
  public final TextView todayProfitTv;

  /**
   * The view under total_asset_tv must be a MoneyTextView, not a plain TextView, or bind's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final MoneyTextView totalAssetTv;

  @NonNull
  public final TextView totalProfitTitleTv;

  /**
   * Plain View, like layoutMaskArrow, so bind never fails on the class found under v_assets_info.
   */
  @NonNull
  public final View vAssetsInfo;

  /**
   * Arguments are positional and five of them are TextViews, so swapping two of those in bind's
   * call would still compile but wire the wrong views.
   */
  private MarginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameTv, @NonNull ImageView accountTypeIv,
      @NonNull TextView holdProfitTv, @NonNull ImageView itemIvArrow,
      @NonNull ImageView itemIvInfoArrow, @NonNull StockHoldRecordLayout itemLayoutContent,
      @NonNull TextView itemTvPurityAsset, @NonNull ImageView ivShare,
      @NonNull View layoutMaskArrow, @NonNull TableLayout layoutProfit,
      @NonNull TextView todayProfitTv, @NonNull MoneyTextView totalAssetTv,
      @NonNull TextView totalProfitTitleTv, @NonNull View vAssetsInfo) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountTypeIv = accountTypeIv;
    this.holdProfitTv = holdProfitTv;
    this.itemIvArrow = itemIvArrow;
    this.itemIvInfoArrow = itemIvInfoArrow;
    this.itemLayoutContent = itemLayoutContent;
    this.itemTvPurityAsset = itemTvPurityAsset;
    this.ivShare = ivShare;
    this.layoutMaskArrow = layoutMaskArrow;
    this.layoutProfit = layoutProfit;
    this.todayProfitTv = todayProfitTv;
    this.totalAssetTv = totalAssetTv;
    this.totalProfitTitleTv = totalProfitTitleTv;
    this.vAssetsInfo = vAssetsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind always gets the ConstraintLayout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.margin_account, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in this fixed order, and the first null breaks out with id still set to
    // it. For example, if every view through item_layout_content is found but item_tv_purity_asset
    // is not, the loop stops at the seventh lookup and the message names item_tv_purity_asset;
    // later views are never searched.
    missingId: {
      id = R.id.account_name_tv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.account_type_iv;
      ImageView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.hold_profit_tv;
      TextView holdProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitTv == null) {
        break missingId;
      }

      id = R.id.item_iv_arrow;
      ImageView itemIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemIvArrow == null) {
        break missingId;
      }

      id = R.id.item_iv_info_arrow;
      ImageView itemIvInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemIvInfoArrow == null) {
        break missingId;
      }

      id = R.id.item_layout_content;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException at this assignment rather than returning null.
      StockHoldRecordLayout itemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_purity_asset;
      TextView itemTvPurityAsset = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPurityAsset == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_mask_arrow;
      View layoutMaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskArrow == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      TableLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.today_profit_tv;
      TextView todayProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (todayProfitTv == null) {
        break missingId;
      }

      id = R.id.total_asset_tv;
      // Same rule as itemLayoutContent: a plain TextView under total_asset_tv fails with
      // ClassCastException here.
      MoneyTextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTv == null) {
        break missingId;
      }

      id = R.id.total_profit_title_tv;
      TextView totalProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.v_assets_info;
      View vAssetsInfo = ViewBindings.findChildViewById(rootView, id);
      if (vAssetsInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new MarginAccountBinding((ConstraintLayout) rootView, accountNameTv, accountTypeIv,
          holdProfitTv, itemIvArrow, itemIvInfoArrow, itemLayoutContent, itemTvPurityAsset, ivShare,
          layoutMaskArrow, layoutProfit, todayProfitTv, totalAssetTv, totalProfitTitleTv,
          vAssetsInfo);
    }
    // getResourceName expands the id into its full resource name for the message and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
