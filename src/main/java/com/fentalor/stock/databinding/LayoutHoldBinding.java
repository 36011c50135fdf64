/*
 * Binds the views of the layout_hold layout, a RecyclerView and two TextViews under a
 * ConstraintLayout root, to typed final fields. Both inflate overloads end in bind, and callers
 * with an already inflated view can call bind directly. bind finds each required child by id in a
 * fixed order and builds the binding only once all three are found.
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

public final class LayoutHoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView staringPlate;

  @NonNull
  public final TextView titleOpt;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has returned a
   * non-null view.
   */
  private LayoutHoldBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView staringPlate, @NonNull TextView titleOpt) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.staringPlate = staringPlate;
    this.titleOpt = titleOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs. parent must be non-null whenever attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.staring_plate;
      TextView staringPlate = ViewBindings.findChildViewById(rootView, id);
      if (staringPlate == null) {
        break missingId;
      }

      id = R.id.title_opt;
      TextView titleOpt = ViewBindings.findChildViewById(rootView, id);
      if (titleOpt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHoldBinding((ConstraintLayout) rootView, recyclerView, staringPlate,
          titleOpt);
    }
    // Reached only through a break, with id still set to the failed lookup: if recycler_view and
    // staring_plate are found but title_opt is not, the message names title_opt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
