/*
 * Wraps the layout_hsgt_iv layout, whose whole content is a single ImageView. The binding
 * therefore holds only that root and has no child lookups. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutHsgtIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutHsgtIvBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHsgtIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHsgtIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the ImageView itself rather than parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hsgt_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHsgtIvBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null test, which throws with the message
    // "rootView", and the cast below, which fails for any view that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHsgtIvBinding((ImageView) rootView);
  }
}
