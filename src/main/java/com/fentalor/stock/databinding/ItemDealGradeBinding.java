/*
 * Wraps an item_deal_grade layout whose root is itself a DealGradeView. The binding therefore
 * exposes no child fields, and getRoot returns that view typed as DealGradeView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.DealGradeView;

public final class ItemDealGradeBinding implements ViewBinding {
  @NonNull
  private final DealGradeView rootView;

  private ItemDealGradeBinding(@NonNull DealGradeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DealGradeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deal_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealGradeBinding bind(@NonNull View rootView) {
    // No ids are looked up here. A null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException instead of producing a binding.
    return new ItemDealGradeBinding((DealGradeView) rootView);
  }
}
