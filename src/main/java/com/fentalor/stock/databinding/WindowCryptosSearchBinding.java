/*
 * Binds the window_cryptos_search layout: a ConstraintLayout root holding a top LinearLayout, a
 * RecyclerView and left and right TextViews. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks up four children by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. contentLayout is not looked up;
 * it is the root itself, so contentLayout and getRoot() return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class WindowCryptosSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout popLayoutTop;

  @NonNull
  public final RecyclerView popRecyclerView;

  /**
   * Same object as rootView; bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private WindowCryptosSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout popLayoutTop, @NonNull RecyclerView popRecyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.popLayoutTop = popLayoutTop;
    this.popRecyclerView = popRecyclerView;
    this.contentLayout = contentLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while the false flag
    // defers attaching to the check below.
    View root = inflater.inflate(R.layout.window_cryptos_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCryptosSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pop_layout_top;
      LinearLayout popLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (popLayoutTop == null) {
        break missingId;
      }

      // Checks run in declaration order. When both pop_layout_top and pop_rv are missing, id still
      // holds pop_layout_top at the break, and only that name appears in the exception.
      id = R.id.pop_rv;
      RecyclerView popRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popRecyclerView == null) {
        break missingId;
      }

      // Cast unconditionally; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new WindowCryptosSearchBinding((ConstraintLayout) rootView, popLayoutTop,
          popRecyclerView, contentLayout, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
