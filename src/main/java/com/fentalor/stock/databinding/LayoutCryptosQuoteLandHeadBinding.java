/*
 * Holds final references to the thirteen required views of the layout_cryptos_quote_land_head
 * layout, whose root is a LinearLayout: eleven TextView fields, one nested LinearLayout and one
 * AutoSizeAppCompatTextView. inflate creates the layout and passes the new root to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves each id in the order the fields
 * are declared and constructs the binding only when every lookup succeeds, so no instance ever
 * holds a partly bound layout.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutCryptosQuoteLandHeadBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView labelTopTv;

  /**
   * Declared as LinearLayout, so the view with id layout_grey_market must be one: the generic
   * result of findChildViewById is cast to this type on assignment, and any other view type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutGreyMarket;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView preCloseTv;

  @NonNull
  public final TextView tChgRate;

  @NonNull
  public final TextView tHigh;

  @NonNull
  public final TextView tHigh52;

  @NonNull
  public final TextView tLow;

  @NonNull
  public final TextView tLow52;

  @NonNull
  public final TextView tvGreyMarket;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as AutoSizeAppCompatTextView, so the layout must use that class for tv_stock_name and
   * not a plain TextView.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvStockName;

  /**
   * Private; instances come only from bind, after every argument has been found.
   */
  private LayoutCryptosQuoteLandHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTv, @NonNull TextView labelTopTv,
      @NonNull LinearLayout layoutGreyMarket, @NonNull TextView nowTv,
      @NonNull TextView preCloseTv, @NonNull TextView tChgRate, @NonNull TextView tHigh,
      @NonNull TextView tHigh52, @NonNull TextView tLow, @NonNull TextView tLow52,
      @NonNull TextView tvGreyMarket, @NonNull TextView tvStatus,
      @NonNull AutoSizeAppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.labelTopTv = labelTopTv;
    this.layoutGreyMarket = layoutGreyMarket;
    this.nowTv = nowTv;
    this.preCloseTv = preCloseTv;
    this.tChgRate = tChgRate;
    this.tHigh = tHigh;
    this.tHigh52 = tHigh52;
    this.tLow = tLow;
    this.tLow52 = tLow52;
    this.tvGreyMarket = tvGreyMarket;
    this.tvStatus = tvStatus;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the XML layout params of the root are dropped and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptosQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; adding happens below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_cryptos_quote_land_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptosQuoteLandHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Example: if now_tv and tv_status are both missing, the break comes at now_tv, fourth in
    // order, and tv_status is never looked up.
    missingId: {
      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.label_top_tv;
      TextView labelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTopTv == null) {
        break missingId;
      }

      id = R.id.layout_grey_market;
      LinearLayout layoutGreyMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyMarket == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.pre_close_tv;
      TextView preCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (preCloseTv == null) {
        break missingId;
      }

      id = R.id.t_chg_rate;
      TextView tChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tChgRate == null) {
        break missingId;
      }

      id = R.id.t_high;
      TextView tHigh = ViewBindings.findChildViewById(rootView, id);
      if (tHigh == null) {
        break missingId;
      }

      id = R.id.t_high_52;
      TextView tHigh52 = ViewBindings.findChildViewById(rootView, id);
      if (tHigh52 == null) {
        break missingId;
      }

      id = R.id.t_low;
      TextView tLow = ViewBindings.findChildViewById(rootView, id);
      if (tLow == null) {
        break missingId;
      }

      id = R.id.t_low_52;
      TextView tLow52 = ViewBindings.findChildViewById(rootView, id);
      if (tLow52 == null) {
        break missingId;
      }

      id = R.id.tv_grey_market;
      TextView tvGreyMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvGreyMarket == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      // The generic lookup casts to AutoSizeAppCompatTextView, so a plain TextView with this id
      // throws ClassCastException instead of reaching the null check.
      AutoSizeAppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException
      // only after all thirteen lookups have passed.
      return new LayoutCryptosQuoteLandHeadBinding((LinearLayout) rootView, changeTv, labelTopTv,
          layoutGreyMarket, nowTv, preCloseTv, tChgRate, tHigh, tHigh52, tLow, tLow52, tvGreyMarket,
          tvStatus, tvStockName);
    }
    // id still holds the lookup that failed, and this turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
