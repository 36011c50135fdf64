/*
 * Wraps the search_item_space layout, whose root is a single Space, in a binding. Both inflate
 * overloads build the view and pass it to bind, which casts the root and keeps it for getRoot;
 * there are no child views to look up.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class SearchItemSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private SearchItemSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root its layout params while it stays detached. It
    // is added below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.search_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSpaceBinding bind(@NonNull View rootView) {
    // A root that is not a Space passes this check but fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchItemSpaceBinding((Space) rootView);
  }
}
