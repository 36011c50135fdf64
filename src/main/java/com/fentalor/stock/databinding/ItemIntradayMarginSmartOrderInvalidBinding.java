/*
 * Wraps a layout whose root is a ConstraintLayout with no bound children, so the binding carries
 * only the root. The two inflate overloads and bind form one path, with bind doing a null check
 * and a cast. Callers use getRoot to place or show the view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemIntradayMarginSmartOrderInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemIntradayMarginSmartOrderInvalidBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntradayMarginSmartOrderInvalidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntradayMarginSmartOrderInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root instead of the parent; attaching is done
    // separately when asked for.
    View root = inflater.inflate(R.layout.item_intraday_margin_smart_order_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntradayMarginSmartOrderInvalidBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemIntradayMarginSmartOrderInvalidBinding((ConstraintLayout) rootView);
  }
}
