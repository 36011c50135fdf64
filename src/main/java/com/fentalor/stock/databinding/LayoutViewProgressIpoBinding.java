/*
 * Binds layout_view_progress_ipo, a layout whose single root is an IpoProgressView. inflate
 * inflates it unattached, adds it to the parent on request, and calls bind. bind casts the root,
 * which serves as both rootView and ipoProgress.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView;

public final class LayoutViewProgressIpoBinding implements ViewBinding {
  @NonNull
  private final IpoProgressView rootView;

  @NonNull
  public final IpoProgressView ipoProgress;

  private LayoutViewProgressIpoBinding(@NonNull IpoProgressView rootView,
      @NonNull IpoProgressView ipoProgress) {
    this.rootView = rootView;
    this.ipoProgress = ipoProgress;
  }

  @Override
  @NonNull
  public IpoProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewProgressIpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewProgressIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params without adding it; the
    // add below happens only when requested.
    View root = inflater.inflate(R.layout.layout_view_progress_ipo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewProgressIpoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ipoProgress is the root itself; a root of another type throws ClassCastException here.
    IpoProgressView ipoProgress = (IpoProgressView) rootView;

    return new LayoutViewProgressIpoBinding((IpoProgressView) rootView, ipoProgress);
  }
}
