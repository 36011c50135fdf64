/*
 * Holds the views of the layout_company_valuation layout: text views for legends, labels and
 * values, a radio group with three radio buttons, a StateLayout and a CompanyValuationView. The
 * two inflate methods create the tree and pass it to bind, which resolves all 24 child views by ID
 * in a fixed order. A missing view makes bind throw before any binding object exists, so a caller
 * that gets an instance can use every field without null checks. getRoot returns the
 * ConstraintLayout at the top, whose children these fields point into.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.CompanyValuationView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutCompanyValuationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView companyValuationText;

  /**
   * Declared as a plain View, unlike the other legend fields, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View legend1;

  @NonNull
  public final SkinCompatTextView legend21;

  @NonNull
  public final SkinCompatTextView legend22;

  @NonNull
  public final SkinCompatTextView legend23;

  @NonNull
  public final SkinCompatTextView legend24;

  @NonNull
  public final SkinCompatTextView legend3;

  @NonNull
  public final SkinCompatTextView tvCurrencyValuation;

  @NonNull
  public final SkinCompatTextView tvCurrencyValuationLabel;

  @NonNull
  public final SkinCompatTextView tvHistoryMean;

  @NonNull
  public final SkinCompatTextView tvHistoryMeanLabel;

  @NonNull
  public final SkinCompatTextView tvHistoryMeanTips;

  @NonNull
  public final SkinCompatTextView tvLegend1;

  @NonNull
  public final SkinCompatTextView tvLegend2;

  @NonNull
  public final SkinCompatTextView tvLegend3;

  @NonNull
  public final SkinCompatTextView tvUpdateTime;

  @NonNull
  public final SkinCompatTextView tvValuationRationalLabel;

  @NonNull
  public final SkinCompatTextView tvValuationRationalValue;

  /**
   * The three radio buttons below are stored as separate fields even though they are looked up on
   * their own, so each needs its own ID in the layout besides the group's.
   */
  @NonNull
  public final SkinCompatRadioGroup valuationRadioGroup;

  @NonNull
  public final SkinCompatRadioButton valuationRadioPb;

  @NonNull
  public final SkinCompatRadioButton valuationRadioPe;

  @NonNull
  public final SkinCompatRadioButton valuationRadioPs;

  @NonNull
  public final StateLayout valuationStateLayout;

  @NonNull
  public final CompanyValuationView valuationView;

  /**
   * Private, so instances come only from bind, which calls it only once all 24 lookups have
   * returned non-null views.
   */
  private LayoutCompanyValuationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView companyValuationText, @NonNull View legend1,
      @NonNull SkinCompatTextView legend21, @NonNull SkinCompatTextView legend22,
      @NonNull SkinCompatTextView legend23, @NonNull SkinCompatTextView legend24,
      @NonNull SkinCompatTextView legend3, @NonNull SkinCompatTextView tvCurrencyValuation,
      @NonNull SkinCompatTextView tvCurrencyValuationLabel,
      @NonNull SkinCompatTextView tvHistoryMean, @NonNull SkinCompatTextView tvHistoryMeanLabel,
      @NonNull SkinCompatTextView tvHistoryMeanTips, @NonNull SkinCompatTextView tvLegend1,
      @NonNull SkinCompatTextView tvLegend2, @NonNull SkinCompatTextView tvLegend3,
      @NonNull SkinCompatTextView tvUpdateTime, @NonNull SkinCompatTextView tvValuationRationalLabel,
      @NonNull SkinCompatTextView tvValuationRationalValue,
      @NonNull SkinCompatRadioGroup valuationRadioGroup,
      @NonNull SkinCompatRadioButton valuationRadioPb,
      @NonNull SkinCompatRadioButton valuationRadioPe,
      @NonNull SkinCompatRadioButton valuationRadioPs, @NonNull StateLayout valuationStateLayout,
      @NonNull CompanyValuationView valuationView) {
    this.rootView = rootView;
    this.companyValuationText = companyValuationText;
    this.legend1 = legend1;
    this.legend21 = legend21;
    this.legend22 = legend22;
    this.legend23 = legend23;
    this.legend24 = legend24;
    this.legend3 = legend3;
    this.tvCurrencyValuation = tvCurrencyValuation;
    this.tvCurrencyValuationLabel = tvCurrencyValuationLabel;
    this.tvHistoryMean = tvHistoryMean;
    this.tvHistoryMeanLabel = tvHistoryMeanLabel;
    this.tvHistoryMeanTips = tvHistoryMeanTips;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvUpdateTime = tvUpdateTime;
    this.tvValuationRationalLabel = tvValuationRationalLabel;
    this.tvValuationRationalValue = tvValuationRationalValue;
    this.valuationRadioGroup = valuationRadioGroup;
    this.valuationRadioPb = valuationRadioPb;
    this.valuationRadioPe = valuationRadioPe;
    this.valuationRadioPs = valuationRadioPs;
    this.valuationStateLayout = valuationStateLayout;
    this.valuationView = valuationView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyValuationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not turned into layout
    // params until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyValuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then calls addView itself when asked, so a null parent
    // is allowed only while attachToParent is false; otherwise parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_company_valuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyValuationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The labeled block turns every failed lookup into a single exit. id is assigned before each
    // search, so after a break it holds the ID that failed. For example, if both tv_history_mean
    // and valuation_view are absent, tv_history_mean is checked first, so the exception names it
    // and valuation_view is never searched for.
    missingId: {
      id = R.id.company_valuation_tv;
      SkinCompatTextView companyValuationText = ViewBindings.findChildViewById(rootView, id);
      if (companyValuationText == null) {
        break missingId;
      }

      // The declared type of each local decides the type ViewBindings.findChildViewById returns,
      // so a layout element of a different class fails with ClassCastException here rather than
      // with the missing-ID exception.
      id = R.id.legend_1;
      View legend1 = ViewBindings.findChildViewById(rootView, id);
      if (legend1 == null) {
        break missingId;
      }

      id = R.id.legend_2_1;
      SkinCompatTextView legend21 = ViewBindings.findChildViewById(rootView, id);
      if (legend21 == null) {
        break missingId;
      }

      id = R.id.legend_2_2;
      SkinCompatTextView legend22 = ViewBindings.findChildViewById(rootView, id);
      if (legend22 == null) {
        break missingId;
      }

      id = R.id.legend_2_3;
      SkinCompatTextView legend23 = ViewBindings.findChildViewById(rootView, id);
      if (legend23 == null) {
        break missingId;
      }

      id = R.id.legend_2_4;
      SkinCompatTextView legend24 = ViewBindings.findChildViewById(rootView, id);
      if (legend24 == null) {
        break missingId;
      }

      id = R.id.legend_3;
      SkinCompatTextView legend3 = ViewBindings.findChildViewById(rootView, id);
      if (legend3 == null) {
        break missingId;
      }

      id = R.id.tv_currency_valuation;
      SkinCompatTextView tvCurrencyValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValuation == null) {
        break missingId;
      }

      id = R.id.tv_currency_valuation_label;
      SkinCompatTextView tvCurrencyValuationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValuationLabel == null) {
        break missingId;
      }

      id = R.id.tv_history_mean;
      SkinCompatTextView tvHistoryMean = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMean == null) {
        break missingId;
      }

      id = R.id.tv_history_mean_label;
      SkinCompatTextView tvHistoryMeanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeanLabel == null) {
        break missingId;
      }

      id = R.id.tv_history_mean_tips;
      SkinCompatTextView tvHistoryMeanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeanTips == null) {
        break missingId;
      }

      id = R.id.tv_legend_1;
      SkinCompatTextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      SkinCompatTextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_3;
      SkinCompatTextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      SkinCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_valuation_rational_label;
      SkinCompatTextView tvValuationRationalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationRationalLabel == null) {
        break missingId;
      }

      id = R.id.tv_valuation_rational_value;
      SkinCompatTextView tvValuationRationalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationRationalValue == null) {
        break missingId;
      }

      id = R.id.valuation_radio_group;
      SkinCompatRadioGroup valuationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (valuationRadioGroup == null) {
        break missingId;
      }

      // The radio buttons are searched for from the root view, not from valuationRadioGroup, so
      // the search does not depend on where in the tree they sit.
      id = R.id.valuation_radio_pb;
      SkinCompatRadioButton valuationRadioPb = ViewBindings.findChildViewById(rootView, id);
      if (valuationRadioPb == null) {
        break missingId;
      }

      id = R.id.valuation_radio_pe;
      SkinCompatRadioButton valuationRadioPe = ViewBindings.findChildViewById(rootView, id);
      if (valuationRadioPe == null) {
        break missingId;
      }

      id = R.id.valuation_radio_ps;
      SkinCompatRadioButton valuationRadioPs = ViewBindings.findChildViewById(rootView, id);
      if (valuationRadioPs == null) {
        break missingId;
      }

      // StateLayout and CompanyValuationView are project view classes, so the layout must declare
      // these exact classes (or subclasses) at these IDs for the typed assignments to hold.
      id = R.id.valuation_state_layout;
      StateLayout valuationStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuationStateLayout == null) {
        break missingId;
      }

      id = R.id.valuation_view;
      CompanyValuationView valuationView = ViewBindings.findChildViewById(rootView, id);
      if (valuationView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root itself must be a ConstraintLayout, or this
      // cast throws ClassCastException after all lookups passed.
      return new LayoutCompanyValuationBinding((ConstraintLayout) rootView, companyValuationText,
          legend1, legend21, legend22, legend23, legend24, legend3, tvCurrencyValuation,
          tvCurrencyValuationLabel, tvHistoryMean, tvHistoryMeanLabel, tvHistoryMeanTips, tvLegend1,
          tvLegend2, tvLegend3, tvUpdateTime, tvValuationRationalLabel, tvValuationRationalValue,
          valuationRadioGroup, valuationRadioPb, valuationRadioPe, valuationRadioPs,
          valuationStateLayout, valuationView);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message shows the
    // readable ID rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
