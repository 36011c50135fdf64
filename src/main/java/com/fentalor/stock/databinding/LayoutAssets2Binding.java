/*
 * Binds the views of the layout_assets2 layout, a LinearLayout root holding eighteen required
 * child views, to final fields so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each id below the root in a fixed order
 * and builds the object only once every view is found. The first absent id aborts the build with a
 * NullPointerException that names it. The fields never change after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MoneyTextView;

public final class LayoutAssets2Binding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to LinearLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below holds the view that bind found for the matching id, so none is null
   * once the constructor runs.
   */
  @NonNull
  public final TextView accountType;

  @NonNull
  public final ImageView imgShowState;

  @NonNull
  public final ImageView ivMarginLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutAsset;

  @NonNull
  public final LinearLayout layoutDesirableAmount;

  @NonNull
  public final LinearLayout layoutDesirableAmount2;

  @NonNull
  public final LinearLayout layoutDesirableCash;

  @NonNull
  public final LinearLayout layoutGroupBuy;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RecyclerView rvOperation;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvMarginAccount;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvPositionProfit;

  @NonNull
  public final TextView tvShareHold;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final MoneyTextView tvTotalAsset;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private LayoutAssets2Binding(
      @NonNull LinearLayout rootView,
      @NonNull TextView accountType,
      @NonNull ImageView imgShowState,
      @NonNull ImageView ivMarginLogo,
      @NonNull AppCompatImageView ivMore,
      @NonNull ConstraintLayout layoutAsset,
      @NonNull LinearLayout layoutDesirableAmount,
      @NonNull LinearLayout layoutDesirableAmount2,
      @NonNull LinearLayout layoutDesirableCash,
      @NonNull LinearLayout layoutGroupBuy,
      @NonNull LinearLayout layoutInfo,
      @NonNull RecyclerView rvOperation,
      @NonNull TextView tvAd,
      @NonNull TextView tvMarginAccount,
      @NonNull TextView tvMoneyType,
      @NonNull TextView tvPositionProfit,
      @NonNull TextView tvShareHold,
      @NonNull TextView tvTodayProfit,
      @NonNull MoneyTextView tvTotalAsset) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.imgShowState = imgShowState;
    this.ivMarginLogo = ivMarginLogo;
    this.ivMore = ivMore;
    this.layoutAsset = layoutAsset;
    this.layoutDesirableAmount = layoutDesirableAmount;
    this.layoutDesirableAmount2 = layoutDesirableAmount2;
    this.layoutDesirableCash = layoutDesirableCash;
    this.layoutGroupBuy = layoutGroupBuy;
    this.layoutInfo = layoutInfo;
    this.rvOperation = rvOperation;
    this.tvAd = tvAd;
    this.tvMarginAccount = tvMarginAccount;
    this.tvMoneyType = tvMoneyType;
    this.tvPositionProfit = tvPositionProfit;
    this.tvShareHold = tvShareHold;
    this.tvTodayProfit = tvTodayProfit;
    this.tvTotalAsset = tvTotalAsset;
  }

  /**
   * Returns the root as LinearLayout, narrowing the ViewBinding return type, so callers can use it
   * as a layout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached shortcut with no parent and no attach, so the root gets no layout params from a
   * parent and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutAssets2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false, so parent is used only to build
   * the root's layout params, and the root is added by hand when attachToParent is true. Passing
   * attachToParent true with a null parent throws a NullPointerException at addView. In every case
   * the binding wraps the new root, not the parent.
   */
  @NonNull
  public static LayoutAssets2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_assets2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in the order below, and each step writes id before its lookup, so a
   * break leaves id holding exactly the id that was not found. Only the first missing view in this
   * order is reported, even if later ones are missing as well.
   */
  @NonNull
  public static LayoutAssets2Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // For example, if account_type, img_show_state and iv_margin_logo resolve but iv_more does
      // not, the break at that step leaves id equal to R.id.iv_more, and the exception message
      // ends with that id's resource name.
      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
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

      id = R.id.layout_group_buy;
      LinearLayout layoutGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupBuy == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // bind only finds the RecyclerView and sets no adapter or layout manager on it, so the
      // caller has to configure it before the list can show anything.
      id = R.id.rv_operation;
      RecyclerView rvOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOperation == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_margin_account;
      TextView tvMarginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAccount == null) {
        break missingId;
      }

      id = R.id.tv_moneyType;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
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

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout, so bind must receive the root of this layout and not
      // some other view.
      return new LayoutAssets2Binding((LinearLayout) rootView, accountType, imgShowState,
          ivMarginLogo, ivMore, layoutAsset, layoutDesirableAmount, layoutDesirableAmount2,
          layoutDesirableCash, layoutGroupBuy, layoutInfo, rvOperation, tvAd, tvMarginAccount,
          tvMoneyType, tvPositionProfit, tvShareHold, tvTodayProfit, tvTotalAsset);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The local String may reuse the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
