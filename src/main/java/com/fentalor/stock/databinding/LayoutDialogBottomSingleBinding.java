/*
 * Binds layout_dialog_bottom_single, whose root is one TextView. bind null-checks and casts it,
 * and exposes the same object both through getRoot and as mainTextView.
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

public final class LayoutDialogBottomSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to rootView itself, not to a separate child view.
   */
  @NonNull
  public final TextView mainTextView;

  private LayoutDialogBottomSingleBinding(@NonNull TextView rootView,
      @NonNull TextView mainTextView) {
    this.rootView = rootView;
    this.mainTextView = mainTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the TextView root; it is only added to parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomSingleBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so without this check a null argument would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new LayoutDialogBottomSingleBinding((TextView) rootView, textView);
  }
}
