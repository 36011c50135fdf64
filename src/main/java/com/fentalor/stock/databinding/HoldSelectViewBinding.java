/*
 * Holds the views of the hold_select_view layout: a LinearLayout root with five TextViews found by
 * id, plus rootLayout, which is that root itself. inflate builds the tree and passes its root to
 * bind. bind checks each id in order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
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

public final class HoldSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView hold21Tv;

  @NonNull
  public final TextView hold31Tv;

  @NonNull
  public final TextView hold41Tv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private HoldSelectViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView hold21Tv, @NonNull TextView hold31Tv, @NonNull TextView hold41Tv,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.hold21Tv = hold21Tv;
    this.hold31Tv = hold31Tv;
    this.hold41Tv = hold41Tv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hold_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldSelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before every lookup so the throw below reports the one that failed; the cast
    // of the root to rootLayout sits between hold_41_tv and title_tv and sets no id.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.hold_21_tv;
      TextView hold21Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold21Tv == null) {
        break missingId;
      }

      id = R.id.hold_31_tv;
      TextView hold31Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold31Tv == null) {
        break missingId;
      }

      id = R.id.hold_41_tv;
      TextView hold41Tv = ViewBindings.findChildViewById(rootView, id);
      if (hold41Tv == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so rootLayout and getRoot() return the same object. A
      // root that is not a LinearLayout throws ClassCastException here, but only after the four
      // lookups before it succeed; if one of them fails, the missing-view error comes first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HoldSelectViewBinding((LinearLayout) rootView, allTv, hold21Tv, hold31Tv, hold41Tv,
          rootLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
