/*
 * Wraps the today_order_nofinal_empty_item layout. inflate builds the tree from the layout
 * resource and then calls bind, which finds the logo image and the tips text under a
 * ConstraintLayout root and stores them. Both views are required, and a missing one throws rather
 * than producing a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TodayOrderNofinalEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tips;

  private TodayOrderNofinalEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull TextView tips) {
    this.rootView = rootView;
    this.logo = logo;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayOrderNofinalEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayOrderNofinalEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.today_order_nofinal_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayOrderNofinalEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_logo is checked first, so if both views are missing the message names iv_logo.
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another class gets
      // through them and throws ClassCastException here.
      return new TodayOrderNofinalEmptyItemBinding((ConstraintLayout) rootView, logo, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
