/*
 * Binds the layout_bond_hold_title layout, whose root is an HVScrollLayout, to seven final fields
 * for its required child views. Callers inflate through either inflate method, both of which end
 * in bind, or pass an existing root to bind. bind looks up the ids in a fixed order and throws a
 * NullPointerException naming the first absent one. On success it casts the root to HVScrollLayout
 * and constructs the binding.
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

public final class LayoutBondHoldTitleBinding implements ViewBinding {
  /**
   * Typed as HVScrollLayout so getRoot returns the layout's own root type and callers need no
   * cast.
   */
  @NonNull
  private final HVScrollLayout rootView;

  /**
   * Each public field below is non-null, since bind constructs the object only after finding all
   * seven views.
   */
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
  public final TextView tvTodayProfit;

  @NonNull
  public final TextView tvValueAndAmount;

  private LayoutBondHoldTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer, @NonNull TextView tvHoldProfit,
      @NonNull TextView tvNowAndCost, @NonNull TextView tvTodayProfit,
      @NonNull TextView tvValueAndAmount) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
    this.tvHoldProfit = tvHoldProfit;
    this.tvNowAndCost = tvNowAndCost;
    this.tvTodayProfit = tvTodayProfit;
    this.tvValueAndAmount = tvValueAndAmount;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with a null parent and no attach, so the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static LayoutBondHoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the LayoutInflater call, so parent only supplies layout
   * params. The root is added by hand when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutBondHoldTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bond_hold_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBondHoldTitleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each lookup. For example, if hvs_title_scrollview and name_tv resolve but
      // title_container does not, the break leaves id equal to R.id.title_container, and that name
      // appears in the exception message.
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

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_value_and_amount;
      TextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAndAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not an HVScrollLayout.
      return new LayoutBondHoldTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview,
          nameTv, titleContainer, tvHoldProfit, tvNowAndCost, tvTodayProfit, tvValueAndAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
