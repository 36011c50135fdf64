/*
 * Binds the layout_deep_set resource, whose root is a single TextView. bind exposes that one
 * TextView twice, once through getRoot and once as deepSetText, so both refer to the same object.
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

public final class LayoutDeepSetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same instance as rootView, so changing its text changes the root.
   */
  @NonNull
  public final TextView deepSetText;

  private LayoutDeepSetBinding(@NonNull TextView rootView, @NonNull TextView deepSetText) {
    this.rootView = rootView;
    this.deepSetText = deepSetText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeepSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeepSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand means bind always receives the new
    // TextView rather than parent.
    View root = inflater.inflate(R.layout.layout_deep_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeepSetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up by id because the text view is the root itself. A
    // root of any other type throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new LayoutDeepSetBinding((TextView) rootView, textView);
  }
}
