/*
 * Binds the banner layout, which is inflated straight into a caller-supplied parent, and exposes
 * its DefaultDotsIndicator and ViewPager2. Unlike the other bindings, the root kept here is the
 * parent itself. getRoot therefore returns that parent, and the banner's children are looked up
 * beneath it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalor.stock.R;
import com.fentalor.stock.banner.indicator.DefaultDotsIndicator;

public final class CommonBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DefaultDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private CommonBannerBinding(@NonNull View rootView, @NonNull DefaultDotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.viewPager2 = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check turns a null parent into an immediate NullPointerException with the message
    // "parent", before inflation and bind both try to use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent rather than the result of the inflate call.
    inflater.inflate(R.layout.common_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBannerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      DefaultDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommonBannerBinding(rootView, dotsIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
