/*
 * Holds typed references to the views of the US ETF profile layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate layout_us_etf_profile and pass the root to
 * bind. bind looks up thirty-five child views one at a time and calls the private constructor only
 * after every lookup has succeeded. The first id that is not found stops the search and is
 * reported in a NullPointerException, so a caller gets either an object with every field set or no
 * object at all. The object keeps no other state: its fields point into the view tree it was built
 * from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class LayoutUsEtfProfileBinding implements ViewBinding {
  /**
   * The inflated root, reached only through getRoot. Every child view below is a public final
   * field that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView changeRecyclerView;

  @NonNull
  public final StateLayout changeStateLayout;

  @NonNull
  public final RecyclerView compositionRecyclerView;

  @NonNull
  public final StateLayout compositionStateLayout;

  @NonNull
  public final SkinCompatView divider1;

  @NonNull
  public final SkinCompatView divider2;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageCircle;

  /**
   * Found by id like the other children, so it is a descendant of the root and a separate object
   * from it, unlike a binding whose root doubles as one of its fields.
   */
  @NonNull
  public final ConstraintLayout layoutWiki;

  @NonNull
  public final SkinCompatTextView textSlogan;

  @NonNull
  public final SkinCompatTextView tvChangeCode;

  @NonNull
  public final SkinCompatTextView tvChangeDate;

  @NonNull
  public final SkinCompatTextView tvChangeHoldAmount;

  @NonNull
  public final SkinCompatTextView tvCompositionChange;

  @NonNull
  public final SkinCompatTextView tvCompositionStock;

  @NonNull
  public final SkinCompatTextView tvCustodian;

  @NonNull
  public final SkinCompatTextView tvCustodianLabel;

  @NonNull
  public final ExpandableTextView tvEtfIntroduction;

  @NonNull
  public final SkinCompatTextView tvEtfIntroductionLabel;

  @NonNull
  public final SkinCompatTextView tvEtfIssuerLabel;

  @NonNull
  public final SkinCompatTextView tvEtfType;

  @NonNull
  public final SkinCompatTextView tvEtfTypeLabel;

  @NonNull
  public final SkinCompatTextView tvFiscalEnd;

  @NonNull
  public final SkinCompatTextView tvFiscalEndLabel;

  @NonNull
  public final SkinCompatTextView tvIssueDate;

  @NonNull
  public final SkinCompatTextView tvIssueDateLabel;

  @NonNull
  public final SkinCompatTextView tvLeverage;

  @NonNull
  public final SkinCompatTextView tvLeverageLabel;

  @NonNull
  public final SkinCompatTextView tvRateFrequency;

  @NonNull
  public final SkinCompatTextView tvRateFrequencyLabel;

  @NonNull
  public final SkinCompatTextView tvTargetIndex;

  @NonNull
  public final SkinCompatTextView tvTitle;

  @NonNull
  public final SkinCompatTextView tvTradeUnit;

  @NonNull
  public final SkinCompatTextView tvTradeUnitLabel;

  @NonNull
  public final SkinCompatView viewDividerWiki;

  /**
   * Private, so bind is the only way to create an instance, and bind has checked every argument
   * for null before this runs.
   */
  private LayoutUsEtfProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView changeRecyclerView, @NonNull StateLayout changeStateLayout,
      @NonNull RecyclerView compositionRecyclerView, @NonNull StateLayout compositionStateLayout,
      @NonNull SkinCompatView divider1, @NonNull SkinCompatView divider2,
      @NonNull ImageView imageArrowRight, @NonNull ImageView imageCircle,
      @NonNull ConstraintLayout layoutWiki, @NonNull SkinCompatTextView textSlogan,
      @NonNull SkinCompatTextView tvChangeCode, @NonNull SkinCompatTextView tvChangeDate,
      @NonNull SkinCompatTextView tvChangeHoldAmount,
      @NonNull SkinCompatTextView tvCompositionChange,
      @NonNull SkinCompatTextView tvCompositionStock, @NonNull SkinCompatTextView tvCustodian,
      @NonNull SkinCompatTextView tvCustodianLabel, @NonNull ExpandableTextView tvEtfIntroduction,
      @NonNull SkinCompatTextView tvEtfIntroductionLabel,
      @NonNull SkinCompatTextView tvEtfIssuerLabel, @NonNull SkinCompatTextView tvEtfType,
      @NonNull SkinCompatTextView tvEtfTypeLabel, @NonNull SkinCompatTextView tvFiscalEnd,
      @NonNull SkinCompatTextView tvFiscalEndLabel, @NonNull SkinCompatTextView tvIssueDate,
      @NonNull SkinCompatTextView tvIssueDateLabel, @NonNull SkinCompatTextView tvLeverage,
      @NonNull SkinCompatTextView tvLeverageLabel, @NonNull SkinCompatTextView tvRateFrequency,
      @NonNull SkinCompatTextView tvRateFrequencyLabel, @NonNull SkinCompatTextView tvTargetIndex,
      @NonNull SkinCompatTextView tvTitle, @NonNull SkinCompatTextView tvTradeUnit,
      @NonNull SkinCompatTextView tvTradeUnitLabel, @NonNull SkinCompatView viewDividerWiki) {
    this.rootView = rootView;
    this.changeRecyclerView = changeRecyclerView;
    this.changeStateLayout = changeStateLayout;
    this.compositionRecyclerView = compositionRecyclerView;
    this.compositionStateLayout = compositionStateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageArrowRight = imageArrowRight;
    this.imageCircle = imageCircle;
    this.layoutWiki = layoutWiki;
    this.textSlogan = textSlogan;
    this.tvChangeCode = tvChangeCode;
    this.tvChangeDate = tvChangeDate;
    this.tvChangeHoldAmount = tvChangeHoldAmount;
    this.tvCompositionChange = tvCompositionChange;
    this.tvCompositionStock = tvCompositionStock;
    this.tvCustodian = tvCustodian;
    this.tvCustodianLabel = tvCustodianLabel;
    this.tvEtfIntroduction = tvEtfIntroduction;
    this.tvEtfIntroductionLabel = tvEtfIntroductionLabel;
    this.tvEtfIssuerLabel = tvEtfIssuerLabel;
    this.tvEtfType = tvEtfType;
    this.tvEtfTypeLabel = tvEtfTypeLabel;
    this.tvFiscalEnd = tvFiscalEnd;
    this.tvFiscalEndLabel = tvFiscalEndLabel;
    this.tvIssueDate = tvIssueDate;
    this.tvIssueDateLabel = tvIssueDateLabel;
    this.tvLeverage = tvLeverage;
    this.tvLeverageLabel = tvLeverageLabel;
    this.tvRateFrequency = tvRateFrequency;
    this.tvRateFrequencyLabel = tvRateFrequencyLabel;
    this.tvTargetIndex = tvTargetIndex;
    this.tvTitle = tvTitle;
    this.tvTradeUnit = tvTradeUnit;
    this.tvTradeUnitLabel = tvTradeUnitLabel;
    this.viewDividerWiki = viewDividerWiki;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from its argument when this instance was built.
    return rootView;
  }

  @NonNull
  public static LayoutUsEtfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsEtfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a parent it can still build layout params
    // from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_us_etf_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUsEtfProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in field-name order and the first null ends the block. For example, if both
    // tv_fiscal_end and tv_title are absent, id still holds tv_fiscal_end when the break fires,
    // and that name is the one in the message.
    missingId: {
      id = R.id.change_recycler_view;
      // findChildViewById searches the descendants of rootView but skips rootView itself, and
      // returns null when rootView is not a ViewGroup. Such a root therefore fails at this first
      // lookup.
      RecyclerView changeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changeRecyclerView == null) {
        break missingId;
      }

      id = R.id.change_state_layout;
      // The result is cast to the declared type at this assignment. A view of another class under
      // this id throws a ClassCastException instead of reaching the null check.
      StateLayout changeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeStateLayout == null) {
        break missingId;
      }

      id = R.id.composition_recycler_view;
      RecyclerView compositionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compositionRecyclerView == null) {
        break missingId;
      }

      id = R.id.composition_state_layout;
      StateLayout compositionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositionStateLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      SkinCompatView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      SkinCompatView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.layout_wiki;
      // bind does not check where in the tree a view sits. It only checks that some descendant of
      // the root carries the id.
      ConstraintLayout layoutWiki = ViewBindings.findChildViewById(rootView, id);
      if (layoutWiki == null) {
        break missingId;
      }

      id = R.id.text_slogan;
      SkinCompatTextView textSlogan = ViewBindings.findChildViewById(rootView, id);
      if (textSlogan == null) {
        break missingId;
      }

      id = R.id.tv_change_code;
      SkinCompatTextView tvChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCode == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      SkinCompatTextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_change_hold_amount;
      SkinCompatTextView tvChangeHoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHoldAmount == null) {
        break missingId;
      }

      id = R.id.tv_composition_change;
      SkinCompatTextView tvCompositionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionChange == null) {
        break missingId;
      }

      id = R.id.tv_composition_stock;
      SkinCompatTextView tvCompositionStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionStock == null) {
        break missingId;
      }

      id = R.id.tv_custodian;
      SkinCompatTextView tvCustodian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodian == null) {
        break missingId;
      }

      id = R.id.tv_custodian_label;
      SkinCompatTextView tvCustodianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodianLabel == null) {
        break missingId;
      }

      id = R.id.tv_etf_introduction;
      // Same lookup as the others, with a different target type: the layout must declare this id
      // on an ExpandableTextView or a subclass of it.
      ExpandableTextView tvEtfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_etf_introduction_label;
      SkinCompatTextView tvEtfIntroductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIntroductionLabel == null) {
        break missingId;
      }

      id = R.id.tv_etf_issuer_label;
      SkinCompatTextView tvEtfIssuerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfIssuerLabel == null) {
        break missingId;
      }

      id = R.id.tv_etf_type;
      SkinCompatTextView tvEtfType = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfType == null) {
        break missingId;
      }

      id = R.id.tv_etf_type_label;
      SkinCompatTextView tvEtfTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_fiscal_end;
      SkinCompatTextView tvFiscalEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFiscalEnd == null) {
        break missingId;
      }

      id = R.id.tv_fiscal_end_label;
      SkinCompatTextView tvFiscalEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFiscalEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      SkinCompatTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_issue_date_label;
      SkinCompatTextView tvIssueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      SkinCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverage_label;
      SkinCompatTextView tvLeverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_rate_frequency;
      SkinCompatTextView tvRateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFrequency == null) {
        break missingId;
      }

      id = R.id.tv_rate_frequency_label;
      SkinCompatTextView tvRateFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_index;
      SkinCompatTextView tvTargetIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_unit;
      SkinCompatTextView tvTradeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeUnit == null) {
        break missingId;
      }

      id = R.id.tv_trade_unit_label;
      SkinCompatTextView tvTradeUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeUnitLabel == null) {
        break missingId;
      }

      id = R.id.view_divider_wiki;
      // Last of the thirty-five lookups. Reaching the constructor below means none of them
      // returned null.
      SkinCompatView viewDividerWiki = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWiki == null) {
        break missingId;
      }

      // The root is cast only here. A ViewGroup root that is not a ConstraintLayout passes every
      // lookup above and then fails this cast with a ClassCastException.
      return new LayoutUsEtfProfileBinding((ConstraintLayout) rootView, changeRecyclerView,
          changeStateLayout, compositionRecyclerView, compositionStateLayout, divider1, divider2,
          imageArrowRight, imageCircle, layoutWiki, textSlogan, tvChangeCode, tvChangeDate,
          tvChangeHoldAmount, tvCompositionChange, tvCompositionStock, tvCustodian, tvCustodianLabel,
          tvEtfIntroduction, tvEtfIntroductionLabel, tvEtfIssuerLabel, tvEtfType, tvEtfTypeLabel,
          tvFiscalEnd, tvFiscalEndLabel, tvIssueDate, tvIssueDateLabel, tvLeverage, tvLeverageLabel,
          tvRateFrequency, tvRateFrequencyLabel, tvTargetIndex, tvTitle, tvTradeUnit,
          tvTradeUnitLabel, viewDividerWiki);
    }
    // Runs only after a break. id then names the lookup that returned null, and getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced. Callers get
    // this exception, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
