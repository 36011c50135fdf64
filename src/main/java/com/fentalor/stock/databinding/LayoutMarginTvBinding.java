/*
 * Binds a layout that consists of a single TextView. There are no children to look up, so bind
 * only checks for null and casts the view. The inflate overloads create the TextView and pass it
 * to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutMarginTvBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private LayoutMarginTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the TextView itself, which bind then casts.
    // Otherwise the parent would be returned and the cast would fail.
    View root = inflater.inflate(R.layout.layout_margin_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginTvBinding bind(@NonNull View rootView) {
    // The non-null annotation is not checked at runtime, so a null view is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with a ClassCastException.
    return new LayoutMarginTvBinding((TextView) rootView);
  }
}
