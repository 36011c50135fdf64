/*
 * Binds the no-market-permission share dialog: a LinearLayout root with three text views for
 * cancel, going to deposit and going to the website, found by id in bind and kept in final fields.
 * inflate builds the tree and calls bind, so a caller gets either a fully populated binding or an
 * exception naming the first absent view.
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

public final class DialogShareOptionNoMarketPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textGoToDeposit;

  @NonNull
  public final TextView textGoToWebsite;

  private DialogShareOptionNoMarketPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textGoToDeposit,
      @NonNull TextView textGoToWebsite) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textGoToDeposit = textGoToDeposit;
    this.textGoToWebsite = textGoToWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent's layout params are still
    // applied, and addView below attaches only on request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_option_no_market_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOptionNoMarketPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to that view; if text_cancel and text_go_to_deposit are
    // found but text_go_to_website is not, the message names text_go_to_website.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_go_to_deposit;
      TextView textGoToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textGoToDeposit == null) {
        break missingId;
      }

      id = R.id.text_go_to_website;
      TextView textGoToWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textGoToWebsite == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogShareOptionNoMarketPermissionBinding((LinearLayout) rootView, textCancel,
          textGoToDeposit, textGoToWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
