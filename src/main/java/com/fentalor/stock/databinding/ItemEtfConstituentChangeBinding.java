/*
 * Wraps the item_etf_constituent_change layout, holding its ConstraintLayout root and four text
 * views as final fields. Both inflate paths feed the root to bind, which looks the views up in a
 * fixed order and builds the instance only when all are present. The ids tv_change_code,
 * tv_change_date and tv_change_hold_amount are also the ids the composition-change item uses. That
 * causes no clash, because lookups search only under the root handed to bind. The extra
 * tv_change_result view is the one this layout adds.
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

public final class ItemEtfConstituentChangeBinding implements ViewBinding {
  /**
   * Handed back by getRoot as a ConstraintLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeCode;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvChangeHoldAmount;

  @NonNull
  public final TextView tvChangeResult;

  private ItemEtfConstituentChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeCode, @NonNull TextView tvChangeDate,
      @NonNull TextView tvChangeHoldAmount, @NonNull TextView tvChangeResult) {
    this.rootView = rootView;
    this.tvChangeCode = tvChangeCode;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeHoldAmount = tvChangeHoldAmount;
    this.tvChangeResult = tvChangeResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching, if requested, is done below
    // so bind still gets the root itself.
    View root = inflater.inflate(R.layout.item_etf_constituent_change, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Views are checked in a fixed order, and only the first one missing is reported; if
    // tv_change_date and tv_change_result are both absent, the message names tv_change_date.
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

      // The fourth check, covering the view the composition-change layout lacks.
      id = R.id.tv_change_result;
      TextView tvChangeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeResult == null) {
        break missingId;
      }

      // Built only once all four lookups succeed, so every public field is non-null.
      return new ItemEtfConstituentChangeBinding((ConstraintLayout) rootView, tvChangeCode,
          tvChangeDate, tvChangeHoldAmount, tvChangeResult);
    }
    // getResourceName maps the id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
