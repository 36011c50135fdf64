/*
 * Binds the item_switch_cryptos_account layout to typed fields, exposing its ConstraintLayout root
 * twice: privately as rootView and publicly as container. inflate builds the tree and hands its
 * root to bind, which checks the four children in order and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class ItemSwitchCryptosAccountBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvFundAccount;

  @NonNull
  public final TextView tvNumber;

  private ItemSwitchCryptosAccountBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivChecked, @NonNull ImageView ivLabel,
      @NonNull TextView tvFundAccount, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.container = container;
    this.ivChecked = ivChecked;
    this.ivLabel = ivLabel;
    this.tvFundAccount = tvFundAccount;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchCryptosAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchCryptosAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching, if
    // asked, happens separately.
    View root = inflater.inflate(R.layout.item_switch_cryptos_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchCryptosAccountBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before missing children are checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Ids here are snake_case, e.g. iv_checked, while fields are camelCase; a break leaves id at
      // the one that failed.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_fund_account;
      TextView tvFundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAccount == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast a second time, so both of the first two arguments are the same
      // ConstraintLayout.
      return new ItemSwitchCryptosAccountBinding((ConstraintLayout) rootView, container, ivChecked,
          ivLabel, tvFundAccount, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
