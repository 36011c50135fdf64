/*
 * Inflates or binds the layout_etf_title layout, keeping its ConstraintLayout root and two text
 * views found by id. Both inflate overloads end in bind, which throws an exception naming the
 * first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEtfTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView titleTag;

  private LayoutEtfTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull TextView titleTag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.titleTag = titleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEtfTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEtfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_etf_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEtfTitleBinding bind(@NonNull View rootView) {
    int id;
    // arrow is searched before title_tag, and id is set first each time. So if both are missing,
    // the message names arrow.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title_tag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once both children have been found.
      return new LayoutEtfTitleBinding((ConstraintLayout) rootView, arrow, titleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
