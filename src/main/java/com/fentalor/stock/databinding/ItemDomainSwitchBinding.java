/*
 * Binds the item_domain_switch layout: a ConstraintLayout root with one image view and four text
 * views. inflate creates the view tree and calls bind. bind looks up the five children in a fixed
 * order and builds the instance only when all are found. The root is exposed twice, through
 * getRoot and as itemLayout.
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

public final class ItemDomainSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind, so when it is missing its id is the one reported, even if
   * other children are missing too.
   */
  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemTvCode;

  @NonNull
  public final TextView itemTvDesc;

  @NonNull
  public final TextView itemTvStatus;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ItemDomainSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemCheck,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView itemTvCode,
      @NonNull TextView itemTvDesc, @NonNull TextView itemTvStatus, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemLayout = itemLayout;
    this.itemTvCode = itemTvCode;
    this.itemTvDesc = itemTvDesc;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_domain_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      // The cast comes after item_check is found, so a missing item_check is reported as a missing
      // view before a wrong root type can throw ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_tv_code;
      TextView itemTvCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCode == null) {
        break missingId;
      }

      id = R.id.item_tv_desc;
      TextView itemTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_status;
      TextView itemTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTvStatus == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      return new ItemDomainSwitchBinding((ConstraintLayout) rootView, itemCheck, itemLayout,
          itemTvCode, itemTvDesc, itemTvStatus, itemTvTitle);
    }
    // Reached only through a break, with id set to the failed lookup: for example item_tv_status
    // when the code and desc views were found but the status view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
