/*
 * Binds the view_result_success layout, whose root is a LinearLayout, to six children: a bottom
 * layout, a load layout, three text views and a RecyclerView. The inflate overloads create the
 * root detached, optionally add it to a parent, and hand it to bind. bind looks the children up in
 * a fixed order and builds the binding only when every one is present; otherwise it throws naming
 * the first missing id.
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

public final class ViewResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout loadLayout;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final RecyclerView listView;

  private ViewResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout loadLayout,
      @NonNull TextView allText, @NonNull TextView countText, @NonNull TextView loadText,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.loadLayout = loadLayout;
    this.allText = allText;
    this.countText = countText;
    this.loadText = loadText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ViewResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own LinearLayout root, which is
    // what bind's cast expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_result_success, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the six lookups decides which id the error reports. With both layout_load and
    // v_list absent, the message names layout_load, because it is checked second and the block
    // exits there.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_load;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.v_list;
      // The lookup is generic, so a view with this id that is not a RecyclerView throws
      // ClassCastException at this assignment instead of reaching the missing-view message.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast succeeds only when bind was given a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new ViewResultSuccessBinding((LinearLayout) rootView, bottomLayout, loadLayout,
          allText, countText, loadText, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
