/*
 * Binds the end_order_pop_item layout, a ConstraintLayout root that holds one CommonCheckboxItem.
 * The inflate overloads create the root unattached, add it to the parent when asked, and call
 * bind. bind finds the item by id and throws naming type_item if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonCheckboxItem;

public final class EndOrderPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonCheckboxItem typeItem;

  private EndOrderPopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonCheckboxItem typeItem) {
    this.rootView = rootView;
    this.typeItem = typeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOrderPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndOrderPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.end_order_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOrderPopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_item;
      CommonCheckboxItem typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      // The found child is passed through unchanged; the cast requires the layout root to be a
      // ConstraintLayout.
      return new EndOrderPopItemBinding((ConstraintLayout) rootView, typeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
