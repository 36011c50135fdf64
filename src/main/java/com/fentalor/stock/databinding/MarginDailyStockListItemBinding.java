/*
 * Binds the margin_daily_stock_list_item row layout to eight TextViews and an inner LinearLayout
 * used for its scrolling section. inflate creates the LinearLayout root without attaching,
 * optionally adds it to a parent and calls bind. bind resolves the nine children by id in a fixed
 * order and throws on the first missing one, naming its id. The private constructor is reached
 * only through bind, so all fields are non-null once a binding exists.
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

public final class MarginDailyStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView marginRatioTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView rocTv;

  /**
   * A separate LinearLayout found by its own id under the root; it is not the root, though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvMinMargin;

  /**
   * Eight of the nine view arguments are TextViews, so a swapped pair in bind's call would compile
   * and silently show data in the wrong place.
   */
  private MarginDailyStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTv, @NonNull TextView marginRatioTv, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView tvDelay, @NonNull TextView tvMinMargin) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.marginRatioTv = marginRatioTv;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvDelay = tvDelay;
    this.tvMinMargin = tvMinMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginDailyStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginDailyStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the row's LinearLayout root instead of the
    // parent, and the root cast can succeed.
    View root = inflater.inflate(R.layout.margin_daily_stock_list_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginDailyStockListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if change_tv through stock_name_tv are all
    // found but tv_delay is not, id holds R.id.tv_delay when the block exits and tv_min_margin is
    // never searched.
    missingId: {
      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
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

      id = R.id.scroll_layout;
      // The type comes from the variable, so anything other than a LinearLayout under
      // scroll_layout throws ClassCastException here instead of returning null.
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

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_min_margin;
      TextView tvMinMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMargin == null) {
        break missingId;
      }

      // Runs only when all nine views are found; the root cast throws ClassCastException if the
      // row's root is not a LinearLayout.
      return new MarginDailyStockListItemBinding((LinearLayout) rootView, changeTv, marginRatioTv,
          nowTv, rocTv, scrollLayout, stockCodeTv, stockNameTv, tvDelay, tvMinMargin);
    }
    // The integer id becomes its resource name for a readable message; an id the resources do not
    // know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
