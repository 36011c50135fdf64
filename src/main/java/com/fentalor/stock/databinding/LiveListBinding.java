/*
 * Wraps a layout whose root view is itself a CustomBanner, so there is no child to find. bind
 * checks for null, casts the root and returns a binding in which getRoot and banner refer to the
 * same object. inflate builds the layout, optionally attaches it, and delegates to bind.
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

public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final CustomBanner rootView;

  /**
   * The same object as rootView. It is exposed under its own name so callers can use the banner
   * without going through getRoot.
   */
  @NonNull
  public final CustomBanner banner;

  private LiveListBinding(@NonNull CustomBanner rootView, @NonNull CustomBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public CustomBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only. The view is attached below when requested.
    View root = inflater.inflate(R.layout.live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root gets a NullPointerException whose message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a CustomBanner. The same
    // reference is passed as both constructor arguments below.
    CustomBanner view = (CustomBanner) rootView;

    return new LiveListBinding((CustomBanner) rootView, view);
  }
}
