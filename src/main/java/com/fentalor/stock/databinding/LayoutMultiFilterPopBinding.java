/*
 * Holds typed references to the views of the layout_multi_filter_pop layout, whose root is a
 * ConstraintLayout. The views are eight NumberInputView fields in Low/Up pairs, four FullGridView
 * fields, a ScrollView, two text views and a plain View. Both inflate overloads build the layout
 * without attaching it, add it to a parent only on request, and then pass the new root to bind.
 * bind finds each required id under the root in a fixed order and throws a NullPointerException
 * naming the first absent one. Otherwise it casts the root to ConstraintLayout and builds the
 * binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;
import com.fentalor.stock.module.quote.warrant.view.NumberInputView;

public final class LayoutMultiFilterPopBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout so that getRoot can return that type; bind casts the given view to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id et_call_price_low. All eight input fields drop the et_ prefix of their ids, so
   * search the layout by the id, not by the field name.
   */
  @NonNull
  public final NumberInputView callPriceLow;

  @NonNull
  public final NumberInputView callPriceUp;

  @NonNull
  public final NumberInputView conversionRatioLow;

  @NonNull
  public final NumberInputView conversionRatioUp;

  @NonNull
  public final NumberInputView impliedVolatilityLow;

  @NonNull
  public final NumberInputView impliedVolatilityUp;

  @NonNull
  public final NumberInputView priceLow;

  @NonNull
  public final NumberInputView priceUp;

  @NonNull
  public final FullGridView layoutGearing;

  @NonNull
  public final FullGridView layoutOutstandingRatio;

  @NonNull
  public final FullGridView layoutPremium;

  @NonNull
  public final FullGridView layoutPriceType;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private LayoutMultiFilterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberInputView callPriceLow, @NonNull NumberInputView callPriceUp,
      @NonNull NumberInputView conversionRatioLow, @NonNull NumberInputView conversionRatioUp,
      @NonNull NumberInputView impliedVolatilityLow,
      @NonNull NumberInputView impliedVolatilityUp, @NonNull NumberInputView priceLow,
      @NonNull NumberInputView priceUp, @NonNull FullGridView layoutGearing,
      @NonNull FullGridView layoutOutstandingRatio, @NonNull FullGridView layoutPremium,
      @NonNull FullGridView layoutPriceType, @NonNull ScrollView layoutScroll,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull View vLine) {
    this.rootView = rootView;
    this.callPriceLow = callPriceLow;
    this.callPriceUp = callPriceUp;
    this.conversionRatioLow = conversionRatioLow;
    this.conversionRatioUp = conversionRatioUp;
    this.impliedVolatilityLow = impliedVolatilityLow;
    this.impliedVolatilityUp = impliedVolatilityUp;
    this.priceLow = priceLow;
    this.priceUp = priceUp;
    this.layoutGearing = layoutGearing;
    this.layoutOutstandingRatio = layoutOutstandingRatio;
    this.layoutPremium = layoutPremium;
    this.layoutPriceType = layoutPriceType;
    this.layoutScroll = layoutScroll;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // When a parent is given, it only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_multi_filter_pop, parent, false);
    // Attaching is done here by hand so that the root returned above can still be bound. An
    // attachToParent of true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all sixteen ids below it.
   */
  @NonNull
  public static LayoutMultiFilterPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup assigns to a variable of the expected view class, so an id that exists on a view
    // of a different class fails with a ClassCastException rather than reaching the missing-id
    // message.
    missingId: {
      id = R.id.et_call_price_low;
      NumberInputView callPriceLow = ViewBindings.findChildViewById(rootView, id);
      if (callPriceLow == null) {
        break missingId;
      }

      id = R.id.et_call_price_up;
      NumberInputView callPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (callPriceUp == null) {
        break missingId;
      }

      id = R.id.et_conversion_ratio_low;
      NumberInputView conversionRatioLow = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioLow == null) {
        break missingId;
      }

      id = R.id.et_conversion_ratio_up;
      NumberInputView conversionRatioUp = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioUp == null) {
        break missingId;
      }

      id = R.id.et_implied_volatility_low;
      NumberInputView impliedVolatilityLow = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityLow == null) {
        break missingId;
      }

      id = R.id.et_implied_volatility_up;
      NumberInputView impliedVolatilityUp = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityUp == null) {
        break missingId;
      }

      id = R.id.et_price_low;
      NumberInputView priceLow = ViewBindings.findChildViewById(rootView, id);
      if (priceLow == null) {
        break missingId;
      }

      id = R.id.et_price_up;
      NumberInputView priceUp = ViewBindings.findChildViewById(rootView, id);
      if (priceUp == null) {
        break missingId;
      }

      id = R.id.layout_gearing;
      FullGridView layoutGearing = ViewBindings.findChildViewById(rootView, id);
      if (layoutGearing == null) {
        break missingId;
      }

      id = R.id.layout_outstanding_ratio;
      FullGridView layoutOutstandingRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutstandingRatio == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      FullGridView layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_price_type;
      FullGridView layoutPriceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceType == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed only as View, so a view of any class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing child is reported before a root of the
      // wrong class. If every child is present but the root is not a ConstraintLayout, this line
      // throws a ClassCastException.
      return new LayoutMultiFilterPopBinding((ConstraintLayout) rootView, callPriceLow,
          callPriceUp, conversionRatioLow, conversionRatioUp, impliedVolatilityLow,
          impliedVolatilityUp, priceLow, priceUp, layoutGearing, layoutOutstandingRatio,
          layoutPremium, layoutPriceType, layoutScroll, tvConfirm, tvReset, vLine);
    }
    // id is the first id whose lookup returned null. For example, it is et_price_low when the call
    // price, conversion ratio and implied volatility inputs were all found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
