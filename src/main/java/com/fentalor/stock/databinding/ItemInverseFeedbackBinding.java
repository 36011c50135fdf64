/*
 * Wraps a layout whose root is itself a CheckBox and exposes that same CheckBox twice: as the root
 * and as the public checkBox field. Inflating goes through bind, which checks for null and casts.
 * No child lookup is done.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemInverseFeedbackBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  private ItemInverseFeedbackBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Addition to the parent happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inverse_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInverseFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // checkBox is the root itself, so checking or styling it changes the root view. getRoot and
    // checkBox return the same object.
    CheckBox checkBox = (CheckBox) rootView;

    return new ItemInverseFeedbackBinding((CheckBox) rootView, checkBox);
  }
}
