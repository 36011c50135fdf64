/*
 * Binds the item_tech_set layout, a ConstraintLayout root holding two TextViews with the ids
 * tv_action and tv_tech. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child and either returns an instance holding all three views or throws. The
 * fields are final and set once, so an instance stays tied to the one view tree it was bound to.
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

public final class ItemTechSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTech;

  private ItemTechSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvTech) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvTech = tvTech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params while the caller's flag still decides attachment; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tech_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechSetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_tech;
      TextView tvTech = ViewBindings.findChildViewById(rootView, id);
      if (tvTech == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after both
      // children were found.
      return new ItemTechSetBinding((ConstraintLayout) rootView, tvAction, tvTech);
    }
    // Here id holds the first id that was not found, so with both children missing the message
    // names only tv_action, ending in id/tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
