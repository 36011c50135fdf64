/*
 * Binds the views of the item_new_stock_center_listed_entry layout, whose LinearLayout root holds
 * one required TextView. Both inflate overloads lead to bind, which finds the TextView by id and
 * throws if it is absent. A binding that is returned therefore has every field set.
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

public final class ItemNewStockCenterListedEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToListedText;

  /**
   * This is the root under another name: bind casts the same rootView for both this field and
   * rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemNewStockCenterListedEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToListedText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.goToListedText = goToListedText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStockCenterListedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflater has nothing to build layout params from. The root's
    // XML layout_* attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStockCenterListedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_stock_center_listed_entry, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStockCenterListedEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mGoToListedTv;
      TextView goToListedText = ViewBindings.findChildViewById(rootView, id);
      if (goToListedText == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemNewStockCenterListedEntryBinding((LinearLayout) rootView, goToListedText,
          rootLayout);
    }
    // Only mGoToListedTv can be missing in this method, so the message always gives that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
