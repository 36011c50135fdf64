/*
 * Binds a LinearLayout row from R.layout.item_grey_noti holding change, name, price and roc
 * TextViews. inflate builds the tree, and bind casts the root and resolves the four children by id
 * in order. bind returns an instance whose rootLayout field and getRoot refer to the same root.
 * The first missing child ends binding with a NullPointerException naming it.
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

public final class ItemGreyNotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept public with its LinearLayout type.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  private ItemGreyNotiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvChange, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRoc) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreyNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreyNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is left to the flag checked below.
    View root = inflater.inflate(R.layout.item_grey_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreyNotiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookup order decides which id is reported: with tv_change and tv_roc both absent, only
      // tv_change appears in the message.
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      return new ItemGreyNotiBinding((LinearLayout) rootView, rootLayout, tvChange, tvName, tvPrice,
          tvRoc);
    }
    // The message uses the id left by the failed lookup; for example, a missing price view yields
    // the resource name for tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
