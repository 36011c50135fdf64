/*
 * Inflates or binds the layout_etf_stocks_rank_item layout, keeping its LinearLayout root and nine
 * views inside it: eight text views and an inner LinearLayout. Both inflate overloads end in bind,
 * which resolves every child by id in a fixed order. It either returns a binding with all nine
 * fields non-null or throws an exception naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEtfStocksRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView delayLogo;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView volumeTv;

  private LayoutEtfStocksRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView changeTv, @NonNull TextView delayLogo, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeTv = changeTv;
    this.delayLogo = delayLogo;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEtfStocksRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEtfStocksRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_etf_stocks_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEtfStocksRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from amount_tv to volume_tv, and id is updated before each one.
    // So if both now_tv and roc_tv are missing, the exception names now_tv only, and no view after
    // it is searched.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      // The layout must keep the id mDelayLogo for this lookup to succeed; the field name
      // delayLogo does not follow that id.
      id = R.id.mDelayLogo;
      TextView delayLogo = ViewBindings.findChildViewById(rootView, id);
      if (delayLogo == null) {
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

      // The generic lookup casts to the variable's type. A view of another class under
      // scroll_layout throws ClassCastException here instead of taking the missing-id path.
      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new LayoutEtfStocksRankItemBinding((LinearLayout) rootView, amountTv, changeTv,
          delayLogo, nowTv, rocTv, scrollLayout, stockCodeTv, stockNameTv, volumeTv);
    }
    // getResourceName turns the stored numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
