/*
 * Binds layout_daily_margin_stock_title, whose root is an HVScrollLayout, to its title text views,
 * notice icon, inner HVScrolllView and title container. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up each ID in turn. It stops at the first absent one and
 * throws NullPointerException naming it; otherwise it returns a binding whose fields never change
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutDailyMarginStockTitleBinding implements ViewBinding {
  /**
   * Typed as HVScrollLayout so getRoot returns the concrete root class. bind gets it by a cast,
   * which fails with ClassCastException if it is handed a different kind of view.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView bailTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView marginRatioTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout titleContainer;

  private LayoutDailyMarginStockTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView bailTv, @NonNull TextView changeTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView marginRatioTv,
      @NonNull TextView nameTv, @NonNull ImageView noticeIv, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bailTv = bailTv;
    this.changeTv = changeTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.marginRatioTv = marginRatioTv;
    this.nameTv = nameTv;
    this.noticeIv = noticeIv;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The inflater always receives false, and
   * attaching happens through addView before bind runs.
   */
  @NonNull
  public static LayoutDailyMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_margin_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyMarginStockTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The order below is fixed. If notice_iv and title_container were both absent, the search
      // stops at notice_iv, and only that name appears in the message.
      id = R.id.bail_tv;
      TextView bailTv = ViewBindings.findChildViewById(rootView, id);
      if (bailTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutDailyMarginStockTitleBinding((HVScrollLayout) rootView, bailTv, changeTv,
          hvsTitleScrollview, marginRatioTv, nameTv, noticeIv, nowTv, rocTv, titleContainer);
    }
    // Converts the integer ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
