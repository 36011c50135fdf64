/*
 * Binds a row from R.layout.item_five_hand whose root is a ChangeAnimLayout holding a direction
 * ImageView and count, name and price TextViews. bind resolves the four children by id in a fixed
 * order. It returns an instance that exposes the root twice, through getRoot and as rootLayout,
 * and both are the same object. If any child is missing, the lookups stop and a
 * NullPointerException names that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;

public final class ItemFiveHandBinding implements ViewBinding {
  @NonNull
  private final ChangeAnimLayout rootView;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root with its
   * ChangeAnimLayout type.
   */
  @NonNull
  public final ChangeAnimLayout rootLayout;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemFiveHandBinding(@NonNull ChangeAnimLayout rootView,
      @NonNull ChangeAnimLayout rootLayout, @NonNull ImageView ivDirection,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivDirection = ivDirection;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ChangeAnimLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiveHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, inflation still runs and then addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_five_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveHandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing.
      ChangeAnimLayout rootLayout = (ChangeAnimLayout) rootView;

      // Lookups run in this order and the first failure wins: if both tv_name and tv_price are
      // absent, only tv_name is reported.
      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemFiveHandBinding((ChangeAnimLayout) rootView, rootLayout, ivDirection, tvCount,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
