/*
 * Turns the activity_astock_profile layout into one object with a typed, final field for each
 * required view, so screen code reads fields instead of searching the view tree. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree from the layout
 * resource and may add it to a parent. bind searches the root's descendants for each id in a fixed
 * order and either returns a binding with no null field or throws NullPointerException naming the
 * first id it could not find. The container field is not looked up by id: it is the root itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.TagFlowLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityAstockProfileBinding implements ViewBinding {
  /**
   * Private, reached only through getRoot(). bind fills it by casting the passed view to
   * LinearLayout, so a layout whose top element has another type fails with ClassCastException at
   * the container step of bind, after the first seven lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id business_data_view among the root's descendants, not only its direct children.
   * Like each public field, it is final and set once by the constructor, and bind never builds a
   * binding with it null.
   */
  @NonNull
  public final LinearLayout businessDataView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final TextView companyChairmanTv;

  @NonNull
  public final TextView companyNameTv;

  /**
   * Declared with the project's TagFlowLayout type. The view under conception_layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException instead of reaching
   * the null check.
   */
  @NonNull
  public final TagFlowLayout conceptionLayout;

  @NonNull
  public final ImageView conceptionMoreIv;

  @NonNull
  public final LinearLayout conceptionView;

  /**
   * Not looked up by id: bind assigns the root view itself, so container and getRoot() return the
   * same object, and container can never be the id reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final TextView dividendMoreTv;

  @NonNull
  public final RecyclerView dividendRecyclerView;

  @NonNull
  public final TextView holdingEachTv;

  @NonNull
  public final TextView holdsNumberTv;

  @NonNull
  public final TextView industryLabelTv;

  @NonNull
  public final TextView industryNameTv;

  /**
   * ivArrow1 to ivArrow3 come from three separate ids, iv_arrow1 to iv_arrow3, and differ in this
   * class only by that suffix.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final TextView launchDateTv;

  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final RecyclerView majorRecyclerView;

  /**
   * Typed as the charting library's PieChart, so a plain View under pie_chart fails the cast in
   * bind rather than binding as a generic view.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pledgeNumLabelTv;

  @NonNull
  public final TextView pledgeNumTv;

  @NonNull
  public final TextView profileRoc;

  @NonNull
  public final LinearLayout shareHolderView;

  /**
   * Three StateLayout fields are bound, one each for state_business_layout, state_dividend_layout
   * and state_share_layout. Each is a separate instance found by its own id.
   */
  @NonNull
  public final StateLayout stateBusinessLayout;

  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView topHolderTv;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvDateMajor;

  @NonNull
  public final TextView tvFloatHolds;

  /**
   * tvFloatHolds, tvOrganHolds and tvStockHolder each come with two labels numbered 1 and 2. All
   * nine of these views must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvFloatHoldsLabel1;

  @NonNull
  public final TextView tvFloatHoldsLabel2;

  @NonNull
  public final TextView tvOrganHolds;

  @NonNull
  public final TextView tvOrganHoldsLabel1;

  @NonNull
  public final TextView tvOrganHoldsLabel2;

  @NonNull
  public final TextView tvStockHolder;

  @NonNull
  public final TextView tvStockHolderLabel1;

  @NonNull
  public final TextView tvStockHolderLabel2;

  /**
   * The four ConstraintLayout fields viewIndustry, viewOrganHolds, viewStockFloatHolder and
   * viewStockHolder are looked up last, so a missing one is reported only after every earlier id
   * was found.
   */
  @NonNull
  public final ConstraintLayout viewIndustry;

  @NonNull
  public final ConstraintLayout viewOrganHolds;

  @NonNull
  public final ConstraintLayout viewStockFloatHolder;

  @NonNull
  public final ConstraintLayout viewStockHolder;

  /**
   * Private, so instances come only from bind. It stores each argument in the field of the same
   * name. The argument order must match the call at the end of bind exactly: many adjacent
   * parameters share the TextView type, so a swap would still compile but would put the wrong
   * views in the fields.
   */
  private ActivityAstockProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessDataView, @NonNull TextView businessMoreTv,
      @NonNull TextView companyChairmanTv, @NonNull TextView companyNameTv,
      @NonNull TagFlowLayout conceptionLayout, @NonNull ImageView conceptionMoreIv,
      @NonNull LinearLayout conceptionView, @NonNull LinearLayout container,
      @NonNull LinearLayout dividendLayout, @NonNull TextView dividendMoreTv,
      @NonNull RecyclerView dividendRecyclerView, @NonNull TextView holdingEachTv,
      @NonNull TextView holdsNumberTv, @NonNull TextView industryLabelTv,
      @NonNull TextView industryNameTv, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull TextView launchDateTv,
      @NonNull ExpandableTextView majorBusinessTv, @NonNull RecyclerView majorRecyclerView,
      @NonNull PieChart pieChart, @NonNull TextView pledgeNumLabelTv, @NonNull TextView pledgeNumTv,
      @NonNull TextView profileRoc, @NonNull LinearLayout shareHolderView,
      @NonNull StateLayout stateBusinessLayout, @NonNull StateLayout stateDividendLayout,
      @NonNull StateLayout stateShareLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titlebar, @NonNull TextView topHolderTv, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvDateMajor, @NonNull TextView tvFloatHolds,
      @NonNull TextView tvFloatHoldsLabel1, @NonNull TextView tvFloatHoldsLabel2,
      @NonNull TextView tvOrganHolds, @NonNull TextView tvOrganHoldsLabel1,
      @NonNull TextView tvOrganHoldsLabel2, @NonNull TextView tvStockHolder,
      @NonNull TextView tvStockHolderLabel1, @NonNull TextView tvStockHolderLabel2,
      @NonNull ConstraintLayout viewIndustry, @NonNull ConstraintLayout viewOrganHolds,
      @NonNull ConstraintLayout viewStockFloatHolder, @NonNull ConstraintLayout viewStockHolder) {
    this.rootView = rootView;
    this.businessDataView = businessDataView;
    this.businessMoreTv = businessMoreTv;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.conceptionLayout = conceptionLayout;
    this.conceptionMoreIv = conceptionMoreIv;
    this.conceptionView = conceptionView;
    this.container = container;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.holdingEachTv = holdingEachTv;
    this.holdsNumberTv = holdsNumberTv;
    this.industryLabelTv = industryLabelTv;
    this.industryNameTv = industryNameTv;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.launchDateTv = launchDateTv;
    this.majorBusinessTv = majorBusinessTv;
    this.majorRecyclerView = majorRecyclerView;
    this.pieChart = pieChart;
    this.pledgeNumLabelTv = pledgeNumLabelTv;
    this.pledgeNumTv = pledgeNumTv;
    this.profileRoc = profileRoc;
    this.shareHolderView = shareHolderView;
    this.stateBusinessLayout = stateBusinessLayout;
    this.stateDividendLayout = stateDividendLayout;
    this.stateShareLayout = stateShareLayout;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.topHolderTv = topHolderTv;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDateMajor = tvDateMajor;
    this.tvFloatHolds = tvFloatHolds;
    this.tvFloatHoldsLabel1 = tvFloatHoldsLabel1;
    this.tvFloatHoldsLabel2 = tvFloatHoldsLabel2;
    this.tvOrganHolds = tvOrganHolds;
    this.tvOrganHoldsLabel1 = tvOrganHoldsLabel1;
    this.tvOrganHoldsLabel2 = tvOrganHoldsLabel2;
    this.tvStockHolder = tvStockHolder;
    this.tvStockHolderLabel1 = tvStockHolderLabel1;
    this.tvStockHolderLabel2 = tvStockHolderLabel2;
    this.viewIndustry = viewIndustry;
    this.viewOrganHolds = viewOrganHolds;
    this.viewStockFloatHolder = viewStockFloatHolder;
    this.viewStockHolder = viewStockHolder;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can pass the root to
   * setContentView or to addView without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then creates no LayoutParams for the root, so its
   * layout_* attributes are not applied until a later addView or setContentView supplies params.
   */
  @NonNull
  public static ActivityAstockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly. With
   * a null parent and false, the root is returned unattached, as in the one-argument overload.
   */
  @NonNull
  public static ActivityAstockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; the parent, when present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_astock_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So when attachToParent is true and a required id is absent, the
    // exception is thrown with the new view already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate. Lookups run in the order
   * shown, alphabetical by id name, and the constructor runs only when all succeed. Example: if
   * iv_arrow2 and pie_chart are both absent, the search stops at iv_arrow2, so the message names
   * only that id and pie_chart is never searched.
   */
  @NonNull
  public static ActivityAstockProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.business_data_view;
      LinearLayout businessDataView = ViewBindings.findChildViewById(rootView, id);
      if (businessDataView == null) {
        break missingId;
      }

      id = R.id.business_more_tv;
      TextView businessMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreTv == null) {
        break missingId;
      }

      id = R.id.company_chairman_tv;
      TextView companyChairmanTv = ViewBindings.findChildViewById(rootView, id);
      if (companyChairmanTv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.conception_layout;
      TagFlowLayout conceptionLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Its position matches its place in the constructor's argument list. No null check follows,
      // since the cast either succeeds or throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dividend_layout;
      LinearLayout dividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividendLayout == null) {
        break missingId;
      }

      id = R.id.dividend_more_tv;
      TextView dividendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (dividendMoreTv == null) {
        break missingId;
      }

      id = R.id.dividend_recycler_view;
      RecyclerView dividendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividendRecyclerView == null) {
        break missingId;
      }

      id = R.id.holding_each_tv;
      TextView holdingEachTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingEachTv == null) {
        break missingId;
      }

      id = R.id.holds_number_tv;
      TextView holdsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (holdsNumberTv == null) {
        break missingId;
      }

      id = R.id.industry_label_tv;
      TextView industryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (industryLabelTv == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      TextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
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
      TextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.major_business_tv;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has this id but is of another class throws ClassCastException here.
      ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (majorBusinessTv == null) {
        break missingId;
      }

      id = R.id.major_recycler_view;
      RecyclerView majorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (majorRecyclerView == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pledge_num_label_tv;
      TextView pledgeNumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumLabelTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_tv;
      TextView pledgeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumTv == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      TextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.state_business_layout;
      StateLayout stateBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateBusinessLayout == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_holder_tv;
      TextView topHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (topHolderTv == null) {
        break missingId;
      }

      id = R.id.tv_currency_type;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_date_major;
      TextView tvDateMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMajor == null) {
        break missingId;
      }

      id = R.id.tv_float_holds;
      TextView tvFloatHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHolds == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label1;
      TextView tvFloatHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label2;
      TextView tvFloatHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds;
      TextView tvOrganHolds = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHolds == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label1;
      TextView tvOrganHoldsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label2;
      TextView tvOrganHoldsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganHoldsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder;
      TextView tvStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolder == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label1;
      TextView tvStockHolderLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label2;
      TextView tvStockHolderLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHolderLabel2 == null) {
        break missingId;
      }

      id = R.id.view_industry;
      ConstraintLayout viewIndustry = ViewBindings.findChildViewById(rootView, id);
      if (viewIndustry == null) {
        break missingId;
      }

      id = R.id.view_organ_holds;
      ConstraintLayout viewOrganHolds = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganHolds == null) {
        break missingId;
      }

      id = R.id.view_stock_float_holder;
      ConstraintLayout viewStockFloatHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStockFloatHolder == null) {
        break missingId;
      }

      id = R.id.view_stock_holder;
      ConstraintLayout viewStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStockHolder == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root is cast again for the
      // private rootView field, and container receives the same object.
      return new ActivityAstockProfileBinding((LinearLayout) rootView, businessDataView,
          businessMoreTv, companyChairmanTv, companyNameTv, conceptionLayout, conceptionMoreIv,
          conceptionView, container, dividendLayout, dividendMoreTv, dividendRecyclerView,
          holdingEachTv, holdsNumberTv, industryLabelTv, industryNameTv, ivArrow1, ivArrow2,
          ivArrow3, launchDateTv, majorBusinessTv, majorRecyclerView, pieChart, pledgeNumLabelTv,
          pledgeNumTv, profileRoc, shareHolderView, stateBusinessLayout, stateDividendLayout,
          stateShareLayout, tabLayout, titlebar, topHolderTv, tvCurrencyType, tvDateMajor,
          tvFloatHolds, tvFloatHoldsLabel1, tvFloatHoldsLabel2, tvOrganHolds, tvOrganHoldsLabel1,
          tvOrganHoldsLabel2, tvStockHolder, tvStockHolderLabel1, tvStockHolderLabel2, viewIndustry,
          viewOrganHolds, viewStockFloatHolder, viewStockHolder);
    }
    // Runs only when the block was left by break. id still holds the last value assigned, which is
    // the id whose lookup returned null. getResourceName turns it into a full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
