/*
 * Binds layout_custom_banner, whose root is a FrameLayout holding a CustomBanner and a delete
 * ImageView. inflate builds the tree and passes it to bind. bind finds the two children by ID,
 * banner first and then iv_delete, and wraps them with the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutCustomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDelete;

  private LayoutCustomBannerBinding(@NonNull FrameLayout rootView, @NonNull CustomBanner banner,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly. The
   * inflater itself always gets false.
   */
  @NonNull
  public static LayoutCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself cast, so frameLayout and rootView refer to the same
      // object and this step cannot break out.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new LayoutCustomBannerBinding((FrameLayout) rootView, banner, frameLayout, ivDelete);
    }
    // Reached only by a break, when id holds whichever of banner or iv_delete was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
