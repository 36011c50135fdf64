/*
 * Binds the layout_stock_ah_tips layout, exposing its ConstraintLayout root and six TextViews:
 * change, change rate, price, type, and a premium value with its label. The inflate overloads
 * create the view tree and pass it to bind, and bind can also wrap a root inflated elsewhere. Each
 * of the six child IDs is looked up in turn, and the binding is built only after all are found, so
 * its fields are never null.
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

public final class LayoutStockAhTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView changeRateView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView typeView;

  /**
   * Bound from R.id.tv_preium. The field name and the ID name differ, so a search for one will not
   * find the other.
   */
  @NonNull
  public final TextView premiumView;

  @NonNull
  public final TextView premiumLabelView;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private LayoutStockAhTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeView,
      @NonNull TextView changeRateView, @NonNull TextView priceView, @NonNull TextView typeView,
      @NonNull TextView premiumView, @NonNull TextView premiumLabelView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.changeRateView = changeRateView;
    this.priceView = priceView;
    this.typeView = typeView;
    this.premiumView = premiumView;
    this.premiumLabelView = premiumLabelView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAhTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAhTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_ah_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAhTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id always holds the ID being searched, so the message after the block names the first absent
    // view. With tv_ah_type missing, tv_preium and tv_preium_label are never looked up.
    missingId: {
      id = R.id.tv_ah_change;
      TextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.tv_ah_change_rate;
      TextView changeRateView = ViewBindings.findChildViewById(rootView, id);
      if (changeRateView == null) {
        break missingId;
      }

      id = R.id.tv_ah_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_ah_type;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.tv_preium;
      TextView premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.tv_preium_label;
      TextView premiumLabelView = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabelView == null) {
        break missingId;
      }

      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new LayoutStockAhTipsBinding((ConstraintLayout) rootView, changeView, changeRateView,
          priceView, typeView, premiumView, premiumLabelView, rootContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
