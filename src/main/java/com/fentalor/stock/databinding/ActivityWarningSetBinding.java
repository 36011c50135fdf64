/*
 * Binds the views of the activity_warning_set layout to typed fields, so callers need no
 * findViewById calls of their own. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or they call bind directly on a root they already hold. bind looks
 * up all 29 child views in a fixed order. It then either builds the binding through the private
 * constructor or throws on the first id it cannot find. Every field is final, so the binding keeps
 * the same view references for as long as it lives.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot without
 * knowing this class.
 */
public final class ActivityWarningSetBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind casts the root to LinearLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conditionValueLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView labelConditionCount;

  @NonNull
  public final TextView labelConditionType;

  @NonNull
  public final TextView labelConditionValue;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView remindAlwaysIv;

  @NonNull
  public final TextView remindAlwaysLabel;

  @NonNull
  public final TextView remindAlwaysTips;

  /**
   * The always, daily and once reminder options each come as a matching set of container, icon,
   * label and tips views, and bind finds them under parallel ids.
   */
  @NonNull
  public final ConstraintLayout remindAlwaysView;

  @NonNull
  public final ImageView remindDailyIv;

  @NonNull
  public final TextView remindDailyLabel;

  @NonNull
  public final TextView remindDailyTips;

  @NonNull
  public final ConstraintLayout remindDailyView;

  @NonNull
  public final ImageView remindOnceIv;

  @NonNull
  public final TextView remindOnceLabel;

  @NonNull
  public final TextView remindOnceTips;

  @NonNull
  public final ConstraintLayout remindOnceView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView stockPriceTv;

  @NonNull
  public final TextView stockRisePriceTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConditionType;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the NonNull annotations hold because of that check.
   */
  private ActivityWarningSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conditionValueLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText editInput, @NonNull TextView labelConditionCount,
      @NonNull TextView labelConditionType, @NonNull TextView labelConditionValue,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView remindAlwaysIv,
      @NonNull TextView remindAlwaysLabel, @NonNull TextView remindAlwaysTips,
      @NonNull ConstraintLayout remindAlwaysView, @NonNull ImageView remindDailyIv,
      @NonNull TextView remindDailyLabel, @NonNull TextView remindDailyTips,
      @NonNull ConstraintLayout remindDailyView, @NonNull ImageView remindOnceIv,
      @NonNull TextView remindOnceLabel, @NonNull TextView remindOnceTips,
      @NonNull ConstraintLayout remindOnceView, @NonNull TextView stockChgTv,
      @NonNull LinearLayout stockLayout, @NonNull TextView stockNameTv,
      @NonNull TextView stockPriceTv, @NonNull TextView stockRisePriceTv,
      @NonNull TitleBar titleBar, @NonNull TextView tvConditionType,
      @NonNull TextView tvPermissionTip, @NonNull TextView tvUnit) {
    // Each argument is stored as given; no view is looked up again later.
    this.rootView = rootView;
    this.conditionValueLayout = conditionValueLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editInput = editInput;
    this.labelConditionCount = labelConditionCount;
    this.labelConditionType = labelConditionType;
    this.labelConditionValue = labelConditionValue;
    this.refreshLayout = refreshLayout;
    this.remindAlwaysIv = remindAlwaysIv;
    this.remindAlwaysLabel = remindAlwaysLabel;
    this.remindAlwaysTips = remindAlwaysTips;
    this.remindAlwaysView = remindAlwaysView;
    this.remindDailyIv = remindDailyIv;
    this.remindDailyLabel = remindDailyLabel;
    this.remindDailyTips = remindDailyTips;
    this.remindDailyView = remindDailyView;
    this.remindOnceIv = remindOnceIv;
    this.remindOnceLabel = remindOnceLabel;
    this.remindOnceTips = remindOnceTips;
    this.remindOnceView = remindOnceView;
    this.stockChgTv = stockChgTv;
    this.stockLayout = stockLayout;
    this.stockNameTv = stockNameTv;
    this.stockPriceTv = stockPriceTv;
    this.stockRisePriceTv = stockRisePriceTv;
    this.titleBar = titleBar;
    this.tvConditionType = tvConditionType;
    this.tvPermissionTip = tvPermissionTip;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same LinearLayout that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a parent and is
   * attached nowhere, as for an activity's content view.
   */
  @NonNull
  public static ActivityWarningSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params for the root from it. Passing
    // false keeps the returned view as the layout's own root, where true would make the inflater
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_warning_set, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. Attaching happens before bind, so a missing view still throws after
    // the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labelled block: a null result breaks out to the throw below,
    // and only a full pass reaches the return. Views are checked in field order, so only the first
    // missing id is reported. For example, with divider_2 absent, the message names divider_2 and
    // the ids after it are never looked up.
    missingId: {
      // findChildViewById searches the descendants of rootView, so an id set on the root itself is
      // not found here.
      id = R.id.condition_value_layout;
      ConstraintLayout conditionValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.label_condition_count;
      TextView labelConditionCount = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionCount == null) {
        break missingId;
      }

      id = R.id.label_condition_type;
      TextView labelConditionType = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionType == null) {
        break missingId;
      }

      id = R.id.label_condition_value;
      TextView labelConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionValue == null) {
        break missingId;
      }

      // The type of findChildViewById is inferred from the variable, so a view under
      // refresh_layout that is not a SmartRefreshLayout fails here with ClassCastException rather
      // than coming back null; the same holds for every typed lookup in this block.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remind_always_iv;
      ImageView remindAlwaysIv = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysIv == null) {
        break missingId;
      }

      id = R.id.remind_always_label;
      TextView remindAlwaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysLabel == null) {
        break missingId;
      }

      id = R.id.remind_always_tips;
      TextView remindAlwaysTips = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysTips == null) {
        break missingId;
      }

      id = R.id.remind_always_view;
      ConstraintLayout remindAlwaysView = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysView == null) {
        break missingId;
      }

      id = R.id.remind_daily_iv;
      ImageView remindDailyIv = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyIv == null) {
        break missingId;
      }

      id = R.id.remind_daily_label;
      TextView remindDailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyLabel == null) {
        break missingId;
      }

      id = R.id.remind_daily_tips;
      TextView remindDailyTips = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyTips == null) {
        break missingId;
      }

      id = R.id.remind_daily_view;
      ConstraintLayout remindDailyView = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyView == null) {
        break missingId;
      }

      id = R.id.remind_once_iv;
      ImageView remindOnceIv = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceIv == null) {
        break missingId;
      }

      id = R.id.remind_once_label;
      TextView remindOnceLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceLabel == null) {
        break missingId;
      }

      id = R.id.remind_once_tips;
      TextView remindOnceTips = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceTips == null) {
        break missingId;
      }

      id = R.id.remind_once_view;
      ConstraintLayout remindOnceView = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceView == null) {
        break missingId;
      }

      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      id = R.id.stock_rise_price_tv;
      TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockRisePriceTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_condition_type;
      TextView tvConditionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // tv_unit is the last lookup; getting past it means all 29 views were found.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root of any other type, even
      // though all lookups have already succeeded.
      return new ActivityWarningSetBinding((LinearLayout) rootView, conditionValueLayout, divider1,
          divider2, editInput, labelConditionCount, labelConditionType, labelConditionValue,
          refreshLayout, remindAlwaysIv, remindAlwaysLabel, remindAlwaysTips, remindAlwaysView,
          remindDailyIv, remindDailyLabel, remindDailyTips, remindDailyView, remindOnceIv,
          remindOnceLabel, remindOnceTips, remindOnceView, stockChgTv, stockLayout, stockNameTv,
          stockPriceTv, stockRisePriceTv, titleBar, tvConditionType, tvPermissionTip, tvUnit);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the package:type/entry form, for example ending in id/edit_input when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block. A layout lacking a
    // required view fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
