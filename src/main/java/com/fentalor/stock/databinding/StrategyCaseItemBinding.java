/*
 * Binds the three text views of the strategy_case_item layout to final fields under a
 * ConstraintLayout root. Inflation goes through bind. bind finds each child by id in a fixed order
 * and fails fast on the first absent one, so a caller gets either a fully populated binding or a
 * NullPointerException naming the resource. No state is shared between instances; each call to
 * inflate or bind produces a new binding for one view tree.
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

public final class StrategyCaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stockChgView;

  @NonNull
  public final TextView strategyDescView;

  @NonNull
  public final TextView strategyNameView;

  private StrategyCaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stockChgView, @NonNull TextView strategyDescView,
      @NonNull TextView strategyNameView) {
    this.rootView = rootView;
    this.stockChgView = stockChgView;
    this.strategyDescView = strategyDescView;
    this.strategyNameView = strategyNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the item itself and not parent;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.strategy_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyCaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_stock_chg, tv_strategy_desc, tv_strategy_name. When several are absent,
    // only the first of these in that order is reported.
    missingId: {
      id = R.id.tv_stock_chg;
      // findChildViewById is generic, so a view that has this id but is not a TextView fails with
      // ClassCastException at this assignment rather than returning null.
      TextView stockChgView = ViewBindings.findChildViewById(rootView, id);
      if (stockChgView == null) {
        break missingId;
      }

      id = R.id.tv_strategy_desc;
      TextView strategyDescView = ViewBindings.findChildViewById(rootView, id);
      if (strategyDescView == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView strategyNameView = ViewBindings.findChildViewById(rootView, id);
      if (strategyNameView == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a ConstraintLayout, or this cast throws.
      return new StrategyCaseItemBinding((ConstraintLayout) rootView, stockChgView,
          strategyDescView, strategyNameView);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
