/*
 * Binds the item_express_flash layout, holding its ConstraintLayout root and one required text
 * view. Both inflate overloads end in bind, which returns the instance only when that view is
 * found and throws naming its id otherwise.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemExpressFlashBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoExpressTitle;

  private ItemExpressFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoExpressTitle) {
    this.rootView = rootView;
    this.infoExpressTitle = infoExpressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false defers attaching to the next step.
    View root = inflater.inflate(R.layout.item_express_flash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressFlashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, the only id that can ever be reported is R.id.info_express_title.
    missingId: {
      id = R.id.info_express_title;
      TextView infoExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoExpressTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemExpressFlashBinding((ConstraintLayout) rootView, infoExpressTitle);
    }
    // Converts the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
