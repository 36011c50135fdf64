/*
 * Wraps the tag_view layout, whose root is a single TextView with no bound children. inflate
 * builds it and passes it to bind, which only checks for null and casts, so the binding's one
 * field is the inflated view itself.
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

public final class TagViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TagViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is the only null guard, and it reports
    // the literal message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the null check, but one that is not a TextView throws
    // ClassCastException at this cast.
    return new TagViewBinding((TextView) rootView);
  }
}
