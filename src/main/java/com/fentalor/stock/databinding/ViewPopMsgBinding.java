/*
 * Holds typed references to the close icon and image view of the view_pop_msg layout. The layout
 * is inflated straight into a caller's parent, and bind then finds the two views beneath that
 * parent, so getRoot returns the parent rather than a new view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

import java.util.Objects;

public final class ViewPopMsgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imageView;

  private ViewPopMsgBinding(@NonNull View rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent because the layout's views are added to it at once. Binding against
   * the parent means the lookups search everything under it, so an earlier child with the same id
   * can be returned instead.
   */
  @NonNull
  public static ViewPopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_pop_msg, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPopMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewPopMsgBinding(rootView, closeIcon, imageView);
    }
    // Turns the id left by the failed lookup into its resource name for the message. If both views
    // are missing, the close id is the one named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
