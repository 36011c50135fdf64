/*
 * Wraps a view tree inflated from activity_opt_stock_settings in an object holding typed
 * references to its thirty-eight required child views and its ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, and bind can also be called on a tree that already
 * exists. bind resolves every ID in one fixed order and builds the object only if each lookup
 * finds a view. Otherwise it throws a NullPointerException naming the first ID that came back
 * null. The fields are final and set once in the private constructor, so an instance always refers
 * to the tree it was bound to.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.brirotix.support.app.widget.SupportTextView;

public final class ActivityPriveRaSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields from here are each looked up by an ID spelled exactly like
   * the field. Renaming one of those IDs in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final ConstraintLayout itemListModeChart;

  @NonNull
  public final ConstraintLayout itemListModeDef;

  @NonNull
  public final ConstraintLayout itemListModeLogo;

  @NonNull
  public final ConstraintLayout itemRiseGreen;

  @NonNull
  public final ConstraintLayout itemRiseRed;

  @NonNull
  public final ConstraintLayout itemStockCodeName;

  @NonNull
  public final ConstraintLayout itemStockNameCode;

  /**
   * Eight ImageView fields start here. bind assigns each lookup to an ImageView variable, so a
   * view of another class under one of these IDs raises ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ImageView ivChartSimple;

  @NonNull
  public final ImageView ivCheckRiseGreen;

  @NonNull
  public final ImageView ivCheckRiseRed;

  @NonNull
  public final ImageView ivCodeNameCheck;

  @NonNull
  public final ImageView ivModeChartCheck;

  @NonNull
  public final ImageView ivModeDefCheck;

  @NonNull
  public final ImageView ivModeLogoCheck;

  @NonNull
  public final ImageView ivNameCodeCheck;

  /**
   * Held as a TextView, not an ImageView, because bind looks it up into a TextView variable. Code
   * using it must treat it as a TextView.
   */
  @NonNull
  public final TextView ivStockLogo;

  @NonNull
  public final TextView modeChartText;

  @NonNull
  public final TextView modeDefText;

  @NonNull
  public final TextView modeLogoText;

  /**
   * Its ID is smart_sort_switch, so unlike most fields here the field name differs from the
   * resource name. Search the layout by the ID, not by the field.
   */
  @NonNull
  public final SwitchCompat smartSortSwitch;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Uses the same title_bar ID and the same TitleBar type as the title bars in the other bindings.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIndex1;

  @NonNull
  public final TextView tvIndex2;

  @NonNull
  public final TextView tvIndex3;

  @NonNull
  public final TextView tvIndex4;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final SupportTextView tvSortSmart;

  @NonNull
  public final TextView tvSortSmartDesc;

  @NonNull
  public final TextView tvStockCode1;

  @NonNull
  public final TextView tvStockCode2;

  @NonNull
  public final TextView tvStockName1;

  @NonNull
  public final TextView tvStockName2;

  /**
   * Takes one parameter per field, in declaration order, and bind passes its arguments in that
   * same order. Since many parameters are TextViews, swapping two of them would still compile.
   */
  private ActivityPriveRaSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemListModeChart, @NonNull ConstraintLayout itemListModeDef,
      @NonNull ConstraintLayout itemListModeLogo, @NonNull ConstraintLayout itemRiseGreen,
      @NonNull ConstraintLayout itemRiseRed, @NonNull ConstraintLayout itemStockCodeName,
      @NonNull ConstraintLayout itemStockNameCode, @NonNull ImageView ivChartSimple,
      @NonNull ImageView ivCheckRiseGreen, @NonNull ImageView ivCheckRiseRed,
      @NonNull ImageView ivCodeNameCheck, @NonNull ImageView ivModeChartCheck,
      @NonNull ImageView ivModeDefCheck, @NonNull ImageView ivModeLogoCheck,
      @NonNull ImageView ivNameCodeCheck, @NonNull TextView ivStockLogo,
      @NonNull TextView modeChartText, @NonNull TextView modeDefText,
      @NonNull TextView modeLogoText, @NonNull SwitchCompat smartSortSwitch,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TitleBar titleBar, @NonNull TextView tvIndex1,
      @NonNull TextView tvIndex2, @NonNull TextView tvIndex3, @NonNull TextView tvIndex4,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull SupportTextView tvSortSmart, @NonNull TextView tvSortSmartDesc,
      @NonNull TextView tvStockCode1, @NonNull TextView tvStockCode2,
      @NonNull TextView tvStockName1, @NonNull TextView tvStockName2) {
    this.rootView = rootView;
    this.itemListModeChart = itemListModeChart;
    this.itemListModeDef = itemListModeDef;
    this.itemListModeLogo = itemListModeLogo;
    this.itemRiseGreen = itemRiseGreen;
    this.itemRiseRed = itemRiseRed;
    this.itemStockCodeName = itemStockCodeName;
    this.itemStockNameCode = itemStockNameCode;
    this.ivChartSimple = ivChartSimple;
    this.ivCheckRiseGreen = ivCheckRiseGreen;
    this.ivCheckRiseRed = ivCheckRiseRed;
    this.ivCodeNameCheck = ivCodeNameCheck;
    this.ivModeChartCheck = ivModeChartCheck;
    this.ivModeDefCheck = ivModeDefCheck;
    this.ivModeLogoCheck = ivModeLogoCheck;
    this.ivNameCodeCheck = ivNameCodeCheck;
    this.ivStockLogo = ivStockLogo;
    this.modeChartText = modeChartText;
    this.modeDefText = modeDefText;
    this.modeLogoText = modeLogoText;
    this.smartSortSwitch = smartSortSwitch;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.titleBar = titleBar;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
    this.tvIndex3 = tvIndex3;
    this.tvIndex4 = tvIndex4;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvSortSmart = tvSortSmart;
    this.tvSortSmartDesc = tvSortSmartDesc;
    this.tvStockCode1 = tvStockCode1;
    this.tvStockCode2 = tvStockCode2;
    this.tvStockName1 = tvStockName1;
    this.tvStockName2 = tvStockName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params come from a parent and the root stays detached.
   */
  @NonNull
  public static ActivityPriveRaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriveRaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_opt_stock_settings with attachment off even when attachToParent is true.
    // That way the returned view is the layout root bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_opt_stock_settings, parent, false);
    // When this is true, parent must be non-null, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriveRaSettingsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The thirty-eight lookups run in field order, and each writes id first so that a break leaves
    // id on the ID that failed. For example, if a layout drops tvIndex3 and tvPrice1, lookups one
    // to twenty-seven succeed and the twenty-eighth, tvIndex3, breaks. tvPrice1 is never looked
    // up, and the message names only tvIndex3.
    missingId: {
      id = R.id.itemListModeChart;
      ConstraintLayout itemListModeChart = ViewBindings.findChildViewById(rootView, id);
      if (itemListModeChart == null) {
        break missingId;
      }

      id = R.id.itemListModeDef;
      ConstraintLayout itemListModeDef = ViewBindings.findChildViewById(rootView, id);
      if (itemListModeDef == null) {
        break missingId;
      }

      id = R.id.itemListModeLogo;
      ConstraintLayout itemListModeLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemListModeLogo == null) {
        break missingId;
      }

      id = R.id.itemRiseGreen;
      ConstraintLayout itemRiseGreen = ViewBindings.findChildViewById(rootView, id);
      if (itemRiseGreen == null) {
        break missingId;
      }

      id = R.id.itemRiseRed;
      ConstraintLayout itemRiseRed = ViewBindings.findChildViewById(rootView, id);
      if (itemRiseRed == null) {
        break missingId;
      }

      id = R.id.itemStockCodeName;
      ConstraintLayout itemStockCodeName = ViewBindings.findChildViewById(rootView, id);
      if (itemStockCodeName == null) {
        break missingId;
      }

      id = R.id.itemStockNameCode;
      ConstraintLayout itemStockNameCode = ViewBindings.findChildViewById(rootView, id);
      if (itemStockNameCode == null) {
        break missingId;
      }

      id = R.id.ivChartSimple;
      ImageView ivChartSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSimple == null) {
        break missingId;
      }

      id = R.id.ivCheckRiseGreen;
      ImageView ivCheckRiseGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRiseGreen == null) {
        break missingId;
      }

      id = R.id.ivCheckRiseRed;
      ImageView ivCheckRiseRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRiseRed == null) {
        break missingId;
      }

      id = R.id.ivCodeNameCheck;
      ImageView ivCodeNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeNameCheck == null) {
        break missingId;
      }

      id = R.id.ivModeChartCheck;
      ImageView ivModeChartCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivModeChartCheck == null) {
        break missingId;
      }

      id = R.id.ivModeDefCheck;
      ImageView ivModeDefCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivModeDefCheck == null) {
        break missingId;
      }

      id = R.id.ivModeLogoCheck;
      ImageView ivModeLogoCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivModeLogoCheck == null) {
        break missingId;
      }

      id = R.id.ivNameCodeCheck;
      ImageView ivNameCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCodeCheck == null) {
        break missingId;
      }

      id = R.id.ivStockLogo;
      TextView ivStockLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStockLogo == null) {
        break missingId;
      }

      id = R.id.modeChartText;
      TextView modeChartText = ViewBindings.findChildViewById(rootView, id);
      if (modeChartText == null) {
        break missingId;
      }

      id = R.id.modeDefText;
      TextView modeDefText = ViewBindings.findChildViewById(rootView, id);
      if (modeDefText == null) {
        break missingId;
      }

      id = R.id.modeLogoText;
      TextView modeLogoText = ViewBindings.findChildViewById(rootView, id);
      if (modeLogoText == null) {
        break missingId;
      }

      id = R.id.smart_sort_switch;
      SwitchCompat smartSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSortSwitch == null) {
        break missingId;
      }

      // text1 to text4 and the tvIndex, tvPrice, tvStockCode and tvStockName groups are each
      // looked up in ascending number order. Within a group, the lowest missing number is the one
      // reported.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIndex1;
      TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tvIndex2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      id = R.id.tvIndex3;
      TextView tvIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex3 == null) {
        break missingId;
      }

      id = R.id.tvIndex4;
      TextView tvIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex4 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      // The assignment to SupportTextView checks the class, so a plain TextView under tvSortSmart
      // throws ClassCastException here.
      id = R.id.tvSortSmart;
      SupportTextView tvSortSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSmart == null) {
        break missingId;
      }

      id = R.id.tvSortSmartDesc;
      TextView tvSortSmartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSmartDesc == null) {
        break missingId;
      }

      id = R.id.tvStockCode1;
      TextView tvStockCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode1 == null) {
        break missingId;
      }

      id = R.id.tvStockCode2;
      TextView tvStockCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode2 == null) {
        break missingId;
      }

      id = R.id.tvStockName1;
      TextView tvStockName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName1 == null) {
        break missingId;
      }

      id = R.id.tvStockName2;
      TextView tvStockName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName2 == null) {
        break missingId;
      }

      // Runs only after all thirty-eight lookups succeed. The ConstraintLayout cast still throws
      // ClassCastException if bind was given a root of another type.
      return new ActivityPriveRaSettingsBinding((ConstraintLayout) rootView, itemListModeChart,
          itemListModeDef, itemListModeLogo, itemRiseGreen, itemRiseRed, itemStockCodeName,
          itemStockNameCode, ivChartSimple, ivCheckRiseGreen, ivCheckRiseRed, ivCodeNameCheck,
          ivModeChartCheck, ivModeDefCheck, ivModeLogoCheck, ivNameCodeCheck, ivStockLogo,
          modeChartText, modeDefText, modeLogoText, smartSortSwitch, text1, text2, text3, text4,
          titleBar, tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvPrice1, tvPrice2, tvPrice3,
          tvSortSmart, tvSortSmartDesc, tvStockCode1, tvStockCode2, tvStockName1, tvStockName2);
    }
    // Resolves the stored integer ID to its package:type/entry resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
