/*
 * Binds a layout whose root is a single TextView with no children, so the binding holds only that
 * root. inflate builds it from the layout resource, and bind wraps it after a null check.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class TraderEditTipLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TraderEditTipLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraderEditTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraderEditTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the layouts with children, but bind here does no id lookups.
    View root = inflater.inflate(R.layout.trader_edit_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraderEditTipLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a TextView throws ClassCastException from
    // this cast.
    return new TraderEditTipLayoutBinding((TextView) rootView);
  }
}
