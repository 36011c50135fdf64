/*
 * Holds typed references to the views of the navigation_fold layout, a ConstraintLayout root with
 * seven id-tagged child views, one of them a RecyclerView. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths end
 * in bind, which looks up every child by id and is the only place an instance is built. All fields
 * are final and set once, so a binding stays tied to the view tree it was made from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NavigationFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewDot;

  private NavigationFoldBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView expandIv, @NonNull ImageView iconIv, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull View viewClick, @NonNull View viewDot) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.expandIv = expandIv;
    this.iconIv = iconIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.viewClick = viewClick;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationFoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and it keeps the returned view
    // as the layout root rather than the parent, which is what bind needs. Attaching is then done
    // by hand, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationFoldBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and control breaks out of the
    // labeled block, the exception below names exactly that view.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and the first missing view ends the search; if both expand_iv
      // and view_dot were absent, the message would name expand_iv.
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after all seven lookups have succeeded.
      return new NavigationFoldBinding((ConstraintLayout) rootView, dividerView, expandIv, iconIv,
          recyclerView, titleTv, viewClick, viewDot);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
