/*
 * Binds the cross_economic layout's fourteen child views, thirteen text views plus a
 * ConstraintLayout Guideline, to typed fields. Like the capital-flow binding, its only inflate
 * overload adds the layout's content into a caller-supplied parent and then binds that parent, so
 * getRoot returns the caller's container rather than a new view. bind walks the fourteen IDs in
 * field order and builds the object only when each one resolves; otherwise it throws a
 * NullPointerException carrying the readable name of the first missing ID.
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

public final class CrossEconomicBinding implements ViewBinding {
  /**
   * Whatever view bind was given; when created through inflate this is the parent container.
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
   * A Guideline is an invisible ConstraintLayout helper, yet bind still requires it, so dropping
   * guide_line from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Private so that instances come only from bind, which has already rejected any null child.
   */
  private CrossEconomicBinding(@NonNull View rootView, @NonNull TextView economicChangeVolume,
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

  /**
   * Inflating needs an existing container because the layout's content is attached directly to it.
   */
  @NonNull
  public static CrossEconomicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with the message parent
    // before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the content and returns parent, which
    // is why its return value is unused and parent is bound next.
    inflater.inflate(R.layout.cross_economic, parent);
    return bind(parent);
  }

  /**
   * Can also bind a container that already holds this layout's views. For example, if
   * economic_hold_num is absent, the five lookups before it succeed, id stays at
   * R.id.economic_hold_num and the exception names that resource.
   */
  @NonNull
  public static CrossEconomicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.economic_change_volume;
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
      // The last lookup; only when it succeeds are all fourteen views known to be present.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // rootView is handed over uncast, so any View subtype works as the root.
      return new CrossEconomicBinding(rootView, economicChangeVolume, economicChangeVolumeLabel,
          economicClose, economicCloseLabel, economicDate, economicHoldNum, economicHoldNumLabel,
          economicHoldRatio, economicHoldRatioLabel, economicOpen, economicOpenLabel, economicRoc,
          economicRocLabel, guideLine);
    }
    // Converts the failed numeric ID into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
