/*
 * Binds the column item layout, a LinearLayout root holding an ImageView and a name TextView, and
 * exposes them as public fields. inflate builds the tree and passes its root to bind. bind looks
 * up the two children by id and throws at once if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ColumnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView columnIv;

  @NonNull
  public final TextView columnNameTv;

  private ColumnItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView columnIv, @NonNull TextView columnNameTv) {
    this.rootView = rootView;
    this.container = container;
    this.columnIv = columnIv;
    this.columnNameTv = columnNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      // container needs no lookup because it is the root itself, so container and getRoot() return
      // the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in order and id keeps the last one tried. If column_iv is present but
      // column_name_tv is missing, the exception names column_name_tv, not column_iv.
      id = R.id.column_iv;
      ImageView columnIv = ViewBindings.findChildViewById(rootView, id);
      if (columnIv == null) {
        break missingId;
      }

      id = R.id.column_name_tv;
      TextView columnNameTv = ViewBindings.findChildViewById(rootView, id);
      if (columnNameTv == null) {
        break missingId;
      }

      return new ColumnItemBinding((LinearLayout) rootView, container, columnIv, columnNameTv);
    }
    // getResourceName yields the full package:id/entry form, for example ending in id/column_iv,
    // so the message pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
