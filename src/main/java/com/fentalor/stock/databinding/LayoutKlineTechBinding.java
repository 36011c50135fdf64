/*
 * Binds the layout_kline_tech view tree to typed references for its arrow image and its text view.
 * Either inflate overload builds the tree and passes it to bind. bind looks up each child by id
 * and fails on the first one that is absent, and it requires the root to be a LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutKlineTechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView techTv;

  private LayoutKlineTechBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView techTv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.techTv = techTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlineTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching the view.
    // Attaching happens below only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_kline_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKlineTechBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tech_tv;
      TextView techTv = ViewBindings.findChildViewById(rootView, id);
      if (techTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That check only
      // happens after both lookups have succeeded.
      return new LayoutKlineTechBinding((LinearLayout) rootView, ivArrow, techTv);
    }
    // id still holds the last id tried, which is the missing one. For example, if tech_tv is
    // absent while iv_arrow is found, the message names tech_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
