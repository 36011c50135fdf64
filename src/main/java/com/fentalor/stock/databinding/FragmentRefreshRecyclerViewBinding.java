/*
 * Gives typed access to the fragment_refresh_recycler_view layout, whose only bound view is its
 * root LinearLayout. Inflating passes the new tree to bind, which needs no id lookups, so a root
 * of the right type is the only thing it can fail on.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class FragmentRefreshRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private FragmentRefreshRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refresh_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    // This makes a null root fail with a NullPointerException carrying the message "rootView",
    // before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and the root are the same object, so a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new FragmentRefreshRecyclerViewBinding((LinearLayout) rootView, contentLayout);
  }
}
