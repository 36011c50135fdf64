/*
 * Binds the inflated layout_privera_land_item tree to seventeen typed child fields plus its
 * FrameLayout root. inflate creates the tree and forwards it to bind. bind checks each child id in
 * a fixed order and throws at the first absent one. Only when all seventeen are present does it
 * call the private constructor, so every field of a built binding is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Binding for layout_privera_land_item, rooted at a FrameLayout; same columns as the grey variant
 * but a single TextView each, plus tvDelay instead of tvGrey.
 */
public final class LayoutPriveraLandItemBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind and returned as that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView day5Tv;

  @NonNull
  public final TextView marketValueTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView pbRatioTv;

  @NonNull
  public final TextView peRatioTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout scrollLayout;

  /**
   * The view under stock_code_tv must be an AutoSizeAppCompatTextView. Otherwise the assignment
   * from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView thisYearTv;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView volumeRatioTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Called only from bind once all seventeen lookups succeed. Most parameters are TextView, so the
   * argument order in bind must match this list; otherwise views land in the wrong fields with no
   * compile error.
   */
  private LayoutPriveraLandItemBinding(@NonNull FrameLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView day5Tv,
      @NonNull TextView marketValueTv, @NonNull TextView nowTv, @NonNull TextView pbRatioTv,
      @NonNull TextView peRatioTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout,
      @NonNull AutoSizeAppCompatTextView stockCodeTv, @NonNull TextView stockNameTv,
      @NonNull TextView thisYearTv, @NonNull TextView turnoverRateTv, @NonNull TextView tvDelay,
      @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.day5Tv = day5Tv;
    this.marketValueTv = marketValueTv;
    this.nowTv = nowTv;
    this.pbRatioTv = pbRatioTv;
    this.peRatioTv = peRatioTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.thisYearTv = thisYearTv;
    this.turnoverRateTv = turnoverRateTv;
    this.tvDelay = tvDelay;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriveraLandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriveraLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. attachToParent true requires a
    // non-null parent, because the view is added to it below, and the inflated root, not the
    // parent, is what goes to bind.
    View root = inflater.inflate(R.layout.layout_privera_land_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriveraLandItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id tracks the lookup in progress, so after a break it names the absent child. For example,
      // a layout lacking only market_value_tv passes four lookups and breaks on the fifth with id
      // equal to R.id.market_value_tv.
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

      id = R.id.day5_tv;
      TextView day5Tv = ViewBindings.findChildViewById(rootView, id);
      if (day5Tv == null) {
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

      id = R.id.pb_ratio_tv;
      TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (pbRatioTv == null) {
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
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      AutoSizeAppCompatTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.this_year_tv;
      TextView thisYearTv = ViewBindings.findChildViewById(rootView, id);
      if (thisYearTv == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      // tv_delay is required as well, so a layout without it fails to bind even if every column
      // view is present.
      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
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

      // The FrameLayout cast throws ClassCastException if the root is not a FrameLayout, even when
      // every child was found.
      return new LayoutPriveraLandItemBinding((FrameLayout) rootView, amountTv, ampTv, changeTv,
          day5Tv, marketValueTv, nowTv, pbRatioTv, peRatioTv, rocTv, scrollLayout, stockCodeTv,
          stockNameTv, thisYearTv, turnoverRateTv, tvDelay, volumeRatioTv, volumeTv);
    }
    // Reached only through a break. getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
