/*
 * Binds a network-error layout whose root is a ConstraintLayout holding an image from iv_img and
 * reload text from tv_reload. inflate builds the view detached, adds it to the parent only on
 * request, and then calls bind on the new root. bind finds both children, casts the root, and
 * otherwise throws naming the first absent id. The no-parent inflate overload produces a detached
 * view for callers that place it themselves.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView reloadText;

  private ViewNetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView reloadText) {
    this.rootView = rootView;
    this.image = image;
    this.reloadText = reloadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and attaching happens below so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call, so a parent is required
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView reloadText = ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only once both children were found.
      return new ViewNetErrorBinding((ConstraintLayout) rootView, image, reloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
