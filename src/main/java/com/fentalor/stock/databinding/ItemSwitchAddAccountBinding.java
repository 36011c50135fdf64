/*
 * Binds the item_switch_add_account layout, whose root is a CardView, to six typed child fields.
 * The inflate overloads build the tree and pass its root to bind, which looks up each child in a
 * fixed order and builds the instance only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSwitchAddAccountBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCurrentUser;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView ivReadyRemove;

  /**
   * A RecyclerView nested inside this item; bind only locates it, and nothing here sets its
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvClientList;

  /**
   * The parameter order follows the lookup order in bind, not the field order, so swapping two of
   * the TextView arguments would still compile.
   */
  private ItemSwitchAddAccountBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageFilterView imageView, @NonNull ImageView ivReadyRemove,
      @NonNull RecyclerView rvClientList, @NonNull TextView tvAccount,
      @NonNull TextView tvCurrentUser, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvAccount = tvAccount;
    this.tvCurrentUser = tvCurrentUser;
    this.tvDelete = tvDelete;
    this.ivReadyRemove = ivReadyRemove;
    this.rvClientList = rvClientList;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.item_switch_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivReadyRemove;
      ImageView ivReadyRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivReadyRemove == null) {
        break missingId;
      }

      id = R.id.rvClientList;
      RecyclerView rvClientList = ViewBindings.findChildViewById(rootView, id);
      if (rvClientList == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCurrentUser;
      TextView tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type in the layout throws
      // ClassCastException here.
      return new ItemSwitchAddAccountBinding((androidx.cardview.widget.CardView) rootView, imageView,
          ivReadyRemove, rvClientList, tvAccount, tvCurrentUser, tvDelete);
    }
    // E.g. with the image and remove icon found but the list absent, id is R.id.rvClientList and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
