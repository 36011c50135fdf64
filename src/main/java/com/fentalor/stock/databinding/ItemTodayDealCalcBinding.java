/*
 * Holds typed references to the six TextViews of the item_today_deal_calc layout, three value
 * views each paired with a title view, plus its ConstraintLayout root. The inflate overloads
 * create the view tree and pass it to bind. bind must find all six children before it constructs
 * the object. The first child not found ends the search and produces a NullPointerException
 * carrying that id's resource name.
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

public final class ItemTodayDealCalcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGrossAmountTitle;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvNetAmountTitle;

  @NonNull
  public final TextView tvTodayPL;

  @NonNull
  public final TextView tvTodayPLTitle;

  private ItemTodayDealCalcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvGrossAmountTitle,
      @NonNull TextView tvNetAmount, @NonNull TextView tvNetAmountTitle,
      @NonNull TextView tvTodayPL, @NonNull TextView tvTodayPLTitle) {
    this.rootView = rootView;
    this.tvGrossAmount = tvGrossAmount;
    this.tvGrossAmountTitle = tvGrossAmountTitle;
    this.tvNetAmount = tvNetAmount;
    this.tvNetAmountTitle = tvNetAmountTitle;
    this.tvTodayPL = tvTodayPL;
    this.tvTodayPLTitle = tvTodayPLTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayDealCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayDealCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. When attachToParent
    // is true, parent must be non-null, since the next line calls addView on it.
    View root = inflater.inflate(R.layout.item_today_deal_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayDealCalcBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: tvGrossAmount is
    // checked first and tvTodayPLTitle last.
    missingId: {
      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmountTitle;
      TextView tvGrossAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvNetAmountTitle;
      TextView tvNetAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayPL;
      TextView tvTodayPL = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPL == null) {
        break missingId;
      }

      id = R.id.tvTodayPLTitle;
      TextView tvTodayPLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPLTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ItemTodayDealCalcBinding((ConstraintLayout) rootView, tvGrossAmount,
          tvGrossAmountTitle, tvNetAmount, tvNetAmountTitle, tvTodayPL, tvTodayPLTitle);
    }
    // getResourceName turns the id left in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
