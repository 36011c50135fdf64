/*
 * Binds the views of the margin_stock_list_item layout to typed, non-null fields. inflate turns
 * the layout into a view tree, and bind walks that tree by resource ID, failing before any object
 * is built if a required child is absent. Callers get the root through getRoot and read the child
 * views through the public final fields, which are set once and never change. The root must be a
 * LinearLayout, as must the child with ID scroll_layout; the other fourteen children are
 * TextViews.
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

public final class MarginStockListItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView marketValueTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView peRatioTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvMarginRatio;

  @NonNull
  public final TextView volumeRatioTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded; the fields are therefore never null.
   */
  private MarginStockListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView marketValueTv,
      @NonNull TextView nowTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv,
      @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView turnoverRateTv, @NonNull TextView tvDelay,
      @NonNull TextView tvMarginRatio, @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.marketValueTv = marketValueTv;
    this.nowTv = nowTv;
    this.peRatioTv = peRatioTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.turnoverRateTv = turnoverRateTv;
    this.tvDelay = tvDelay;
    this.tvMarginRatio = tvMarginRatio;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MarginStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static MarginStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets LayoutInflater build layout
    // params from the parent without adding the view; the optional addView below then attaches it
    // with those params.
    View root = inflater.inflate(R.layout.margin_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, such as a view inflated earlier; the lookups
   * search below rootView, and rootView itself must be a LinearLayout or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static MarginStockListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed; for example, if amount_tv and amp_tv resolve but change_tv does not, the break
    // after the third lookup leaves id equal to R.id.change_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.market_value_tv;
      TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv;
      TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // This child must be a LinearLayout; a view of another type under this ID throws
      // ClassCastException at the assignment rather than being reported as missing.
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

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_margin_ratio;
      TextView tvMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRatio == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast of rootView happens here, after
      // the children are found.
      return new MarginStockListItemBinding((LinearLayout) rootView, amountTv, ampTv, changeTv,
          marketValueTv, nowTv, peRatioTv, rocTv, scrollLayout, stockCodeTv, stockNameTv,
          turnoverRateTv, tvDelay, tvMarginRatio, volumeRatioTv, volumeTv);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:type/name form, so the message for the example above ends in id/change_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of inflate and bind never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
