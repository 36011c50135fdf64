/*
 * Binds a row showing a stock's name, code and a first-day value. The inflate overloads build
 * R.layout.item_ipocenter_firstdayroc and hand it to bind. bind finds the three child views in a
 * fixed order and throws on the first one absent. In this row the code view, not the name view,
 * has the AutoSizeTextView type.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemIpocenterFirstdayrocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstDayRocTv;

  /**
   * Must be an AutoSizeTextView in the layout; a plain TextView under stock_code_tv makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  /**
   * Holds references only; bind has already rejected null views.
   */
  private ItemIpocenterFirstdayrocBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstDayRocTv, @NonNull AutoSizeTextView stockCodeTv,
      @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.firstDayRocTv = firstDayRocTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpocenterFirstdayrocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpocenterFirstdayrocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, because the attach flag passed here is false; attaching,
    // when asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ipocenter_firstdayroc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpocenterFirstdayrocBinding bind(@NonNull View rootView) {
    int id;
    // The order is first_day_roc_tv, stock_code_tv, stock_name_tv. If only stock_name_tv is
    // absent, both earlier views are found and id ends on stock_name_tv.
    missingId: {
      id = R.id.first_day_roc_tv;
      TextView firstDayRocTv = ViewBindings.findChildViewById(rootView, id);
      if (firstDayRocTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      AutoSizeTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemIpocenterFirstdayrocBinding((ConstraintLayout) rootView, firstDayRocTv,
          stockCodeTv, stockNameTv);
    }
    // Reports the missing view by its resource name, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
