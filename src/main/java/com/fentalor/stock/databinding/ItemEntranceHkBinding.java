/*
 * Binds the item_entrance_hk layout: a ConstraintLayout root holding an image view and a text
 * view. inflate creates the view tree and passes it to bind. bind finds both children before it
 * builds the instance, and layout and getRoot return the same root.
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

public final class ItemEntranceHkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivEntrance;

  @NonNull
  public final TextView tvEntrance;

  private ItemEntranceHkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivEntrance,
      @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivEntrance = ivEntrance;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntranceHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntranceHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.item_entrance_hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntranceHkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById does not match
      // rootView itself. The cast runs before either lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_entrance;
      ImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemEntranceHkBinding((ConstraintLayout) rootView, layout, ivEntrance, tvEntrance);
    }
    // If iv_entrance is missing, tv_entrance is never checked, and the message names iv_entrance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
