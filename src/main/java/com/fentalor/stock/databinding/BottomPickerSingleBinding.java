/*
 * Holds the views of bottom_picker_single: a ConstraintLayout root with an action TextView, a
 * RecyclerView and a title TextView. inflate builds the root detached, attaches it when asked, and
 * passes it to bind. bind finds the three children in order and constructs the holder once all are
 * present; a missing one raises a NullPointerException naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomPickerSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * Bound to R.id.recyclerView, a camel-case id, unlike the recycler_view id used by the other
   * dialog layouts here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private BottomPickerSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_picker_single, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerSingleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.action_btn;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new BottomPickerSingleBinding((ConstraintLayout) rootView, actionButton, recyclerView,
          titleView);
    }
    // id names whichever lookup failed; for example, with no title_tv the message ends in that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
