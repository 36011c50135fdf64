/*
 * Gives typed access to the single ImageView in the banner_worm_dot_layout layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, which looks up worm_dot and
 * either returns the binding or throws, naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BannerWormDotLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wormDot;

  private BannerWormDotLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wormDot) {
    this.rootView = rootView;
    this.wormDot = wormDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWormDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWormDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result the layout root; the optional parent only shapes its layout
    // params before the explicit addView.
    View root = inflater.inflate(R.layout.banner_worm_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWormDotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Only R.id.worm_dot is looked up, so it is the only id that can appear in the exception.
    missingId: {
      id = R.id.worm_dot;
      ImageView wormDot = ViewBindings.findChildViewById(rootView, id);
      if (wormDot == null) {
        break missingId;
      }

      // bind needs a RelativeLayout root; another view type makes this cast throw
      // ClassCastException.
      return new BannerWormDotLayoutBinding((RelativeLayout) rootView, wormDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
