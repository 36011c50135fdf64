/*
 * Turns the item_etf_composition_change layout into an object holding its ConstraintLayout root
 * and three text views, looked up once. Both inflate overloads end in bind, which checks that each
 * required view is present before building the instance. Bind also works alone on a root inflated
 * elsewhere from the same layout, provided that root is a ConstraintLayout.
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

public final class ItemEtfCompositionChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; not exposed as a field so callers go through the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeCode;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvChangeHoldAmount;

  private ItemEtfCompositionChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeCode, @NonNull TextView tvChangeDate,
      @NonNull TextView tvChangeHoldAmount) {
    this.rootView = rootView;
    this.tvChangeCode = tvChangeCode;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeHoldAmount = tvChangeHoldAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent, when present, is used only to build layout params, not to
    // attach.
    View root = inflater.inflate(R.layout.item_etf_composition_change, parent, false);
    // addView runs on the parent directly, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so the code after the block always knows which view was missing,
    // e.g. R.id.tv_change_date when only the date view is absent.
    missingId: {
      id = R.id.tv_change_code;
      TextView tvChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCode == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_change_hold_amount;
      TextView tvChangeHoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHoldAmount == null) {
        break missingId;
      }

      // Reached only once all three views are found, so the constructor never gets a null.
      return new ItemEtfCompositionChangeBinding((ConstraintLayout) rootView, tvChangeCode,
          tvChangeDate, tvChangeHoldAmount);
    }
    // Turns the int id into a package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
