/*
 * Holds typed references to the views of the layout_net_flow_title layout, whose root is an
 * HVScrollLayout holding an HVScrolllView, a name TextView and a LandTitleContainer. inflate
 * creates the root unattached, adds it to a parent only on request, and binds it. bind checks the
 * three ids in order and throws a NullPointerException naming the first absent one; otherwise it
 * casts the root to HVScrollLayout and builds the binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutNetFlowTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  /**
   * Filled from the id hvs_title_scrollview, whose spelling differs from both the field name and
   * the class name HVScrolllView.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  private LayoutNetFlowTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollView, @NonNull TextView nameTv,
      @NonNull LandTitleContainer titleContainer) {
    this.rootView = rootView;
    this.hvsTitleScrollView = hvsTitleScrollView;
    this.nameTv = nameTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the title root itself is returned and can be bound; parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.layout_net_flow_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFlowTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The ids are checked as scroll view, name text, then title container. For a root missing both
    // name_tv and title_container, name_tv is the id reported.
    missingId: {
      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed; a root of another class throws a
      // ClassCastException here.
      return new LayoutNetFlowTitleBinding((HVScrollLayout) rootView, hvsTitleScrollView, nameTv,
          titleContainer);
    }
    // id still holds the first id whose lookup returned null, and its full name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
