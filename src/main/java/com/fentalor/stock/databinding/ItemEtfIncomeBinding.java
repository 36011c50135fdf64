/*
 * Binds the item_etf_income layout, keeping its ConstraintLayout root, a plain divider view and
 * three text views in final fields. Inflate either detaches the root or adds it to a given parent,
 * then always delegates to bind. Bind resolves each child by id and builds the instance only when
 * every one is present, otherwise it throws naming the first id not found.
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

public final class ItemEtfIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the divider element may be any view class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvIncomeRange;

  @NonNull
  public final TextView tvStockRoc;

  @NonNull
  public final TextView tvTargetRoc;

  private ItemEtfIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvIncomeRange, @NonNull TextView tvStockRoc,
      @NonNull TextView tvTargetRoc) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIncomeRange = tvIncomeRange;
    this.tvStockRoc = tvStockRoc;
    this.tvTargetRoc = tvTargetRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; false leaves attaching to the step below.
    View root = inflater.inflate(R.layout.item_etf_income, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfIncomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The divider is checked first, so a layout lacking both the divider and tv_stock_roc reports
    // only R.id.divider.
    missingId: {
      id = R.id.divider;
      // A View-typed lookup accepts whatever class the divider is declared as, so only its absence
      // can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_income_range;
      TextView tvIncomeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRange == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView tvStockRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRoc == null) {
        break missingId;
      }

      id = R.id.tv_target_roc;
      TextView tvTargetRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRoc == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the root cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemEtfIncomeBinding((ConstraintLayout) rootView, divider, tvIncomeRange,
          tvStockRoc, tvTargetRoc);
    }
    // The raw int id is turned into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
