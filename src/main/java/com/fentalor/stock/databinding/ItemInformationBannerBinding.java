/*
 * Binds the item_information_banner layout, whose root is itself a CustomBanner with no children
 * to look up. inflate builds and optionally attaches the view, and bind only checks for null and
 * casts the root, so banner and getRoot() are the same object.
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

public final class ItemInformationBannerBinding implements ViewBinding {
  @NonNull
  private final CustomBanner rootView;

  @NonNull
  public final CustomBanner banner;

  private ItemInformationBannerBinding(@NonNull CustomBanner rootView,
      @NonNull CustomBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CustomBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_information_banner, parent, false);
    // As in the other bindings, the inflater gets false and the view is added here, so it is
    // attached once at most.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBannerBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this null check is the only NullPointerException bind can
    // raise, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    CustomBanner banner = (CustomBanner) rootView;

    return new ItemInformationBannerBinding((CustomBanner) rootView, banner);
  }
}
