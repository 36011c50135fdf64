/*
 * Holds typed references to the views of the stop_type_layout resource so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind; bind can also be called on a tree that was inflated elsewhere. bind resolves each required
 * child by id, stops at the first one it cannot find, and throws with that id's resource name. A
 * successful binding stores the root and the found views in final fields, so it always points at
 * the tree it was built from.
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

public final class StopTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton moneyRadio;

  @NonNull
  public final RadioButton percentRadio;

  @NonNull
  public final LinearLayout stopTypeLayout;

  @NonNull
  public final RadioGroup stopTypeGroup;

  private StopTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton moneyRadio,
      @NonNull RadioButton percentRadio, @NonNull LinearLayout stopTypeLayout,
      @NonNull RadioGroup stopTypeGroup) {
    this.rootView = rootView;
    this.moneyRadio = moneyRadio;
    this.percentRadio = percentRadio;
    // This is the root view itself, cast in bind, so stopTypeLayout and getRoot() return the same
    // object.
    this.stopTypeLayout = stopTypeLayout;
    this.stopTypeGroup = stopTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent still lets parent supply layout params, and the inflater returns
    // the new root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.stop_type_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first absent view in
    // the order money_rb, percent_rb, stop_type_rg.
    missingId: {
      id = R.id.money_rb;
      RadioButton moneyRadio = ViewBindings.findChildViewById(rootView, id);
      if (moneyRadio == null) {
        break missingId;
      }

      id = R.id.percent_rb;
      RadioButton percentRadio = ViewBindings.findChildViewById(rootView, id);
      if (percentRadio == null) {
        break missingId;
      }

      // No lookup is made here: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout stopTypeLayout = (LinearLayout) rootView;

      id = R.id.stop_type_rg;
      RadioGroup stopTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeGroup == null) {
        break missingId;
      }

      return new StopTypeLayoutBinding((LinearLayout) rootView, moneyRadio, percentRadio,
          stopTypeLayout, stopTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
