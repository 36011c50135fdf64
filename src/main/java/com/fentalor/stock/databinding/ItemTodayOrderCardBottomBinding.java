/*
 * Wraps the item_today_order_card_bottom layout, whose only bound view is its FrameLayout root;
 * bind looks up no children and only checks for null and casts.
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

public final class ItemTodayOrderCardBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTodayOrderCardBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayOrderCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayOrderCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_order_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No child ids are checked, so binding succeeds for any non-null FrameLayout.
    return bind(root);
  }

  @NonNull
  public static ItemTodayOrderCardBottomBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemTodayOrderCardBottomBinding((FrameLayout) rootView);
  }
}
