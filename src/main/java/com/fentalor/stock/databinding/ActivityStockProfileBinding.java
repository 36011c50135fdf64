/*
 * Binds the activity_stock_profile layout to one immutable holder with a LinearLayout root and
 * thirty-nine required children, typed as platform, AndroidX, Material, chart-library and project
 * views. Either inflate overload builds the tree and passes its root to bind, which looks the
 * children up one at a time by id. The first failed lookup stops binding with an exception naming
 * that id. Only when all lookups succeed are the views handed, in a fixed order, to the private
 * constructor, and the fields never change afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Holds no state beyond these final references and does not update or observe the views; all
 * wiring happens once, in bind.
 */
public final class ActivityStockProfileBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts the passed-in view to
   * LinearLayout, which fixes the root class the layout must use.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once from bind's lookups, so none is null on a
   * constructed binding; each child is searched for from the root downward, so a deeply nested
   * view binds the same way as a direct child.
   */
  @NonNull
  public final LinearLayout businessDataView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final TextView companyChairmanTv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final TextView dividendMoreTv;

  @NonNull
  public final RecyclerView dividendRecyclerView;

  /**
   * Field name and id differ: this is bound from hvs_title_scrollview, so that is the id to keep
   * when editing the layout.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollView;

  @NonNull
  public final TextView industryNameTv;

  @NonNull
  public final TextView launchDateTv;

  /**
   * Declared as HVSRecyclerView, not RecyclerView: the assignment in bind checks the found view's
   * class, so the view under legal_recycler_view must be that class or a subclass, or binding
   * throws ClassCastException. Every other field's declared type is enforced the same way.
   */
  @NonNull
  public final HVSRecyclerView legalRecyclerView;

  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final RecyclerView majorRecyclerView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView profileRoc;

  @NonNull
  public final HVScrollLayout recyclerViewTitle;

  @NonNull
  public final LinearLayout repurchaseLayout;

  @NonNull
  public final TextView repurchaseMoreTv;

  @NonNull
  public final RecyclerView repurchaseRecyclerView;

  @NonNull
  public final LinearLayout shareHolderView;

  @NonNull
  public final TextView shareholdersMoreTv;

  @NonNull
  public final LinearLayout splitJoinLayout;

  @NonNull
  public final TextView splitJoinMoreTv;

  @NonNull
  public final RecyclerView splitJoinRecyclerView;

  /**
   * The five StateLayout fields each come from their own state_* id; because they share a type,
   * swapping two of those ids in the layout would still bind without error, each field then
   * holding the other view.
   */
  @NonNull
  public final StateLayout stateBusinessLayout;

  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateRepurchaseLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final StateLayout stateSplitJoinLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvDateMajor;

  @NonNull
  public final TextView tvInfoSource;

  @NonNull
  public final TextView tvLegendLabel4;

  @NonNull
  public final TextView tvLegendTitle;

  @NonNull
  public final TextView tvRepurchaseCurrency;

  /**
   * Private, so bind is the only caller. Its thirty-nine child parameters follow the field order
   * and are passed positionally, so adjacent parameters of the same type, such as the many
   * TextViews, can be swapped silently if only one of the two lists is reordered.
   */
  private ActivityStockProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessDataView, @NonNull TextView businessMoreTv,
      @NonNull TextView companyChairmanTv, @NonNull TextView companyNameTv,
      @NonNull NestedScrollView container, @NonNull LinearLayout dividendLayout,
      @NonNull TextView dividendMoreTv, @NonNull RecyclerView dividendRecyclerView,
      @NonNull HVScrolllView hvsTitleScrollView, @NonNull TextView industryNameTv,
      @NonNull TextView launchDateTv, @NonNull HVSRecyclerView legalRecyclerView,
      @NonNull ExpandableTextView majorBusinessTv, @NonNull RecyclerView majorRecyclerView,
      @NonNull TextView nameTv, @NonNull PieChart pieChart, @NonNull TextView profileRoc,
      @NonNull HVScrollLayout recyclerViewTitle, @NonNull LinearLayout repurchaseLayout,
      @NonNull TextView repurchaseMoreTv, @NonNull RecyclerView repurchaseRecyclerView,
      @NonNull LinearLayout shareHolderView, @NonNull TextView shareholdersMoreTv,
      @NonNull LinearLayout splitJoinLayout, @NonNull TextView splitJoinMoreTv,
      @NonNull RecyclerView splitJoinRecyclerView, @NonNull StateLayout stateBusinessLayout,
      @NonNull StateLayout stateDividendLayout, @NonNull StateLayout stateRepurchaseLayout,
      @NonNull StateLayout stateShareLayout, @NonNull StateLayout stateSplitJoinLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titlebar, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvDateMajor, @NonNull TextView tvInfoSource,
      @NonNull TextView tvLegendLabel4, @NonNull TextView tvLegendTitle,
      @NonNull TextView tvRepurchaseCurrency) {
    // Stores each argument as given with no null check, since bind never reaches this constructor
    // with a missing child.
    this.rootView = rootView;
    this.businessDataView = businessDataView;
    this.businessMoreTv = businessMoreTv;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.container = container;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.hvsTitleScrollView = hvsTitleScrollView;
    this.industryNameTv = industryNameTv;
    this.launchDateTv = launchDateTv;
    this.legalRecyclerView = legalRecyclerView;
    this.majorBusinessTv = majorBusinessTv;
    this.majorRecyclerView = majorRecyclerView;
    this.nameTv = nameTv;
    this.pieChart = pieChart;
    this.profileRoc = profileRoc;
    this.recyclerViewTitle = recyclerViewTitle;
    this.repurchaseLayout = repurchaseLayout;
    this.repurchaseMoreTv = repurchaseMoreTv;
    this.repurchaseRecyclerView = repurchaseRecyclerView;
    this.shareHolderView = shareHolderView;
    this.shareholdersMoreTv = shareholdersMoreTv;
    this.splitJoinLayout = splitJoinLayout;
    this.splitJoinMoreTv = splitJoinMoreTv;
    this.splitJoinRecyclerView = splitJoinRecyclerView;
    this.stateBusinessLayout = stateBusinessLayout;
    this.stateDividendLayout = stateDividendLayout;
    this.stateRepurchaseLayout = stateRepurchaseLayout;
    this.stateShareLayout = stateShareLayout;
    this.stateSplitJoinLayout = stateSplitJoinLayout;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDateMajor = tvDateMajor;
    this.tvInfoSource = tvInfoSource;
    this.tvLegendLabel4 = tvLegendLabel4;
    this.tvLegendTitle = tvLegendTitle;
    this.tvRepurchaseCurrency = tvRepurchaseCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one passed to bind, whether or not it was
    // attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityStockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: a non-null parent only supplies layout params
    // here, and addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_stock_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStockProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each break jumps past the remaining lookups and the constructor call to the error path
    // below; id is reassigned before every lookup, so it always names the one that just failed.
    missingId: {
      // Lookups run in alphabetical order of id name, from business_data_view to
      // tv_repurchase_currency, and stop at the first miss. A layout missing both dividend_layout
      // and tab_layout reports only dividend_layout, so a second run is needed to see the next
      // one.
      id = R.id.business_data_view;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and with a duplicated id the first match in child order wins; a root that is not a
      // ViewGroup makes this first lookup fail, reporting business_data_view.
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

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollView == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      TextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.launch_date_tv;
      TextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.legal_recycler_view;
      HVSRecyclerView legalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legalRecyclerView == null) {
        break missingId;
      }

      id = R.id.major_business_tv;
      ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (majorBusinessTv == null) {
        break missingId;
      }

      id = R.id.major_recycler_view;
      RecyclerView majorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (majorRecyclerView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      TextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.repurchase_layout;
      LinearLayout repurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseLayout == null) {
        break missingId;
      }

      id = R.id.repurchase_more_tv;
      TextView repurchaseMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseMoreTv == null) {
        break missingId;
      }

      id = R.id.repurchase_recycler_view;
      RecyclerView repurchaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.shareholders_more_tv;
      TextView shareholdersMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (shareholdersMoreTv == null) {
        break missingId;
      }

      id = R.id.split_join_layout;
      LinearLayout splitJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinLayout == null) {
        break missingId;
      }

      id = R.id.split_join_more_tv;
      TextView splitJoinMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinMoreTv == null) {
        break missingId;
      }

      id = R.id.split_join_recycler_view;
      RecyclerView splitJoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (splitJoinRecyclerView == null) {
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

      id = R.id.state_repurchase_layout;
      StateLayout stateRepurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRepurchaseLayout == null) {
        break missingId;
      }

      id = R.id.state_share_layout;
      StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShareLayout == null) {
        break missingId;
      }

      id = R.id.state_split_join_layout;
      StateLayout stateSplitJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSplitJoinLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout is the thirty-second lookup, so a miss here means all thirty-one earlier ids
      // were found.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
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

      id = R.id.tv_info_source;
      TextView tvInfoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSource == null) {
        break missingId;
      }

      id = R.id.tv_legend_label4;
      TextView tvLegendLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_legend_title;
      TextView tvLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle == null) {
        break missingId;
      }

      id = R.id.tv_repurchase_currency;
      TextView tvRepurchaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRepurchaseCurrency == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed; the LinearLayout cast comes last, so a
      // layout with the right children but a different root class fails here with
      // ClassCastException, not with the missing-id message.
      return new ActivityStockProfileBinding((LinearLayout) rootView, businessDataView,
          businessMoreTv, companyChairmanTv, companyNameTv, container, dividendLayout,
          dividendMoreTv, dividendRecyclerView, hvsTitleScrollView, industryNameTv, launchDateTv,
          legalRecyclerView, majorBusinessTv, majorRecyclerView, nameTv, pieChart, profileRoc,
          recyclerViewTitle, repurchaseLayout, repurchaseMoreTv, repurchaseRecyclerView,
          shareHolderView, shareholdersMoreTv, splitJoinLayout, splitJoinMoreTv, splitJoinRecyclerView,
          stateBusinessLayout, stateDividendLayout, stateRepurchaseLayout, stateShareLayout,
          stateSplitJoinLayout, tabLayout, titlebar, tvCurrencyType, tvDateMajor, tvInfoSource,
          tvLegendLabel4, tvLegendTitle, tvRepurchaseCurrency);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry form, for example one ending in :id/tab_layout when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing id's name appears; nothing is caught or retried,
    // so the caller's inflate or bind call fails with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
