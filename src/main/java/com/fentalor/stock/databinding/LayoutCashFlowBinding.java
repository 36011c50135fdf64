/*
 * Wraps the layout_cash_flow layout, whose root is a FrameLayout and whose children are not
 * exposed. The inflate overloads create the tree and call bind. bind has no ids to look up, so it
 * only rejects a null view and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutCashFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only state held, since no children of this layout are bound.
   */
  private LayoutCashFlowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached afterwards only on request, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_cash_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashFlowBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check and the cast below are the only validation bind
    // performs. A root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCashFlowBinding((FrameLayout) rootView);
  }
}
