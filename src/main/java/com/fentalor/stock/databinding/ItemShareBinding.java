/*
 * Gives typed access to the item_share layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout and a TextView, exposed as icon, linerTie and name. inflate turns the layout into
 * views, and bind resolves the three children by id, returning the binding only when each lookup
 * succeeds.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout inside the root, distinct from rootView; getRoot() returns the outer one.
   */
  @NonNull
  public final LinearLayout linerTie;

  @NonNull
  public final TextView name;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linerTie, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.linerTie = linerTie;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, then liner_tie, then name. The first null result ends the block, and its
      // id is the one reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.liner_tie;
      // The result is assigned to a LinearLayout variable, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view exception.
      LinearLayout linerTie = ViewBindings.findChildViewById(rootView, id);
      if (linerTie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemShareBinding((LinearLayout) rootView, icon, linerTie, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
