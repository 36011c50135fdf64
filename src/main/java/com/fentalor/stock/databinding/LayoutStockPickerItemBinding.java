/*
 * Binds a picker item layout whose ConstraintLayout root holds a delete icon, a parameter name
 * label, a selected content label and an item content view. inflate builds the tree unattached and
 * passes its root to bind. bind resolves the four children in order and casts the root only when
 * all are found. On the first missing child, it throws with that child's resource name.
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

public final class LayoutStockPickerItemBinding implements ViewBinding {
  /**
   * Holds the inflated root. The root is returned by getRoot and has no separate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvParameterName;

  @NonNull
  public final TextView tvSelectedContent;

  @NonNull
  public final View vItemContent;

  private LayoutStockPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvParameterName,
      @NonNull TextView tvSelectedContent, @NonNull View vItemContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvParameterName = tvParameterName;
    this.tvSelectedContent = tvSelectedContent;
    this.vItemContent = vItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params. Attaching happens below only if requested,
    // so bind receives the item's own root.
    View root = inflater.inflate(R.layout.layout_stock_picker_item, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockPickerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The ids mix naming styles, such as ivDelete and tv_parameter_name. Each must match the
      // layout exactly as written here.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_parameter_name;
      TextView tvParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterName == null) {
        break missingId;
      }

      id = R.id.tvSelectedContent;
      TextView tvSelectedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedContent == null) {
        break missingId;
      }

      id = R.id.vItemContent;
      // vItemContent is typed as View, so any view class with this id is accepted.
      View vItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vItemContent == null) {
        break missingId;
      }

      // Here the root is cast only after every lookup succeeds. A missing child is therefore
      // reported before a root of the wrong class causes a ClassCastException.
      return new LayoutStockPickerItemBinding((ConstraintLayout) rootView, ivDelete,
          tvParameterName, tvSelectedContent, vItemContent);
    }
    // If both tvSelectedContent and vItemContent are absent, the message names only
    // tvSelectedContent, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
