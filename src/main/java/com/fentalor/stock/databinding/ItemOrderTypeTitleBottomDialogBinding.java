/*
 * Binds a FrameLayout root holding one title TextView, found by id in bind. inflate creates the
 * tree, optionally adds it to the parent, then binds it. bind throws NullPointerException naming
 * the id when the title is missing.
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

public final class ItemOrderTypeTitleBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemOrderTypeTitleBottomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeTitleBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeTitleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays with the addView below, so the root
    // is added at most once. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_type_title_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeTitleBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means the title lookup failed and id was set to the
    // title's id.
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.item_tv_title);
      if (titleText == null) {
        id = R.id.item_tv_title;
        break missingId;
      }

      return new ItemOrderTypeTitleBottomDialogBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
