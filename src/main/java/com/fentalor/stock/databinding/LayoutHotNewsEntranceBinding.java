/*
 * Binds the layout_hot_news_entrance layout, a ConstraintLayout root holding a LinearLayout and a
 * RecyclerView, to typed fields. Both inflate overloads inflate the layout detached, attach it
 * only on request, and pass the root to bind. bind finds the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutHotNewsEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerIndicator;

  @NonNull
  public final RecyclerView squareEntranceRv;

  /**
   * Private, so instances come only from bind once both lookups have succeeded.
   */
  private LayoutHotNewsEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerIndicator, @NonNull RecyclerView squareEntranceRv) {
    this.rootView = rootView;
    this.containerIndicator = containerIndicator;
    this.squareEntranceRv = squareEntranceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_hot_news_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewsEntranceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // container_indicator is checked first. If both children are absent, the message names
      // container_indicator, not square_entrance_rv.
      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.square_entrance_rv;
      RecyclerView squareEntranceRv = ViewBindings.findChildViewById(rootView, id);
      if (squareEntranceRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new LayoutHotNewsEntranceBinding((ConstraintLayout) rootView, containerIndicator,
          squareEntranceRv);
    }
    // Resolves the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
