/*
 * Binds the item_buysell_pop layout, whose LinearLayout root holds a single required TextView.
 * inflate creates the tree and hands it to bind, which finds that view by id and wraps both views
 * in a holder with final fields. A missing view ends in a NullPointerException that names the id.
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

public final class ItemBuysellPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView buysellNumberTv;

  private ItemBuysellPopBinding(@NonNull LinearLayout root, @NonNull TextView buysellNumberTv) {
    this.root = root;
    this.buysellNumberTv = buysellNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuysellPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuysellPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_buysell_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuysellPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so reaching the code after this block always means
    // buysell_number_tv was absent from the tree.
    missingId: {
      id = R.id.buysell_number_tv;
      TextView buysellNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellNumberTv == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; any other type fails with
      // ClassCastException.
      return new ItemBuysellPopBinding((LinearLayout) rootView, buysellNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
