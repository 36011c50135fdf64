/*
 * Wraps one row of the ah_list_item layout: a ConstraintLayout root holding eight text views and
 * one LinearLayout. inflate creates the row and calls bind. bind looks up the nine children in
 * declaration order and throws on the first one that is absent. Only a complete set reaches the
 * private constructor, so a returned binding never holds a null child field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class AhListItemBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAPrice;

  @NonNull
  public final TextView tvARoc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHPrice;

  @NonNull
  public final TextView tvHRoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelativeRoc;

  @NonNull
  public final LinearLayout vCode;

  /**
   * Only bind calls this, after confirming each of the nine children is present.
   */
  private AhListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAPrice,
      @NonNull TextView tvARoc, @NonNull TextView tvCode, @NonNull TextView tvDelay,
      @NonNull TextView tvHPrice, @NonNull TextView tvHRoc, @NonNull TextView tvName,
      @NonNull TextView tvRelativeRoc, @NonNull LinearLayout vCode) {
    this.rootView = rootView;
    this.tvAPrice = tvAPrice;
    this.tvARoc = tvARoc;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvHPrice = tvHPrice;
    this.tvHRoc = tvHRoc;
    this.tvName = tvName;
    this.tvRelativeRoc = tvRelativeRoc;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AhListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AhListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root. Because parent is then added
    // to by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ah_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AhListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the failed view. With
    // tv_h_price and tv_name both missing, the fifth lookup fails first and the message names
    // tv_h_price.
    missingId: {
      id = R.id.tv_a_price;
      TextView tvAPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAPrice == null) {
        break missingId;
      }

      id = R.id.tv_a_roc;
      TextView tvARoc = ViewBindings.findChildViewById(rootView, id);
      if (tvARoc == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_h_price;
      TextView tvHPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHPrice == null) {
        break missingId;
      }

      id = R.id.tv_h_roc;
      TextView tvHRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvHRoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relative_roc;
      TextView tvRelativeRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeRoc == null) {
        break missingId;
      }

      id = R.id.v_code;
      LinearLayout vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new AhListItemBinding((ConstraintLayout) rootView, tvAPrice, tvARoc, tvCode, tvDelay,
          tvHPrice, tvHRoc, tvName, tvRelativeRoc, vCode);
    }
    // The resource name, in package:type/entry form, is what appears after the fixed prefix in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
