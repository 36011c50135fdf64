/*
 * Binds the single DeleteEditText of a grid password layout that is inflated directly into a
 * caller's container, which then serves as the binding's root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DeleteEditText;

public final class GridPasswordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DeleteEditText inputView;

  private GridPasswordViewBinding(@NonNull View rootView, @NonNull DeleteEditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches parent, so the returned view is
    // not needed.
    inflater.inflate(R.layout.grid_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GridPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still set, so the error can name
    // the inputView resource.
    missingId: {
      id = R.id.inputView;
      DeleteEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new GridPasswordViewBinding(rootView, inputView);
    }
    // Resolves the id to its full resource name, ending in id/inputView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
