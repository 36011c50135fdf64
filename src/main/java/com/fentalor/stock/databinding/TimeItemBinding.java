/*
 * Binds the time_item layout: a LinearLayout root with two TextViews, hint_tv and text_tv. inflate
 * builds the tree and calls bind. bind either returns a binding with both fields set or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView textView;

  private TimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hintView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned view is the item root; parent contributes
    // layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeItemBinding bind(@NonNull View rootView) {
    int id;
    // hint_tv is looked up before text_tv. If neither exists, the exception names hint_tv.
    missingId: {
      id = R.id.hint_tv;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is not searched for; it must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new TimeItemBinding((LinearLayout) rootView, hintView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
