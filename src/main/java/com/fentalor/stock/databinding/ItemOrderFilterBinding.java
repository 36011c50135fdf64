/*
 * Binds the item_order_filter layout, whose root is itself a SkinCompatTextView with no child
 * views to find. filterText and the root are one object, so bind does only a null check and a
 * cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ItemOrderFilterBinding implements ViewBinding {
  @NonNull
  private final SkinCompatTextView rootView;

  @NonNull
  public final SkinCompatTextView filterText;

  private ItemOrderFilterBinding(@NonNull SkinCompatTextView rootView,
      @NonNull SkinCompatTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public SkinCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterBinding bind(@NonNull View rootView) {
    // No child id is looked up, so this null check is the only check before the cast. The message
    // names the parameter, not a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    SkinCompatTextView filterText = (SkinCompatTextView) rootView;

    return new ItemOrderFilterBinding((SkinCompatTextView) rootView, filterText);
  }
}
