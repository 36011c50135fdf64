/*
 * Holds typed references to the views of the fragment_astock_profile layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each of the 39 required children by id and hands them, with
 * the root, to the private constructor. The root must be a NestedScrollView and every lookup must
 * succeed, or bind throws before any binding exists. Once built, the binding never changes: every
 * reference is final, and getRoot returns the same root each time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class FragmentAstockProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as NestedScrollView because bind casts
   * the layout root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The text and plain views are the skin library's SkinCompat classes, so the layout must declare
   * those exact classes at these ids, or the typed lookup in bind fails.
   */
  @NonNull
  public final SkinCompatTextView companyChairmanTv;

  @NonNull
  public final SkinCompatTextView companyNameTv;

  @NonNull
  public final HandicapView conceptionLayout;

  @NonNull
  public final ImageView conceptionMoreIv;

  @NonNull
  public final LinearLayout conceptionView;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final SkinCompatTextView dividendMoreTv;

  /**
   * Handed over bare: the binding sets no adapter or layout manager, so the caller must configure
   * it before it shows anything.
   */
  @NonNull
  public final RecyclerView dividendRecyclerView;

  @NonNull
  public final SkinCompatView divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SkinCompatTextView holdingEachTv;

  @NonNull
  public final SkinCompatTextView holdsNumberTv;

  @NonNull
  public final SkinCompatTextView industryLabelTv;

  @NonNull
  public final SkinCompatTextView industryNameTv;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final SkinCompatTextView launchDateTv;

  /**
   * Typed as the app's ExpandableTextView rather than a skin text view, so the layout entry at
   * major_business_tv must be that class.
   */
  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final SkinCompatTextView pledgeNumLabelTv;

  @NonNull
  public final SkinCompatTextView pledgeNumTv;

  @NonNull
  public final SkinCompatTextView profileRoc;

  @NonNull
  public final LinearLayout shareHolderView;

  /**
   * Like stateShareLayout, this expects the app's StateLayout class at its id; the binding only
   * stores it and sets no state.
   */
  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final SkinCompatTextView topHolderTv;

  @NonNull
  public final SkinCompatTextView tvFloatHolds;

  @NonNull
  public final SkinCompatTextView tvFloatHoldsLabel1;

  @NonNull
  public final SkinCompatTextView tvFloatHoldsLabel2;

  @NonNull
  public final SkinCompatTextView tvOrganHolds;

  @NonNull
  public final SkinCompatTextView tvOrganHoldsLabel1;

  @NonNull
  public final SkinCompatTextView tvOrganHoldsLabel2;

  @NonNull
  public final SkinCompatTextView tvStockHolder;

  @NonNull
  public final SkinCompatTextView tvStockHolderLabel1;

  @NonNull
  public final SkinCompatTextView tvStockHolderLabel2;

  /**
   * Looked up by R.id.view_industry, not industry_view. The words are swapped between field and
   * id, and the same holds for organHoldsView, stockFloatHolderView and stockHolderView, which map
   * to view_organ_holds, view_stock_float_holder and view_stock_holder.
   */
  @NonNull
  public final ConstraintLayout industryView;

  @NonNull
  public final ConstraintLayout organHoldsView;

  @NonNull
  public final ConstraintLayout stockFloatHolderView;

  @NonNull
  public final ConstraintLayout stockHolderView;

  /**
   * Only bind calls this, and all 40 arguments are positional, many of the same SkinCompatTextView
   * type. Adding a view therefore means adding its field, parameter, assignment and lookup in
   * matching order, because the compiler will not catch two swapped text views.
   */
  private FragmentAstockProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SkinCompatTextView companyChairmanTv, @NonNull SkinCompatTextView companyNameTv,
      @NonNull HandicapView conceptionLayout, @NonNull ImageView conceptionMoreIv,
      @NonNull LinearLayout conceptionView, @NonNull LinearLayout dividendLayout,
      @NonNull SkinCompatTextView dividendMoreTv, @NonNull RecyclerView dividendRecyclerView,
      @NonNull SkinCompatView divider, @NonNull Guideline guideLine,
      @NonNull SkinCompatTextView holdingEachTv, @NonNull SkinCompatTextView holdsNumberTv,
      @NonNull SkinCompatTextView industryLabelTv, @NonNull SkinCompatTextView industryNameTv,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull SkinCompatTextView launchDateTv, @NonNull ExpandableTextView majorBusinessTv,
      @NonNull SkinCompatTextView pledgeNumLabelTv, @NonNull SkinCompatTextView pledgeNumTv,
      @NonNull SkinCompatTextView profileRoc, @NonNull LinearLayout shareHolderView,
      @NonNull StateLayout stateDividendLayout, @NonNull StateLayout stateShareLayout,
      @NonNull SkinCompatTextView topHolderTv, @NonNull SkinCompatTextView tvFloatHolds,
      @NonNull SkinCompatTextView tvFloatHoldsLabel1,
      @NonNull SkinCompatTextView tvFloatHoldsLabel2, @NonNull SkinCompatTextView tvOrganHolds,
      @NonNull SkinCompatTextView tvOrganHoldsLabel1,
      @NonNull SkinCompatTextView tvOrganHoldsLabel2, @NonNull SkinCompatTextView tvStockHolder,
      @NonNull SkinCompatTextView tvStockHolderLabel1,
      @NonNull SkinCompatTextView tvStockHolderLabel2, @NonNull ConstraintLayout industryView,
      @NonNull ConstraintLayout organHoldsView,
      @NonNull ConstraintLayout stockFloatHolderView, @NonNull ConstraintLayout stockHolderView) {
    // Assignments only: no view is read or changed here, so building the binding has no visible
    // effect on the tree.
    this.rootView = rootView;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.conceptionLayout = conceptionLayout;
    this.conceptionMoreIv = conceptionMoreIv;
    this.conceptionView = conceptionView;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.divider = divider;
    this.guideLine = guideLine;
    this.holdingEachTv = holdingEachTv;
    this.holdsNumberTv = holdsNumberTv;
    this.industryLabelTv = industryLabelTv;
    this.industryNameTv = industryNameTv;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.launchDateTv = launchDateTv;
    this.majorBusinessTv = majorBusinessTv;
    this.pledgeNumLabelTv = pledgeNumLabelTv;
    this.pledgeNumTv = pledgeNumTv;
    this.profileRoc = profileRoc;
    this.shareHolderView = shareHolderView;
    this.stateDividendLayout = stateDividendLayout;
    this.stateShareLayout = stateShareLayout;
    this.topHolderTv = topHolderTv;
    this.tvFloatHolds = tvFloatHolds;
    this.tvFloatHoldsLabel1 = tvFloatHoldsLabel1;
    this.tvFloatHoldsLabel2 = tvFloatHoldsLabel2;
    this.tvOrganHolds = tvOrganHolds;
    this.tvOrganHoldsLabel1 = tvOrganHoldsLabel1;
    this.tvOrganHoldsLabel2 = tvOrganHoldsLabel2;
    this.tvStockHolder = tvStockHolder;
    this.tvStockHolderLabel1 = tvStockHolderLabel1;
    this.tvStockHolderLabel2 = tvStockHolderLabel2;
    this.industryView = industryView;
    this.organHoldsView = organHoldsView;
    this.stockFloatHolderView = stockFloatHolderView;
    this.stockHolderView = stockHolderView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentAstockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false: the inflater uses parent only to build
    // layout params for the root. Attaching is done below, so inflate always returns the layout
    // root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_astock_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Children are searched under rootView, so
   * rootView must be the layout's root, not one of its children.
   */
  @NonNull
  public static FragmentAstockProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that its last value, the id that failed, is
    // still set when a break lands after the block. Example: if dividend_more_tv is missing, the
    // six lookups before it succeeded, id holds R.id.dividend_more_tv, and the message names it.
    missingId: {
      id = R.id.company_chairman_tv;
      // findChildViewById checks only rootView's children and their descendants, never rootView
      // itself, and returns null when nothing matches. Its generic result is cast on assignment,
      // so a view of the wrong class throws ClassCastException here instead of the missing-view
      // error.
      SkinCompatTextView companyChairmanTv = ViewBindings.findChildViewById(rootView, id);
      if (companyChairmanTv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      SkinCompatTextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.conception_layout;
      HandicapView conceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionLayout == null) {
        break missingId;
      }

      id = R.id.conception_more_iv;
      ImageView conceptionMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMoreIv == null) {
        break missingId;
      }

      id = R.id.conception_view;
      LinearLayout conceptionView = ViewBindings.findChildViewById(rootView, id);
      if (conceptionView == null) {
        break missingId;
      }

      id = R.id.dividend_layout;
      LinearLayout dividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividendLayout == null) {
        break missingId;
      }

      id = R.id.dividend_more_tv;
      SkinCompatTextView dividendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (dividendMoreTv == null) {
        break missingId;
      }

      id = R.id.dividend_recycler_view;
      RecyclerView dividendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividendRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      SkinCompatView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A Guideline is only a layout anchor, yet it is still required: removing it from the layout
      // makes bind throw.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.holding_each_tv;
      SkinCompatTextView holdingEachTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingEachTv == null) {
        break missingId;
      }

      id = R.id.holds_number_tv;
      SkinCompatTextView holdsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (holdsNumberTv == null) {
        break missingId;
      }

      id = R.id.industry_label_tv;
      SkinCompatTextView industryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (industryLabelTv == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      SkinCompatTextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.launch_date_tv;
      SkinCompatTextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.major_business_tv;
      ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (majorBusinessTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_label_tv;
      SkinCompatTextView pledgeNumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumLabelTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_tv;
      SkinCompatTextView pledgeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumTv == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      SkinCompatTextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.state_dividend_layout;
      StateLayout stateDividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDividendLayout == null) {
        break missingId;
      }

      id = R.id.state_share_layout;
      StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShareLayout == null) {
        break missingId;
      }

      id = R.id.top_holder_tv;
      SkinCompatTextView topHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (topHolderTv == null) {
        break missingId;
      }

      id = R.id.tv_float_holds;
      SkinCompatTextView tvFloatHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHolds == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label1;
      SkinCompatTextView tvFloatHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label2;
      SkinCompatTextView tvFloatHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds;
      SkinCompatTextView tvOrganHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHolds == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label1;
      SkinCompatTextView tvOrganHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label2;
      SkinCompatTextView tvOrganHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder;
      SkinCompatTextView tvStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolder == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label1;
      SkinCompatTextView tvStockHolderLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label2;
      SkinCompatTextView tvStockHolderLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel2 == null) {
        break missingId;
      }

      // The last four lookups are the ConstraintLayout containers. Reordering any lookups changes
      // only which id is reported when several are missing, not the result when all of them exist.
      id = R.id.view_industry;
      ConstraintLayout industryView = ViewBindings.findChildViewById(rootView, id);
      if (industryView == null) {
        break missingId;
      }

      id = R.id.view_organ_holds;
      ConstraintLayout organHoldsView = ViewBindings.findChildViewById(rootView, id);
      if (organHoldsView == null) {
        break missingId;
      }

      id = R.id.view_stock_float_holder;
      ConstraintLayout stockFloatHolderView = ViewBindings.findChildViewById(rootView, id);
      if (stockFloatHolderView == null) {
        break missingId;
      }

      id = R.id.view_stock_holder;
      ConstraintLayout stockHolderView = ViewBindings.findChildViewById(rootView, id);
      if (stockHolderView == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The root is cast only now, so a root
      // of another class passes every lookup and then throws ClassCastException.
      return new FragmentAstockProfileBinding((NestedScrollView) rootView, companyChairmanTv,
          companyNameTv, conceptionLayout, conceptionMoreIv, conceptionView, dividendLayout,
          dividendMoreTv, dividendRecyclerView, divider, guideLine, holdingEachTv, holdsNumberTv,
          industryLabelTv, industryNameTv, ivArrow1, ivArrow2, ivArrow3, launchDateTv,
          majorBusinessTv, pledgeNumLabelTv, pledgeNumTv, profileRoc, shareHolderView,
          stateDividendLayout, stateShareLayout, topHolderTv, tvFloatHolds, tvFloatHoldsLabel1,
          tvFloatHoldsLabel2, tvOrganHolds, tvOrganHoldsLabel1, tvOrganHoldsLabel2, tvStockHolder,
          tvStockHolderLabel1, tvStockHolderLabel2, industryView, organHoldsView,
          stockFloatHolderView, stockHolderView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/company_name_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, and no binding is
    // returned, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
