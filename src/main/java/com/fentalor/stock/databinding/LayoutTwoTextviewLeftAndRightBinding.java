/*
 * Wraps the root RelativeLayout inflated from layout_two_textview_left_and_right and exposes its
 * two text views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the object only when both are found. Otherwise it throws a NullPointerException
 * naming the missing resource.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTwoTextviewLeftAndRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into both fields instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LayoutTwoTextviewLeftAndRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoTextviewLeftAndRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoTextviewLeftAndRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view. A non-null parent still supplies
    // layout params. Attaching, if asked for, is done by addView below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_two_textview_left_and_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoTextviewLeftAndRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No lookup is done here: the root is itself the layout, and a root that is not a
      // RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new LayoutTwoTextviewLeftAndRightBinding((RelativeLayout) rootView, layout, tvLeft,
          tvRight);
    }
    // Reached only after a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
