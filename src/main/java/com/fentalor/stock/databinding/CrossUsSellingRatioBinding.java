/*
 * Wraps a view tree holding thirteen text views and one guideline under fixed ids, so callers
 * reach each through a final field instead of repeated lookups. inflate places the layout's views
 * directly inside the given parent and binds that parent, making it the root. bind checks the
 * fourteen ids one after another. It either returns a complete binding or throws with the resource
 * name of the first absent id.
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

public final class CrossUsSellingRatioBinding implements ViewBinding {
  /**
   * Whatever view bind was given; when created through inflate this is the caller's parent.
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
   * Required like every other child here; a layout lacking guide_line makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private CrossUsSellingRatioBinding(@NonNull View rootView,
      @NonNull TextView economicChangeVolume, @NonNull TextView economicChangeVolumeLabel,
      @NonNull TextView economicClose, @NonNull TextView economicCloseLabel,
      @NonNull TextView economicDate, @NonNull TextView economicHoldNum,
      @NonNull TextView economicHoldNumLabel, @NonNull TextView economicHoldRatio,
      @NonNull TextView economicHoldRatioLabel, @NonNull TextView economicOpen,
      @NonNull TextView economicOpenLabel, @NonNull TextView economicRoc,
      @NonNull TextView economicRocLabel, @NonNull Guideline guideLine) {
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

  /**
   * May return a parent that also holds views outside this layout, since inflate binds the parent
   * itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossUsSellingRatioBinding bind(@NonNull View rootView) {
    // Updated just before every lookup, so a break leaves the unfound id in it for the message.
    int id;
    missingId: {
      // Order only affects the report: if economic_open and economic_roc are both missing, the
      // message names economic_open, the earlier one.
      id = R.id.economic_change_volume;
      // Assignment to TextView casts the found view, so a different view type under this id ends
      // in ClassCastException, not in the missing-id message.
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
      // Uses the same null check as the text views, so guideLine is never null past this point.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      return new CrossUsSellingRatioBinding(rootView, economicChangeVolume,
          economicChangeVolumeLabel, economicClose, economicCloseLabel, economicDate,
          economicHoldNum, economicHoldNumLabel, economicHoldRatio, economicHoldRatioLabel,
          economicOpen, economicOpenLabel, economicRoc, economicRocLabel, guideLine);
    }
    // Converts the numeric id to its "package:type/entry" form, such as one ending in
    // id/guide_line, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CrossUsSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time; this throws with the text "parent" before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument inflate attaches the views to parent, so the
    // parent, not a new view, is what gets bound.
    inflater.inflate(R.layout.cross_us_selling_ratio, parent);
    return bind(parent);
  }
}
