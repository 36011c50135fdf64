/*
 * Binds the condition_order_type_layout layout, whose root is a LinearLayout, to fields for a
 * radio group and two radio buttons, following the same inflate-then-bind path as the other
 * bindings. bind checks the three children before constructing and reports the first missing ID
 * through a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ConditionOrderTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind fills it with the root itself, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final RadioButton orderTypeERb;

  @NonNull
  public final RadioGroup orderTypeRg;

  @NonNull
  public final RadioButton orderTypeWRb;

  private ConditionOrderTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderTypeLayout, @NonNull RadioButton orderTypeERb,
      @NonNull RadioGroup orderTypeRg, @NonNull RadioButton orderTypeWRb) {
    this.rootView = rootView;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeERb = orderTypeERb;
    this.orderTypeRg = orderTypeRg;
    this.orderTypeWRb = orderTypeWRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionOrderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionOrderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.condition_order_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionOrderTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout orderTypeLayout = (LinearLayout) rootView;

      id = R.id.order_type_e_rb;
      RadioButton orderTypeERb = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeERb == null) {
        break missingId;
      }

      id = R.id.order_type_rg;
      RadioGroup orderTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRg == null) {
        break missingId;
      }

      id = R.id.order_type_w_rb;
      RadioButton orderTypeWRb = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeWRb == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is passed twice, once as rootView
      // and once as orderTypeLayout.
      return new ConditionOrderTypeLayoutBinding((LinearLayout) rootView, orderTypeLayout,
          orderTypeERb, orderTypeRg, orderTypeWRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
