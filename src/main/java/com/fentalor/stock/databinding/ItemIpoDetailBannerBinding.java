/*
 * Wraps a layout whose root is a CustomBanner and exposes it both through getRoot and through the
 * banner field. Both inflate overloads delegate to bind, which rejects null and casts the root. No
 * child lookup is involved.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ItemIpoDetailBannerBinding implements ViewBinding {
  @NonNull
  private final CustomBanner rootView;

  @NonNull
  public final CustomBanner banner;

  private ItemIpoDetailBannerBinding(@NonNull CustomBanner rootView, @NonNull CustomBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CustomBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false yields the banner itself with params from parent. Attaching
    // is then done by the explicit addView when requested.
    View root = inflater.inflate(R.layout.item_ipo_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoDetailBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView refer to one CustomBanner instance. A root of another type throws
    // ClassCastException.
    CustomBanner banner = (CustomBanner) rootView;

    return new ItemIpoDetailBannerBinding((CustomBanner) rootView, banner);
  }
}
