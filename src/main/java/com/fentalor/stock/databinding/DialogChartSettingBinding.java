/*
 * Binds the dialog_chart_setting layout, whose ConstraintLayout root holds 31 required views:
 * cards, text labels, check boxes, radio buttons, nested ConstraintLayouts and two
 * ConstraintLayout helpers. The inflate overloads create the tree and delegate to bind. bind
 * fetches each id in alphabetical order of its resource name and stops at the first one not found.
 * The result is that either every public field is non-null or no binding exists. The same instance
 * is meant to be held for the life of the dialog's views, since the fields cannot be reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogChartSettingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Its visibility and elevation changes apply to the views it
   * references, which lets callers show or hide the adjust controls together.
   */
  @NonNull
  public final Group adjustGroup;

  /**
   * A Barrier is a virtual helper that positions itself at the outer edge of its referenced views.
   * It draws nothing itself but must still exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrierCards;

  @NonNull
  public final CardView cardChip;

  @NonNull
  public final CardView cardCompare;

  @NonNull
  public final CardView cardDraw;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final TextView chartChipDistribution;

  @NonNull
  public final TextView chartDraw;

  @NonNull
  public final TextView chartKCompare;

  @NonNull
  public final TextView chartSetting;

  @NonNull
  public final CheckBox checkTimeSharingAvgPrice;

  @NonNull
  public final CheckBox checkTsFiveType;

  @NonNull
  public final ImageView ivAvgPriceAbout;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final TextView klineTech;

  /**
   * Declared as ConstraintLayout, so callers get container methods without casting.
   */
  @NonNull
  public final ConstraintLayout klineTechView;

  @NonNull
  public final ConstraintLayout layoutTsAvgPrice;

  @NonNull
  public final RadioButton powerFormerRadio;

  @NonNull
  public final RadioButton powerNoRadio;

  @NonNull
  public final RadioButton powerRightRadio;

  @NonNull
  public final TextView resetTv;

  /**
   * Despite the rg prefix, this field is a ConstraintLayout, not a RadioGroup. Code must not cast
   * it to RadioGroup.
   */
  @NonNull
  public final ConstraintLayout rgAdjust;

  /**
   * A CheckBox, unlike rgFill and rgStroke, so it toggles on its own instead of forming a choice
   * with them.
   */
  @NonNull
  public final CheckBox rgCompanyAct;

  @NonNull
  public final RadioButton rgFill;

  @NonNull
  public final CheckBox rgLinePrice;

  @NonNull
  public final ConstraintLayout rgShape;

  @NonNull
  public final RadioButton rgStroke;

  @NonNull
  public final RadioButton rgUsLine;

  /**
   * A second Group, used like adjustGroup, for the shape-related controls.
   */
  @NonNull
  public final Group shapeGroup;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvShape;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance. The parameter
   * order must match the argument list built in bind.
   */
  private DialogChartSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group adjustGroup,
      @NonNull Barrier barrierCards, @NonNull CardView cardChip, @NonNull CardView cardCompare,
      @NonNull CardView cardDraw, @NonNull CardView cardSetting,
      @NonNull TextView chartChipDistribution, @NonNull TextView chartDraw,
      @NonNull TextView chartKCompare, @NonNull TextView chartSetting,
      @NonNull CheckBox checkTimeSharingAvgPrice, @NonNull CheckBox checkTsFiveType,
      @NonNull ImageView ivAvgPriceAbout, @NonNull ImageView ivFullScreen,
      @NonNull TextView klineTech, @NonNull ConstraintLayout klineTechView,
      @NonNull ConstraintLayout layoutTsAvgPrice, @NonNull RadioButton powerFormerRadio,
      @NonNull RadioButton powerNoRadio, @NonNull RadioButton powerRightRadio,
      @NonNull TextView resetTv, @NonNull ConstraintLayout rgAdjust,
      @NonNull CheckBox rgCompanyAct, @NonNull RadioButton rgFill, @NonNull CheckBox rgLinePrice,
      @NonNull ConstraintLayout rgShape, @NonNull RadioButton rgStroke,
      @NonNull RadioButton rgUsLine, @NonNull Group shapeGroup, @NonNull TextView tvAdjust,
      @NonNull TextView tvShape) {
    this.rootView = rootView;
    this.adjustGroup = adjustGroup;
    this.barrierCards = barrierCards;
    this.cardChip = cardChip;
    this.cardCompare = cardCompare;
    this.cardDraw = cardDraw;
    this.cardSetting = cardSetting;
    this.chartChipDistribution = chartChipDistribution;
    this.chartDraw = chartDraw;
    this.chartKCompare = chartKCompare;
    this.chartSetting = chartSetting;
    this.checkTimeSharingAvgPrice = checkTimeSharingAvgPrice;
    this.checkTsFiveType = checkTsFiveType;
    this.ivAvgPriceAbout = ivAvgPriceAbout;
    this.ivFullScreen = ivFullScreen;
    this.klineTech = klineTech;
    this.klineTechView = klineTechView;
    this.layoutTsAvgPrice = layoutTsAvgPrice;
    this.powerFormerRadio = powerFormerRadio;
    this.powerNoRadio = powerNoRadio;
    this.powerRightRadio = powerRightRadio;
    this.resetTv = resetTv;
    this.rgAdjust = rgAdjust;
    this.rgCompanyAct = rgCompanyAct;
    this.rgFill = rgFill;
    this.rgLinePrice = rgLinePrice;
    this.rgShape = rgShape;
    this.rgStroke = rgStroke;
    this.rgUsLine = rgUsLine;
    this.shapeGroup = shapeGroup;
    this.tvAdjust = tvAdjust;
    this.tvShape = tvShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root element are ignored. Callers placing the
    // root in a container should prefer the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root unattached. The attach decision is made on the next lines so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.dialog_chart_setting, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up at the moment of a break, so the error names exactly
    // the first view absent from the tree.
    missingId: {
      // Group and Barrier are found by id like ordinary views, so their absence stops binding too.
      id = R.id.adjust_group;
      Group adjustGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustGroup == null) {
        break missingId;
      }

      id = R.id.barrier_cards;
      Barrier barrierCards = ViewBindings.findChildViewById(rootView, id);
      if (barrierCards == null) {
        break missingId;
      }

      // The four CardView lookups run in the order card_chip, card_compare, card_draw,
      // card_setting. If card_compare and card_setting are both absent, card_compare is reported.
      id = R.id.card_chip;
      CardView cardChip = ViewBindings.findChildViewById(rootView, id);
      if (cardChip == null) {
        break missingId;
      }

      id = R.id.card_compare;
      CardView cardCompare = ViewBindings.findChildViewById(rootView, id);
      if (cardCompare == null) {
        break missingId;
      }

      id = R.id.card_draw;
      CardView cardDraw = ViewBindings.findChildViewById(rootView, id);
      if (cardDraw == null) {
        break missingId;
      }

      id = R.id.card_setting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.chart_chip_distribution;
      TextView chartChipDistribution = ViewBindings.findChildViewById(rootView, id);
      if (chartChipDistribution == null) {
        break missingId;
      }

      id = R.id.chart_draw;
      TextView chartDraw = ViewBindings.findChildViewById(rootView, id);
      if (chartDraw == null) {
        break missingId;
      }

      id = R.id.chart_k_compare;
      TextView chartKCompare = ViewBindings.findChildViewById(rootView, id);
      if (chartKCompare == null) {
        break missingId;
      }

      id = R.id.chart_setting;
      TextView chartSetting = ViewBindings.findChildViewById(rootView, id);
      if (chartSetting == null) {
        break missingId;
      }

      // The declared CheckBox type must match the XML element. A mismatch surfaces as
      // ClassCastException on this assignment, not as a missing-id error.
      id = R.id.check_time_sharing_avg_price;
      CheckBox checkTimeSharingAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeSharingAvgPrice == null) {
        break missingId;
      }

      id = R.id.check_ts_five_type;
      CheckBox checkTsFiveType = ViewBindings.findChildViewById(rootView, id);
      if (checkTsFiveType == null) {
        break missingId;
      }

      id = R.id.iv_avg_price_about;
      ImageView ivAvgPriceAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgPriceAbout == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.kline_tech;
      TextView klineTech = ViewBindings.findChildViewById(rootView, id);
      if (klineTech == null) {
        break missingId;
      }

      id = R.id.kline_tech_view;
      ConstraintLayout klineTechView = ViewBindings.findChildViewById(rootView, id);
      if (klineTechView == null) {
        break missingId;
      }

      id = R.id.layout_ts_avg_price;
      ConstraintLayout layoutTsAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTsAvgPrice == null) {
        break missingId;
      }

      // The three power radio buttons are fetched separately. Nothing in bind groups them, so any
      // mutual exclusion comes from the layout or from callers.
      id = R.id.power_former_radio;
      RadioButton powerFormerRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerFormerRadio == null) {
        break missingId;
      }

      id = R.id.power_no_radio;
      RadioButton powerNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerNoRadio == null) {
        break missingId;
      }

      id = R.id.power_right_radio;
      RadioButton powerRightRadio = ViewBindings.findChildViewById(rootView, id);
      if (powerRightRadio == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // rg_adjust is read into a ConstraintLayout, matching the field type.
      id = R.id.rg_adjust;
      ConstraintLayout rgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.rg_company_act;
      CheckBox rgCompanyAct = ViewBindings.findChildViewById(rootView, id);
      if (rgCompanyAct == null) {
        break missingId;
      }

      // rg_fill, rg_stroke and rg_us_line are RadioButtons, while rg_company_act and rg_line_price
      // are CheckBoxes. Lookups follow name order, not type.
      id = R.id.rg_fill;
      RadioButton rgFill = ViewBindings.findChildViewById(rootView, id);
      if (rgFill == null) {
        break missingId;
      }

      id = R.id.rg_line_price;
      CheckBox rgLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rgLinePrice == null) {
        break missingId;
      }

      id = R.id.rg_shape;
      ConstraintLayout rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.rg_stroke;
      RadioButton rgStroke = ViewBindings.findChildViewById(rootView, id);
      if (rgStroke == null) {
        break missingId;
      }

      id = R.id.rg_us_line;
      RadioButton rgUsLine = ViewBindings.findChildViewById(rootView, id);
      if (rgUsLine == null) {
        break missingId;
      }

      id = R.id.shape_group;
      Group shapeGroup = ViewBindings.findChildViewById(rootView, id);
      if (shapeGroup == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      // Last lookup; passing it means all 31 ids were found.
      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. Adding a view means changing
      // the field, the constructor and this call together.
      return new DialogChartSettingBinding((ConstraintLayout) rootView, adjustGroup, barrierCards,
          cardChip, cardCompare, cardDraw, cardSetting, chartChipDistribution, chartDraw,
          chartKCompare, chartSetting, checkTimeSharingAvgPrice, checkTsFiveType, ivAvgPriceAbout,
          ivFullScreen, klineTech, klineTechView, layoutTsAvgPrice, powerFormerRadio, powerNoRadio,
          powerRightRadio, resetTv, rgAdjust, rgCompanyAct, rgFill, rgLinePrice, rgShape, rgStroke,
          rgUsLine, shapeGroup, tvAdjust, tvShape);
    }
    // Converts the int id into its resource name for the NullPointerException message. For
    // example, a layout without tv_shape fails here after the other 30 lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
