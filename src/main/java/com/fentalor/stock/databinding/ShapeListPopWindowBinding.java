/*
 * Binds the shape_list_pop_window layout, whose root is the project's NewShadowContainer holding
 * one SkinRecyclerView, to typed fields. The inflate overloads build the tree and call bind. bind
 * finds the list by id and returns the binding, or throws a NullPointerException naming
 * shape_list.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class ShapeListPopWindowBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  /**
   * Typed as SkinRecyclerView, so a view of another class at shape_list fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final SkinRecyclerView shapeList;

  private ShapeListPopWindowBinding(@NonNull NewShadowContainer rootView,
      @NonNull SkinRecyclerView shapeList) {
    this.rootView = rootView;
    this.shapeList = shapeList;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeListPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeListPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.shape_list_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeListPopWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shape_list;
      SkinRecyclerView shapeList = ViewBindings.findChildViewById(rootView, id);
      if (shapeList == null) {
        break missingId;
      }

      // The root must be a NewShadowContainer, or this cast throws even when the list is found.
      return new ShapeListPopWindowBinding((NewShadowContainer) rootView, shapeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
