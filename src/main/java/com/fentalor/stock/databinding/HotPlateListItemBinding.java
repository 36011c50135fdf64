/*
 * Holds typed references to a hot plate list row: a LinearLayout root with three TextViews found
 * by id. inflate creates the row detached, attaches it only when asked, and passes it to bind,
 * which checks the three ids in order and throws an exception naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class HotPlateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeadStock;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvRoc;

  private HotPlateListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeadStock,
      @NonNull TextView tvPlateName, @NonNull TextView tvRoc) {
    this.rootView = rootView;
    this.tvLeadStock = tvLeadStock;
    this.tvPlateName = tvPlateName;
    this.tvRoc = tvRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotPlateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotPlateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root itself; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.hot_plate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotPlateListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_lead_stock;
      TextView tvLeadStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStock == null) {
        break missingId;
      }

      id = R.id.tv_plate_name;
      TextView tvPlateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      // The three TextViews are known non-null here; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new HotPlateListItemBinding((LinearLayout) rootView, tvLeadStock, tvPlateName, tvRoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
