/*
 * Binds the inflated R.layout.layout_pre_after_stock_title tree, rooted at an HVScrollLayout, to
 * typed references for its title text views, an HVScrolllView and a LinearLayout container.
 * inflate creates the tree and hands its root to bind. bind looks up each child by id in a fixed
 * order and fails with the resource name of the first missing id.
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
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutPreAfterStockTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView closeRocTv;

  @NonNull
  public final TextView closeTv;

  /**
   * Held with its exact custom type, so callers can use its own methods without casting.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Only bind calls this, and only after every child was found.
   */
  private LayoutPreAfterStockTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView closeRocTv, @NonNull TextView closeTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.closeRocTv = closeRocTv;
    this.closeTv = closeTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreAfterStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreAfterStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_pre_after_stock_title, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreAfterStockTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error below can name the first one not found.
    int id;
    missingId: {
      id = R.id.close_roc_tv;
      // findChildViewById is generic, so its result is assigned straight to TextView; a view with
      // this id but a different type fails with ClassCastException at this assignment.
      TextView closeRocTv = ViewBindings.findChildViewById(rootView, id);
      if (closeRocTv == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be an HVScrollLayout, or the cast throws ClassCastException.
      return new LayoutPreAfterStockTitleBinding((HVScrollLayout) rootView, closeRocTv, closeTv,
          hvsTitleScrollview, nameTv, titleContainer);
    }
    // For example, if name_tv is absent, the three earlier lookups succeed, id holds R.id.name_tv,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
