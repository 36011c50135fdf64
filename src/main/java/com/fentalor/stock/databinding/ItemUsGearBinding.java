/*
 * Binds item_us_gear, a LinearLayout root whose one required child is an AutoSizeAppCompatTextView
 * exposed as klineMiniNumber. inflate creates the tree and delegates to bind, which finds the
 * child by id or throws naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemUsGearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeAppCompatTextView klineMiniNumber;

  private ItemUsGearBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeAppCompatTextView klineMiniNumber) {
    this.rootView = rootView;
    this.klineMiniNumber = klineMiniNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_us_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsGearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kline_mini_number;
      // The generic result is assigned straight to the custom view type. If the id belongs to a
      // view of another class, this line fails with ClassCastException rather than taking the null
      // branch.
      AutoSizeAppCompatTextView klineMiniNumber = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniNumber == null) {
        break missingId;
      }

      return new ItemUsGearBinding((LinearLayout) rootView, klineMiniNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
