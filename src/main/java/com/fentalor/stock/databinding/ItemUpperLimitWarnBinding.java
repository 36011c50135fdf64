/*
 * Binds the item_upper_limit_warn layout: a ConstraintLayout root with five TextViews for code,
 * date, hold mount, name and rate. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only after all five are
 * found. If any lookup fails, bind throws instead of returning a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemUpperLimitWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView holdMountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  private ItemUpperLimitWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull TextView dateText, @NonNull TextView holdMountText,
      @NonNull TextView nameText, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.dateText = dateText;
    this.holdMountText = holdMountText;
    this.nameText = nameText;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpperLimitWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters, while false defers attaching. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_upper_limit_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpperLimitWarnBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message reports.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one in this
      // sequence is named.
      id = R.id.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_hold_mount;
      TextView holdMountText = ViewBindings.findChildViewById(rootView, id);
      if (holdMountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      return new ItemUpperLimitWarnBinding((ConstraintLayout) rootView, codeText, dateText,
          holdMountText, nameText, rateText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
