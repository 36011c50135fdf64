/*
 * Binds the item_switch_trade_account layout to typed fields, with its ConstraintLayout root held
 * both as the private rootView and the public container. inflate builds the tree and passes its
 * root to bind, which looks up six children in order, stopping at the first missing one with a
 * NullPointerException that names its id, and otherwise constructs the binding.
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

public final class ItemSwitchTradeAccountBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Bound as a TextView from the id bt_open; a view of another type under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView btOpen;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvDormantLabel;

  @NonNull
  public final TextView tvFundAccount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNumber;

  private ItemSwitchTradeAccountBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView btOpen,
      @NonNull ConstraintLayout container, @NonNull ImageView ivChecked,
      @NonNull TextView tvDormantLabel, @NonNull TextView tvFundAccount, @NonNull TextView tvLabel,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.container = container;
    this.ivChecked = ivChecked;
    this.tvDormantLabel = tvDormantLabel;
    this.tvFundAccount = tvFundAccount;
    this.tvLabel = tvLabel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, so bind
    // always receives the item's own view.
    View root = inflater.inflate(R.layout.item_switch_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTradeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      // Placed after the bt_open lookup, so a missing bt_open is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_dormant_label;
      TextView tvDormantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDormantLabel == null) {
        break missingId;
      }

      id = R.id.tv_fund_account;
      TextView tvFundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAccount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all six children are found; constructor arguments follow the lookup
      // order.
      return new ItemSwitchTradeAccountBinding((ConstraintLayout) rootView, btOpen, container,
          ivChecked, tvDormantLabel, tvFundAccount, tvLabel, tvNumber);
    }
    // E.g. with bt_open, iv_checked and tv_dormant_label found but tv_fund_account absent, id is
    // R.id.tv_fund_account and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
