/*
 * Binds the service_layout layout, a FrameLayout wrapping one LinearLayout, to typed fields. The
 * inflate overloads create the tree and pass its root to bind. bind looks up the inner layout and
 * returns the binding, or throws a NullPointerException naming service_layout if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner container with id service_layout, distinct from the FrameLayout root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout serviceLayout;

  private ServiceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout serviceLayout) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so this is the sole way for bind to reach the throw below.
      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      return new ServiceLayoutBinding((FrameLayout) rootView, serviceLayout);
    }
    // Resolves the id to its resource name so the message reads as a readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
