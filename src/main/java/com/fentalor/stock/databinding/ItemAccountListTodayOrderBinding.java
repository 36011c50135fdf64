/*
 * Holds direct references to the four required child views of an inflated
 * item_account_list_today_order tree, so callers use fields instead of repeated lookups. Callers
 * either call inflate, which inflates the layout and passes the root to bind, or call bind on a
 * view they already have. bind throws if any child is absent, so a returned binding never holds a
 * null field.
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

/**
 * View binding for the item_account_list_today_order layout, whose root must be a LinearLayout.
 */
public final class ItemAccountListTodayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountType;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View maskArrow;

  private ItemAccountListTodayOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountType, @NonNull TextView accountName, @NonNull ImageView arrowIcon, @NonNull View maskArrow) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.accountName = accountName;
    this.arrowIcon = arrowIcon;
    this.maskArrow = maskArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListTodayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListTodayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so this call returns
    // the item view itself rather than the parent; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_account_list_today_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListTodayOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to the ID that was not found; e.g.
    // if account_name_tv is absent, the block exits with id equal to R.id.account_name_tv.
    missingId: {
      id = R.id.account_type_iv;
      ImageView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_name_tv;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.item_iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.layout_mask_arrow;
      View maskArrow = ViewBindings.findChildViewById(rootView, id);
      if (maskArrow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here with
      // ClassCastException instead of the missing-ID error.
      return new ItemAccountListTodayOrderBinding((LinearLayout) rootView, accountType, accountName, arrowIcon, maskArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
