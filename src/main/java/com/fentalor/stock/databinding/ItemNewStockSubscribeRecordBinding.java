/*
 * Binds the views of the item_new_stock_subscribe_record layout, a LinearLayout root with thirteen
 * required children. Among them are five GapLayout rows, a ConstraintLayout group, a nested
 * LinearLayout and an AutoSizeTextView for the name. The inflate overloads inflate the layout and
 * pass its root to bind, which finds every child by id in a fixed order and stops at the first one
 * missing. Lookups are limited to the given root's subtree, so ids shared with other item layouts,
 * such as stock_code_tv, resolve only within this tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.AutoSizeTextView;

/**
 * 新股申购记录条目
 */
public final class ItemNewStockSubscribeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pintuanButton;

  @NonNull
  public final GapLayout stockNumGap;

  @NonNull
  public final GapLayout publishedTimeGap;

  @NonNull
  public final GapLayout totalizatorGap;

  @NonNull
  public final GapLayout subscribeModeGap;

  @NonNull
  public final GapLayout subscribeTypeGap;

  /**
   * bind assigns the view found under iv_more to this TextView field. The layout's view under that
   * id must therefore be a TextView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView moreIcon;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final LinearLayout stockBaseLayout;

  @NonNull
  public final TextView stockCodeText;

  /**
   * In this layout stock_name_tv is an AutoSizeTextView, while the waiting-item layout declares it
   * as a plain TextView. The field type must follow this layout's own declaration.
   */
  @NonNull
  public final AutoSizeTextView stockNameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView statusNameText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ItemNewStockSubscribeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pintuanButton, @NonNull GapLayout stockNumGap,
      @NonNull GapLayout publishedTimeGap, @NonNull GapLayout totalizatorGap,
      @NonNull GapLayout subscribeModeGap, @NonNull GapLayout subscribeTypeGap,
      @NonNull TextView moreIcon, @NonNull ConstraintLayout layoutGroup,
      @NonNull LinearLayout stockBaseLayout, @NonNull TextView stockCodeText,
      @NonNull AutoSizeTextView stockNameText, @NonNull TextView descText,
      @NonNull TextView statusNameText) {
    this.rootView = rootView;
    this.pintuanButton = pintuanButton;
    this.stockNumGap = stockNumGap;
    this.publishedTimeGap = publishedTimeGap;
    this.totalizatorGap = totalizatorGap;
    this.subscribeModeGap = subscribeModeGap;
    this.subscribeTypeGap = subscribeTypeGap;
    this.moreIcon = moreIcon;
    this.layoutGroup = layoutGroup;
    this.stockBaseLayout = stockBaseLayout;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
    this.descText = descText;
    this.statusNameText = statusNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the code below, so bind runs on the inflated root itself.
    // A parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_new_stock_subscribe_record, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStockSubscribeRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order, starting from btn_pintuan. When several views are absent,
    // only the earliest one is reported.
    missingId: {
      id = R.id.btn_pintuan;
      TextView pintuanButton = ViewBindings.findChildViewById(rootView, id);
      if (pintuanButton == null) {
        break missingId;
      }

      id = R.id.gap_stock_num;
      // The generic lookup is cast to GapLayout at this assignment. A view of another type under
      // gap_stock_num throws ClassCastException instead of breaking out to the report.
      GapLayout stockNumGap = ViewBindings.findChildViewById(rootView, id);
      if (stockNumGap == null) {
        break missingId;
      }

      id = R.id.gap_stock_published_time;
      GapLayout publishedTimeGap = ViewBindings.findChildViewById(rootView, id);
      if (publishedTimeGap == null) {
        break missingId;
      }

      id = R.id.gap_stock_totalizator;
      GapLayout totalizatorGap = ViewBindings.findChildViewById(rootView, id);
      if (totalizatorGap == null) {
        break missingId;
      }

      id = R.id.gap_subscribe_mode;
      GapLayout subscribeModeGap = ViewBindings.findChildViewById(rootView, id);
      if (subscribeModeGap == null) {
        break missingId;
      }

      id = R.id.gap_subscribe_type;
      GapLayout subscribeTypeGap = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTypeGap == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.layout_group;
      ConstraintLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.rl_stock_base;
      LinearLayout stockBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockBaseLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      AutoSizeTextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView statusNameText = ViewBindings.findChildViewById(rootView, id);
      if (statusNameText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups succeed. A root of
      // another type fails here with ClassCastException.
      return new ItemNewStockSubscribeRecordBinding((LinearLayout) rootView, pintuanButton,
          stockNumGap, publishedTimeGap, totalizatorGap, subscribeModeGap, subscribeTypeGap,
          moreIcon, layoutGroup, stockBaseLayout, stockCodeText, stockNameText, descText,
          statusNameText);
    }
    // The last assigned id, which is the one that failed, becomes its package-qualified resource
    // name for the message. For example, if every earlier view was found but tv_desc was not, the
    // message carries tv_desc's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
