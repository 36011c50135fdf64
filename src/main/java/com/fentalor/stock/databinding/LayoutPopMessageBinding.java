/*
 * Binds the message pop-up, whose LinearLayout root holds two ImageViews, a close icon and an
 * image. inflate builds the view tree and hands it to bind, which looks up both images by ID and
 * fails with the resource name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView image;

  /**
   * Private, so bind is the only path that creates an instance, and only after both images are
   * found.
   */
  private LayoutPopMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; addView below attaches when asked, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pop_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when the close icon is missing the message names
    // ic_close even if the image is also missing.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPopMessageBinding((LinearLayout) rootView, icClose, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
