/*
 * Holds typed references to the views of the layout_bond_today_title layout, whose root is an
 * HVScrollLayout. Both inflate overloads build the tree and end in bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up six required children by id and passes them to the
 * private constructor, so every field of a returned binding is non-null. The binding keeps no
 * state beyond these references, so its fields describe only the view tree it was built from.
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

public final class LayoutBondTodayTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView tvHoldProfit;

  @NonNull
  public final TextView tvNowAndCost;

  @NonNull
  public final TextView tvValueAndAmount;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutBondTodayTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull TextView tvHoldProfit,
      @NonNull TextView tvNowAndCost, @NonNull TextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvHoldProfit = tvHoldProfit;
    this.tvNowAndCost = tvNowAndCost;
    this.tvValueAndAmount = tvValueAndAmount;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBondTodayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the new tree is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBondTodayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // is done separately by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bond_today_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBondTodayTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step stores its id before searching. A null result breaks out of this labelled block
    // and skips the return, so the throw below reports the first missing view in lookup order.
    missingId: {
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

      id = R.id.tv_hold_profit;
      TextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfit == null) {
        break missingId;
      }

      id = R.id.tv_now_and_cost;
      TextView tvNowAndCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAndCost == null) {
        break missingId;
      }

      id = R.id.tv_value_and_amount;
      TextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be an HVScrollLayout. Any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new LayoutBondTodayTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview, nameTv,
          titleContainer, tvHoldProfit, tvNowAndCost, tvValueAndAmount);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // name_tv were absent, the lookup of hvs_title_scrollview would succeed first, and then the
    // message would end with id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
