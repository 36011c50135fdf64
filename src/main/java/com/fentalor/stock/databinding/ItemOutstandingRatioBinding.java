/*
 * Wraps a layout whose root is itself an OutStandingRatioView, exposing it both as the root and as
 * ratioView, so no child lookup is needed. inflate builds the view and optionally attaches it,
 * then bind checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.OutStandingRatioView;

public final class ItemOutstandingRatioBinding implements ViewBinding {
  @NonNull
  private final OutStandingRatioView rootView;

  @NonNull
  public final OutStandingRatioView ratioView;

  private ItemOutstandingRatioBinding(@NonNull OutStandingRatioView rootView,
      @NonNull OutStandingRatioView ratioView) {
    this.rootView = rootView;
    this.ratioView = ratioView;
  }

  @NonNull
  @Override
  public OutStandingRatioView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outstanding_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingRatioBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with a message naming the parameter. Casting null would not
    // fail and would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    OutStandingRatioView ratioView = (OutStandingRatioView) rootView;

    return new ItemOutstandingRatioBinding((OutStandingRatioView) rootView, ratioView);
  }
}
