/*
 * Binds the item_stock_zaldavex_channel layout: an ImageView and two TextViews looked up inside a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves the three
 * children in order, throws on the first one missing, and only then casts the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Holds the views of R.layout.item_stock_zaldavex_channel; the ConstraintLayout root is exposed both
 * as getRoot() and as channelContainer.
 */
public final class ItemStockZaldavexChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView zaldavexChannelIc;

  @NonNull
  public final TextView valueGrade;

  @NonNull
  public final TextView valueLabel;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout channelContainer;

  private ItemStockZaldavexChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView zaldavexChannelIc, @NonNull TextView valueGrade,
      @NonNull TextView valueLabel, @NonNull ConstraintLayout channelContainer) {
    this.rootView = rootView;
    this.zaldavexChannelIc = zaldavexChannelIc;
    this.valueGrade = valueGrade;
    this.valueLabel = valueLabel;
    this.channelContainer = channelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Passing true here would make the inflater return
    // parent and break the cast to ConstraintLayout in bind.
    View root = inflater.inflate(R.layout.item_stock_zaldavex_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path below can report which of
      // zaldavex_channel_ic, value_grade or value_label was absent.
      id = R.id.zaldavex_channel_ic;
      ImageView zaldavexChannelIc = ViewBindings.findChildViewById(rootView, id);
      if (zaldavexChannelIc == null) {
        break missingId;
      }

      id = R.id.value_grade;
      TextView valueGrade = ViewBindings.findChildViewById(rootView, id);
      if (valueGrade == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field
      ConstraintLayout channelContainer = (ConstraintLayout) rootView;

      // rootView is cast twice to the same type; if it is not a ConstraintLayout, the earlier cast
      // has already thrown ClassCastException.
      return new ItemStockZaldavexChannelBinding((ConstraintLayout) rootView, zaldavexChannelIc,
          valueGrade, valueLabel, channelContainer);
    }
    // Reached only by a break out of the labeled block, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
