/*
 * Gives typed, non-null access to thirteen text views and one guideline, each found by a fixed id
 * under a root view. inflate adds the layout's children straight into a caller's parent and passes
 * that parent to bind, so the parent itself serves as root. bind looks up each id in turn. It
 * either builds the object from all fourteen children or throws, naming the first id it could not
 * find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CrossSellingRatioBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent, not a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView economicChangeVolume;

  @NonNull
  public final TextView economicChangeVolumeLabel;

  @NonNull
  public final TextView economicClose;

  @NonNull
  public final TextView economicCloseLabel;

  @NonNull
  public final TextView economicDate;

  @NonNull
  public final TextView economicHoldNum;

  @NonNull
  public final TextView economicHoldNumLabel;

  @NonNull
  public final TextView economicHoldRatio;

  @NonNull
  public final TextView economicHoldRatioLabel;

  @NonNull
  public final TextView economicOpen;

  @NonNull
  public final TextView economicOpenLabel;

  @NonNull
  public final TextView economicRoc;

  @NonNull
  public final TextView economicRocLabel;

  /**
   * Checked like the text views, so a layout without guide_line fails bind just as a missing text
   * view does.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Private, so instances come only from bind, which passes children already checked for null.
   */
  private CrossSellingRatioBinding(@NonNull View rootView, @NonNull TextView economicChangeVolume,
      @NonNull TextView economicChangeVolumeLabel, @NonNull TextView economicClose,
      @NonNull TextView economicCloseLabel, @NonNull TextView economicDate,
      @NonNull TextView economicHoldNum, @NonNull TextView economicHoldNumLabel,
      @NonNull TextView economicHoldRatio, @NonNull TextView economicHoldRatioLabel,
      @NonNull TextView economicOpen, @NonNull TextView economicOpenLabel,
      @NonNull TextView economicRoc, @NonNull TextView economicRocLabel,
      @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.economicChangeVolume = economicChangeVolume;
    this.economicChangeVolumeLabel = economicChangeVolumeLabel;
    this.economicClose = economicClose;
    this.economicCloseLabel = economicCloseLabel;
    this.economicDate = economicDate;
    this.economicHoldNum = economicHoldNum;
    this.economicHoldNumLabel = economicHoldNumLabel;
    this.economicHoldRatio = economicHoldRatio;
    this.economicHoldRatioLabel = economicHoldRatioLabel;
    this.economicOpen = economicOpen;
    this.economicOpenLabel = economicOpenLabel;
    this.economicRoc = economicRoc;
    this.economicRocLabel = economicRocLabel;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellingRatioBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: with both economic_close and
      // economic_roc absent, the message names economic_close only.
      id = R.id.economic_change_volume;
      // The result is assigned to TextView, so a view with this id of another type throws
      // ClassCastException here rather than reaching the missing-id error.
      TextView economicChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (economicChangeVolume == null) {
        break missingId;
      }

      id = R.id.economic_change_volume_label;
      TextView economicChangeVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicChangeVolumeLabel == null) {
        break missingId;
      }

      id = R.id.economic_close;
      TextView economicClose = ViewBindings.findChildViewById(rootView, id);
      if (economicClose == null) {
        break missingId;
      }

      id = R.id.economic_close_label;
      TextView economicCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicCloseLabel == null) {
        break missingId;
      }

      id = R.id.economic_date;
      TextView economicDate = ViewBindings.findChildViewById(rootView, id);
      if (economicDate == null) {
        break missingId;
      }

      id = R.id.economic_hold_num;
      TextView economicHoldNum = ViewBindings.findChildViewById(rootView, id);
      if (economicHoldNum == null) {
        break missingId;
      }

      id = R.id.economic_hold_num_label;
      TextView economicHoldNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicHoldNumLabel == null) {
        break missingId;
      }

      id = R.id.economic_hold_ratio;
      TextView economicHoldRatio = ViewBindings.findChildViewById(rootView, id);
      if (economicHoldRatio == null) {
        break missingId;
      }

      id = R.id.economic_hold_ratio_label;
      TextView economicHoldRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicHoldRatioLabel == null) {
        break missingId;
      }

      id = R.id.economic_open;
      TextView economicOpen = ViewBindings.findChildViewById(rootView, id);
      if (economicOpen == null) {
        break missingId;
      }

      id = R.id.economic_open_label;
      TextView economicOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicOpenLabel == null) {
        break missingId;
      }

      id = R.id.economic_roc;
      TextView economicRoc = ViewBindings.findChildViewById(rootView, id);
      if (economicRoc == null) {
        break missingId;
      }

      id = R.id.economic_roc_label;
      TextView economicRocLabel = ViewBindings.findChildViewById(rootView, id);
      if (economicRocLabel == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      return new CrossSellingRatioBinding(rootView, economicChangeVolume,
          economicChangeVolumeLabel, economicClose, economicCloseLabel, economicDate,
          economicHoldNum, economicHoldNumLabel, economicHoldRatio, economicHoldRatioLabel,
          economicOpen, economicOpenLabel, economicRoc, economicRocLabel, guideLine);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name, e.g. one ending in
    // id/economic_roc, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CrossSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent and
    // returns parent, so no separate root exists to bind.
    inflater.inflate(R.layout.cross_selling_ratio, parent);
    // Binding to parent means every lookup searches all of parent's descendants, not only the
    // views just added.
    return bind(parent);
  }
}
