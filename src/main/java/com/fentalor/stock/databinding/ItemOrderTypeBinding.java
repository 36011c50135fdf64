/*
 * Binds a LinearLayout root to the single TextView found under it by id. inflate builds the view
 * tree and hands it to bind, which looks up the child and throws if it is absent. Every field of a
 * returned binding is therefore set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, exposed under its own name.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView typeText;

  private ItemOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.typeText = typeText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before any child is searched.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // Leaving this block by break means the required view was missing. id then holds the id that
    // the exception below reports.
    missingId: {
      TextView typeText = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (typeText == null) {
        id = R.id.tv_type;
        break missingId;
      }

      return new ItemOrderTypeBinding((LinearLayout) rootView, layout, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
