/*
 * Wraps the twenty child views of the layout_new_assets_basic layout in final fields so callers
 * can reach them without repeated findViewById calls. inflate adds the layout's views straight
 * into a caller-supplied parent and then hands that same parent to bind, so the parent itself
 * becomes the root this object reports. bind resolves every id in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. A binding object therefore
 * exists only when all twenty views were found.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.MoneyTextView;

/**
 * Holds references to views found under one root and creates no views itself. Each field is set
 * once in the constructor and never reassigned.
 */
public final class LayoutNewAssetsBasicBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a specific layout class because inflate passes the caller's
   * parent here, and the type of that parent is not fixed.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound to the view with id center_y. The field name and the id differ, so search the layout for
   * center_y when changing it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imgShowState;

  @NonNull
  public final ImageView marginLogo;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Layer sharePLLayer;

  @NonNull
  public final ConstraintLayout accountDetailLayout;

  @NonNull
  public final ConstraintLayout assetLayout;

  @NonNull
  public final LinearLayout desirableAmountLayout;

  @NonNull
  public final LinearLayout desirableAmount2Layout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout profitLayout;

  @NonNull
  public final LinearLayout totalHoldLayout;

  @NonNull
  public final LinearLayout totalTodayProfitLayout;

  @NonNull
  public final AutoSizeAppCompatTextView moneyTypeText;

  @NonNull
  public final TextView positionProfitText;

  @NonNull
  public final TextView sharePLText;

  @NonNull
  public final TextView todayProfitText;

  @NonNull
  public final MoneyTextView totalAssetText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutNewAssetsBasicBinding(@NonNull View rootView, @NonNull Guideline centerGuideline,
      @NonNull ImageView imageArrowRight, @NonNull ImageView imgShowState,
      @NonNull ImageView marginLogo, @NonNull AppCompatImageView moreImage,
      @NonNull ImageView shareImage, @NonNull Layer sharePLLayer,
      @NonNull ConstraintLayout accountDetailLayout, @NonNull ConstraintLayout assetLayout,
      @NonNull LinearLayout desirableAmountLayout, @NonNull LinearLayout desirableAmount2Layout,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout profitLayout,
      @NonNull LinearLayout totalHoldLayout, @NonNull LinearLayout totalTodayProfitLayout,
      @NonNull AutoSizeAppCompatTextView moneyTypeText, @NonNull TextView positionProfitText,
      @NonNull TextView sharePLText, @NonNull TextView todayProfitText,
      @NonNull MoneyTextView totalAssetText) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.imageArrowRight = imageArrowRight;
    this.imgShowState = imgShowState;
    this.marginLogo = marginLogo;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.sharePLLayer = sharePLLayer;
    this.accountDetailLayout = accountDetailLayout;
    this.assetLayout = assetLayout;
    this.desirableAmountLayout = desirableAmountLayout;
    this.desirableAmount2Layout = desirableAmount2Layout;
    this.infoLayout = infoLayout;
    this.profitLayout = profitLayout;
    this.totalHoldLayout = totalHoldLayout;
    this.totalTodayProfitLayout = totalTodayProfitLayout;
    this.moneyTypeText = moneyTypeText;
    this.positionProfitText = positionProfitText;
    this.sharePLText = sharePLText;
    this.todayProfitText = todayProfitText;
    this.totalAssetText = totalAssetText;
  }

  /**
   * Returns the view given to bind. After inflate, this is the caller's parent, not a view created
   * by the inflater.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate call attaches the
   * inflated content to it, and bind then searches that parent for the ids. Calling this twice on
   * one parent adds a second set of the views to it.
   */
  @NonNull
  public static LayoutNewAssetsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into a NullPointerException named "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root and attaching, LayoutInflater returns that
    // root, which is parent itself, and parent is what bind receives next.
    inflater.inflate(R.layout.layout_new_assets_basic, parent);
    return bind(parent);
  }

  /**
   * Each step stores its id in id before searching, so when a search returns null the break leaves
   * id holding exactly the missing one. Example: if center_y, image_arrow_right, img_show_state
   * and iv_margin_logo are found but iv_more is not, the block exits with id equal to
   * R.id.iv_more, and the message ends with that id's resource name. A view that has the right id
   * but a different class fails instead with ClassCastException at the assignment, because the
   * lookup's generic result is cast to the declared variable type.
   */
  @NonNull
  public static LayoutNewAssetsBasicBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break.
    int id;
    // The labeled block is the single exit for all twenty null checks. Control can only leave it
    // through break, because its last statement returns.
    missingId: {
      id = R.id.center_y;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.img_show_state;
      ImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
      if (imgShowState == null) {
        break missingId;
      }

      id = R.id.iv_margin_logo;
      ImageView marginLogo = ViewBindings.findChildViewById(rootView, id);
      if (marginLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.layerSharePL;
      Layer sharePLLayer = ViewBindings.findChildViewById(rootView, id);
      if (sharePLLayer == null) {
        break missingId;
      }

      id = R.id.layout_account_detail;
      ConstraintLayout accountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLayout == null) {
        break missingId;
      }

      id = R.id.layout_asset;
      ConstraintLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount;
      LinearLayout desirableAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (desirableAmountLayout == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount2;
      LinearLayout desirableAmount2Layout = ViewBindings.findChildViewById(rootView, id);
      if (desirableAmount2Layout == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = R.id.layout_total_hold;
      LinearLayout totalHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalHoldLayout == null) {
        break missingId;
      }

      id = R.id.layout_total_today_profit;
      LinearLayout totalTodayProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTodayProfitLayout == null) {
        break missingId;
      }

      id = R.id.tv_moneyType;
      AutoSizeAppCompatTextView moneyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (moneyTypeText == null) {
        break missingId;
      }

      id = R.id.tv_position_profit;
      TextView positionProfitText = ViewBindings.findChildViewById(rootView, id);
      if (positionProfitText == null) {
        break missingId;
      }

      id = R.id.tvSharePL;
      TextView sharePLText = ViewBindings.findChildViewById(rootView, id);
      if (sharePLText == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView todayProfitText = ViewBindings.findChildViewById(rootView, id);
      if (todayProfitText == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      MoneyTextView totalAssetText = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new LayoutNewAssetsBasicBinding(rootView, centerGuideline, imageArrowRight,
          imgShowState, marginLogo, moreImage, shareImage, sharePLLayer, accountDetailLayout,
          assetLayout, desirableAmountLayout, desirableAmount2Layout, infoLayout, profitLayout,
          totalHoldLayout, totalTodayProfitLayout, moneyTypeText, positionProfitText, sharePLText,
          todayProfitText, totalAssetText);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message names the
    // layout entry. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
