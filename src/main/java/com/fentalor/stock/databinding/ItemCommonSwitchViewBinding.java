/*
 * Wraps the item_common_switch_view layout, whose root is a CommonNextItemSwitchView; no child
 * views are looked up. inflate builds the layout, and bind checks the root for null, casts it and
 * stores it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;

public final class ItemCommonSwitchViewBinding implements ViewBinding {
  @NonNull
  private final CommonNextItemSwitchView root;

  private ItemCommonSwitchViewBinding(@NonNull CommonNextItemSwitchView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CommonNextItemSwitchView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommonSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_common_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSwitchViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null rootView. Its exception
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a CommonNextItemSwitchView, or this cast throws
    // ClassCastException.
    return new ItemCommonSwitchViewBinding((CommonNextItemSwitchView) rootView);
  }
}
