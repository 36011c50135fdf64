/*
 * Binds the layout_stocks_rotation_title tree, whose root is an HVScrollLayout, to one final field
 * per required child: SkinCompatTextView labels plus an HVScrolllView and a LandTitleContainer.
 * The inflate overloads inflate the layout and pass the root to bind, which looks up each child by
 * id in a fixed order, stops at the first one missing and throws. Otherwise bind builds the
 * binding through the private constructor. Many ids match those in layout_stocks_rotation_item,
 * such as amount_tv and premium_tv, but each search is scoped to its own root, so the two bindings
 * never pick up each other's views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Created only by bind; every field is final and non-null after construction.
 */
public final class LayoutStocksRotationTitleBinding implements ViewBinding {
  /**
   * Typed as HVScrollLayout rather than View so that getRoot can return the concrete type without
   * a cast at the call site.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final SkinCompatTextView amountTv;

  @NonNull
  public final SkinCompatTextView callPriceTv;

  @NonNull
  public final SkinCompatTextView changeTv;

  @NonNull
  public final SkinCompatTextView conversionRatioTv;

  @NonNull
  public final SkinCompatTextView degreeTv;

  @NonNull
  public final SkinCompatTextView effectiveLeverageTv;

  @NonNull
  public final SkinCompatTextView exercisePriceTv;

  @NonNull
  public final SkinCompatTextView expiryDateTv;

  /**
   * Not a text view: bind requires the view with id hvs_title_scrollview to be an HVScrolllView,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final SkinCompatTextView impliedVolatilityTv;

  @NonNull
  public final SkinCompatTextView leverageRatioTv;

  @NonNull
  public final SkinCompatTextView moneynessTv;

  @NonNull
  public final SkinCompatTextView nameTv;

  @NonNull
  public final SkinCompatTextView nowTv;

  /**
   * outstandingRatioTv and degreeTv have no counterpart in LayoutStocksRotationItemBinding. That
   * binding has itemScoreTv, stockCodeTv, streetCurrencyTv and tvDelay, which are absent here, so
   * the two field sets cannot be filled by one shared loop over names.
   */
  @NonNull
  public final SkinCompatTextView outstandingRatioTv;

  @NonNull
  public final SkinCompatTextView premiumTv;

  @NonNull
  public final SkinCompatTextView rocTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final SkinCompatTextView toCallPriceTv;

  @NonNull
  public final SkinCompatTextView volumeTv;

  /**
   * Nearly every parameter is a SkinCompatTextView, so the compiler cannot catch a swapped
   * argument; bind must pass them in exactly this order.
   */
  private LayoutStocksRotationTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull SkinCompatTextView amountTv, @NonNull SkinCompatTextView callPriceTv,
      @NonNull SkinCompatTextView changeTv, @NonNull SkinCompatTextView conversionRatioTv,
      @NonNull SkinCompatTextView degreeTv,
      @NonNull SkinCompatTextView effectiveLeverageTv, @NonNull SkinCompatTextView exercisePriceTv,
      @NonNull SkinCompatTextView expiryDateTv, @NonNull HVScrolllView hvsTitleScrollview,
      @NonNull SkinCompatTextView impliedVolatilityTv, @NonNull SkinCompatTextView leverageRatioTv,
      @NonNull SkinCompatTextView moneynessTv, @NonNull SkinCompatTextView nameTv,
      @NonNull SkinCompatTextView nowTv, @NonNull SkinCompatTextView outstandingRatioTv,
      @NonNull SkinCompatTextView premiumTv, @NonNull SkinCompatTextView rocTv,
      @NonNull LandTitleContainer titleContainer, @NonNull SkinCompatTextView toCallPriceTv,
      @NonNull SkinCompatTextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.callPriceTv = callPriceTv;
    this.changeTv = changeTv;
    this.conversionRatioTv = conversionRatioTv;
    this.degreeTv = degreeTv;
    this.effectiveLeverageTv = effectiveLeverageTv;
    this.exercisePriceTv = exercisePriceTv;
    this.expiryDateTv = expiryDateTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.impliedVolatilityTv = impliedVolatilityTv;
    this.leverageRatioTv = leverageRatioTv;
    this.moneynessTv = moneynessTv;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.outstandingRatioTv = outstandingRatioTv;
    this.premiumTv = premiumTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
    this.toCallPriceTv = toCallPriceTv;
    this.volumeTv = volumeTv;
  }

  /**
   * Returns the HVScrollLayout handed to bind, unchanged across calls.
   */
  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutStocksRotationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView is reached
   * and fails on null.
   */
  @NonNull
  public static LayoutStocksRotationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; any requested
    // attaching happens through addView before bind runs.
    View root = inflater.inflate(R.layout.layout_stocks_rotation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of layout_stocks_rotation_title or an equivalent tree. Only descendants of
   * rootView are searched, and each found view is cast to the local variable's type, so an id
   * placed on the wrong class throws ClassCastException.
   */
  @NonNull
  public static LayoutStocksRotationTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id set to the id just tried. Checks run in alphabetical
    // order of field name, so when several views are missing, only the first in that order is
    // reported.
    missingId: {
      id = R.id.amount_tv;
      SkinCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.call_price_tv;
      SkinCompatTextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      SkinCompatTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.conversion_ratio_tv;
      SkinCompatTextView conversionRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioTv == null) {
        break missingId;
      }

      // The degreeTv field is bound from the id degree_zaldavex, not an id matching the field name.
      // Renaming that id in the XML breaks this lookup.
      id = R.id.degree_zaldavex;
      SkinCompatTextView degreeTv = ViewBindings.findChildViewById(rootView, id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.effective_leverage_tv;
      SkinCompatTextView effectiveLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLeverageTv == null) {
        break missingId;
      }

      id = R.id.exercise_price_tv;
      SkinCompatTextView exercisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (exercisePriceTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      SkinCompatTextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.implied_volatility_tv;
      SkinCompatTextView impliedVolatilityTv = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityTv == null) {
        break missingId;
      }

      id = R.id.leverage_ratio_tv;
      SkinCompatTextView leverageRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageRatioTv == null) {
        break missingId;
      }

      id = R.id.moneyness_tv;
      SkinCompatTextView moneynessTv = ViewBindings.findChildViewById(rootView, id);
      if (moneynessTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      SkinCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      SkinCompatTextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.outstanding_ratio_tv;
      SkinCompatTextView outstandingRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (outstandingRatioTv == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      SkinCompatTextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      SkinCompatTextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.to_call_price_tv;
      SkinCompatTextView toCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (toCallPriceTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      SkinCompatTextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a root that is not an
      // HVScrollLayout fails here with ClassCastException rather than with the missing-view error.
      return new LayoutStocksRotationTitleBinding((HVScrollLayout) rootView, amountTv, callPriceTv,
          changeTv, conversionRatioTv, degreeTv, effectiveLeverageTv, exercisePriceTv,
          expiryDateTv, hvsTitleScrollview, impliedVolatilityTv, leverageRatioTv, moneynessTv,
          nameTv, nowTv, outstandingRatioTv, premiumTv, rocTv, titleContainer, toCallPriceTv,
          volumeTv);
    }
    // Reached only through a break. getResourceName gives the id's full resource name, so a
    // missing title_container is reported with a name ending in id/title_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads; when attachToParent was true, the root has already
    // been added to parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
