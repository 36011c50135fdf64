/*
 * Binds a ConstraintLayout item holding a background image, a picked-state image and a title text,
 * and keeps direct references to them. Either inflate overload builds the view and passes it to
 * bind, or a caller binds an existing view. bind looks up the three children in a fixed order and
 * returns a binding only when all are found. Otherwise it throws naming the first missing id.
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

public final class ItemInterestLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView iconPicked;

  @NonNull
  public final TextView titleText;

  private ItemInterestLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconBackground,
      @NonNull ImageView iconPicked, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconBackground = iconBackground;
    this.iconPicked = iconPicked;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the returned view as the layout root.
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_interest_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestLabelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched. Control then skips the constructor and reaches the error path below.
    missingId: {
      // containerLayout and rootView end up as the same ConstraintLayout object, stored in two
      // fields.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView iconPicked = ViewBindings.findChildViewById(rootView, id);
      if (iconPicked == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemInterestLabelBinding((ConstraintLayout) rootView, containerLayout,
          iconBackground, iconPicked, titleText);
    }
    // For example, if iv_bg and iv_picked are found but tv_title is not, id holds R.id.tv_title
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
