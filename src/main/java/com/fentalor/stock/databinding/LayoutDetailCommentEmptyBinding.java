/*
 * Binds the layout_detail_comment_empty resource: a LinearLayout root holding two text views.
 * containerLayout is the root itself, taken by a cast rather than a lookup, so getRoot and
 * containerLayout return the same object. bind finds text_grab_sofa and then tv_empty, and throws
 * with the resource name of the first one missing.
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

public final class LayoutDetailCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView textGrabSofa;

  @NonNull
  public final TextView tvEmpty;

  private LayoutDetailCommentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView textGrabSofa,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.textGrabSofa = textGrabSofa;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets the new LinearLayout even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailCommentEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view error can be raised.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.text_grab_sofa;
      TextView textGrabSofa = ViewBindings.findChildViewById(rootView, id);
      if (textGrabSofa == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast again for the constructor; both casts apply to the same object.
      return new LayoutDetailCommentEmptyBinding((LinearLayout) rootView, containerLayout,
          textGrabSofa, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
