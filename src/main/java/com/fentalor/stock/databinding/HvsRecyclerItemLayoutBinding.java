/*
 * Holds typed references to an item layout whose root is an HVScrollLayout containing an
 * HVScrolllView and a TextView. inflate creates the item detached, optionally adds it to a parent,
 * and passes it to bind, which finds both children by id and throws an exception naming the first
 * missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class HvsRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final HVScrolllView moveLayout;

  @NonNull
  public final TextView title1;

  private HvsRecyclerItemLayoutBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView moveLayout, @NonNull TextView title1) {
    this.rootView = rootView;
    this.moveLayout = moveLayout;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HvsRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HvsRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the HVScrollLayout root rather than the parent; when
    // attachToParent is true, the separate addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.hvs_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HvsRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.move_layout;
      HVScrolllView moveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Both children were found; the root itself must be an HVScrollLayout, or this cast throws
      // ClassCastException.
      return new HvsRecyclerItemLayoutBinding((HVScrollLayout) rootView, moveLayout, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
