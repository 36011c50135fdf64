/*
 * Binds the item_warrant layout: a divider, two text views, and the root ConstraintLayout, which
 * is also exposed as container. bind looks up divider, tv_inline and tv_warrant in that order. It
 * stops at the first one missing and throws NullPointerException with its resource name; otherwise
 * it builds the holder. The inflate overloads create the layout, optionally attach it to a parent,
 * and then call bind.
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

public final class ItemWarrantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inline;

  @NonNull
  public final TextView warrant;

  private ItemWarrantBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView inline, @NonNull TextView warrant) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.inline = inline;
    this.warrant = warrant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarrantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root of the wrong type throws
      // ClassCastException even when tv_inline or tv_warrant is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_inline;
      TextView inline = ViewBindings.findChildViewById(rootView, id);
      if (inline == null) {
        break missingId;
      }

      id = R.id.tv_warrant;
      TextView warrant = ViewBindings.findChildViewById(rootView, id);
      if (warrant == null) {
        break missingId;
      }

      return new ItemWarrantBinding((ConstraintLayout) rootView, divider, container, inline,
          warrant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
