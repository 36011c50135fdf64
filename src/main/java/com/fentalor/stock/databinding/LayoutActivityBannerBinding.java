/*
 * Binds the layout_activity_banner layout, whose views are inflated directly into a required
 * parent that then stands as the binding's root. bind finds the banner CustomBanner and the
 * iv_delete ImageView under that root, in that order, and throws on the first one it cannot find.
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
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutActivityBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final ImageView ivDelete;

  private LayoutActivityBannerBinding(@NonNull View rootView, @NonNull CustomBanner banner,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_activity_banner, parent);
    // parent, not the inflated layout, is bound, since the layout's views now live directly under
    // it.
    return bind(parent);
  }

  @NonNull
  public static LayoutActivityBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // There is no cast on rootView, so the root may be any View that holds both children.
      return new LayoutActivityBannerBinding(rootView, banner, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
