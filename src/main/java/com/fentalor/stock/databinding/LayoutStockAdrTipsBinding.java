/*
 * Gives typed access to the root and four TextViews of the layout_stock_adr_tips layout, two of
 * them a conversion price value and its label. Callers get an instance from an inflate overload or
 * by passing an existing root to bind. The inflate path always ends in bind, which checks the four
 * IDs in a fixed order and fails on the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field is
 * non-null once it exists.
 */
public final class LayoutStockAdrTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView changeRateView;

  @NonNull
  public final TextView conversionPriceView;

  @NonNull
  public final TextView conversionPriceLabelView;

  /**
   * Refers to the same ConstraintLayout as rootView, set from one cast of the bound root.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private LayoutStockAdrTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeView, @NonNull TextView changeRateView,
      @NonNull TextView conversionPriceView, @NonNull TextView conversionPriceLabelView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.changeRateView = changeRateView;
    this.conversionPriceView = conversionPriceView;
    this.conversionPriceLabelView = conversionPriceLabelView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAdrTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAdrTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is attached by addView afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_adr_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAdrTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw with id
    // still holding the ID that failed. For example, it holds tv_conversion_price when only that
    // view is missing.
    missingId: {
      id = R.id.tv_adr_change;
      TextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.tv_adr_change_rate;
      TextView changeRateView = ViewBindings.findChildViewById(rootView, id);
      if (changeRateView == null) {
        break missingId;
      }

      id = R.id.tv_conversion_price;
      TextView conversionPriceView = ViewBindings.findChildViewById(rootView, id);
      if (conversionPriceView == null) {
        break missingId;
      }

      id = R.id.tv_conversion_price_label;
      TextView conversionPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (conversionPriceLabelView == null) {
        break missingId;
      }

      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new LayoutStockAdrTipsBinding((ConstraintLayout) rootView, changeView, changeRateView,
          conversionPriceView, conversionPriceLabelView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
