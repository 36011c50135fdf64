/*
 * Binds the item_optional_stock_group layout, whose root is a FrameLayout holding a TextView found
 * under tv_name. inflate creates the layout and passes it to bind, which checks for that TextView
 * and then either builds the instance or throws, naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptionalStockGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself for this field, so rootFrame
   * and getRoot return one instance.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvName;

  private ItemOptionalStockGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_optional_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalStockGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup and comes first. If the root is not a FrameLayout, it throws
      // ClassCastException before tv_name is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOptionalStockGroupBinding((FrameLayout) rootView, rootFrame, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
