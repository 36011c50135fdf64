/*
 * Binds the inflated layout_privera_grey_land_item tree to thirty typed child fields plus its
 * FrameLayout root. inflate creates the tree and forwards it to bind. bind looks up each child by
 * id in a fixed order and throws at the first absent one; otherwise it passes every reference to
 * the private constructor. All fields are final and set once, so a binding object holds a complete
 * set of non-null views.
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
 * Binding for layout_privera_grey_land_item, rooted at a FrameLayout; each column has a main
 * TextView and a "Sub" TextView, plus scrollLayout, the stock name and code views and tvGrey.
 */
public final class LayoutPriveraGreyLandItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout there, and returned as that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each main column view is paired with a Sub view that bind finds under its own id, for example
   * amount_tv and amount_tv_sub, so both must exist in the layout.
   */
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountTvSub;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView ampTvSub;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView changeTvSub;

  @NonNull
  public final TextView day5Tv;

  @NonNull
  public final TextView day5TvSub;

  @NonNull
  public final TextView marketValueTv;

  @NonNull
  public final TextView marketValueTvSub;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView nowTvSub;

  @NonNull
  public final TextView pbRatioTv;

  @NonNull
  public final TextView pbRatioTvSub;

  @NonNull
  public final TextView peRatioTv;

  @NonNull
  public final TextView peRatioTvSub;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView rocTvSub;

  /**
   * The only LinearLayout among the children. bind requires it just as it requires the text views,
   * so a layout without scroll_layout fails to bind.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  /**
   * Typed as AutoSizeAppCompatTextView, so the view under stock_code_tv must be that class or a
   * subclass. Otherwise the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView thisYearTv;

  @NonNull
  public final TextView thisYearTvSub;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView turnoverRateTvSub;

  /**
   * Stands alone with no Sub partner. bind checks it between the turnover rate pair and the volume
   * ratio pair.
   */
  @NonNull
  public final TextView tvGrey;

  @NonNull
  public final TextView volumeRatioTv;

  @NonNull
  public final TextView volumeRatioTvSub;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final TextView volumeTvSub;

  /**
   * Private, and called only from bind after all thirty lookups succeed. Most parameters share the
   * type TextView, so the argument order in bind must match this list exactly; a swap would
   * compile but put views in the wrong fields.
   */
  private LayoutPriveraGreyLandItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView amountTvSub, @NonNull TextView ampTv,
      @NonNull TextView ampTvSub, @NonNull TextView changeTv, @NonNull TextView changeTvSub,
      @NonNull TextView day5Tv, @NonNull TextView day5TvSub, @NonNull TextView marketValueTv,
      @NonNull TextView marketValueTvSub, @NonNull TextView nowTv, @NonNull TextView nowTvSub,
      @NonNull TextView pbRatioTv, @NonNull TextView pbRatioTvSub, @NonNull TextView peRatioTv,
      @NonNull TextView peRatioTvSub, @NonNull TextView rocTv, @NonNull TextView rocTvSub,
      @NonNull LinearLayout scrollLayout, @NonNull AutoSizeAppCompatTextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView thisYearTv, @NonNull TextView thisYearTvSub,
      @NonNull TextView turnoverRateTv, @NonNull TextView turnoverRateTvSub,
      @NonNull TextView tvGrey, @NonNull TextView volumeRatioTv,
      @NonNull TextView volumeRatioTvSub, @NonNull TextView volumeTv,
      @NonNull TextView volumeTvSub) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.amountTvSub = amountTvSub;
    this.ampTv = ampTv;
    this.ampTvSub = ampTvSub;
    this.changeTv = changeTv;
    this.changeTvSub = changeTvSub;
    this.day5Tv = day5Tv;
    this.day5TvSub = day5TvSub;
    this.marketValueTv = marketValueTv;
    this.marketValueTvSub = marketValueTvSub;
    this.nowTv = nowTv;
    this.nowTvSub = nowTvSub;
    this.pbRatioTv = pbRatioTv;
    this.pbRatioTvSub = pbRatioTvSub;
    this.peRatioTv = peRatioTv;
    this.peRatioTvSub = peRatioTvSub;
    this.rocTv = rocTv;
    this.rocTvSub = rocTvSub;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.thisYearTv = thisYearTv;
    this.thisYearTvSub = thisYearTvSub;
    this.turnoverRateTv = turnoverRateTv;
    this.turnoverRateTvSub = turnoverRateTvSub;
    this.tvGrey = tvGrey;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeRatioTvSub = volumeRatioTvSub;
    this.volumeTv = volumeTv;
    this.volumeTvSub = volumeTvSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, so callers can use frame-specific methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutPriveraGreyLandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriveraGreyLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.layout_privera_grey_land_item, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps bind's input the inflated root
      // itself. With attach set, the inflater would return the parent instead. attachToParent true
      // therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriveraGreyLandItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the child just found
      // missing. For example, if only day5_tv_sub is absent, the first seven lookups pass and the
      // eighth breaks with id equal to R.id.day5_tv_sub.
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_tv_sub;
      TextView amountTvSub = ViewBindings.findChildViewById(rootView, id);
      if (amountTvSub == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.amp_tv_sub;
      TextView ampTvSub = ViewBindings.findChildViewById(rootView, id);
      if (ampTvSub == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.change_tv_sub;
      TextView changeTvSub = ViewBindings.findChildViewById(rootView, id);
      if (changeTvSub == null) {
        break missingId;
      }

      id = R.id.day5_tv;
      TextView day5Tv = ViewBindings.findChildViewById(rootView, id);
      if (day5Tv == null) {
        break missingId;
      }

      id = R.id.day5_tv_sub;
      TextView day5TvSub = ViewBindings.findChildViewById(rootView, id);
      if (day5TvSub == null) {
        break missingId;
      }

      id = R.id.market_value_tv;
      TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.market_value_tv_sub;
      TextView marketValueTvSub = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTvSub == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.now_tv_sub;
      TextView nowTvSub = ViewBindings.findChildViewById(rootView, id);
      if (nowTvSub == null) {
        break missingId;
      }

      id = R.id.pb_ratio_tv;
      TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (pbRatioTv == null) {
        break missingId;
      }

      id = R.id.pb_ratio_tv_sub;
      TextView pbRatioTvSub = ViewBindings.findChildViewById(rootView, id);
      if (pbRatioTvSub == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv;
      TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTv == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv_sub;
      TextView peRatioTvSub = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTvSub == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.roc_tv_sub;
      TextView rocTvSub = ViewBindings.findChildViewById(rootView, id);
      if (rocTvSub == null) {
        break missingId;
      }

      // scroll_layout sits in the middle of the chain, so it is reported only when every earlier
      // column view was found.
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

      id = R.id.this_year_tv_sub;
      TextView thisYearTvSub = ViewBindings.findChildViewById(rootView, id);
      if (thisYearTvSub == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv_sub;
      TextView turnoverRateTvSub = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTvSub == null) {
        break missingId;
      }

      // tv_grey is checked after the turnover rate pair. A view missing further on is reported
      // only if all the earlier ones exist.
      id = R.id.tv_grey;
      TextView tvGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvGrey == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv_sub;
      TextView volumeRatioTvSub = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTvSub == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.volume_tv_sub;
      TextView volumeTvSub = ViewBindings.findChildViewById(rootView, id);
      if (volumeTvSub == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views. The FrameLayout cast throws
      // ClassCastException if the root is some other view type.
      return new LayoutPriveraGreyLandItemBinding((FrameLayout) rootView, amountTv, amountTvSub,
          ampTv, ampTvSub, changeTv, changeTvSub, day5Tv, day5TvSub, marketValueTv,
          marketValueTvSub, nowTv, nowTvSub, pbRatioTv, pbRatioTvSub, peRatioTv, peRatioTvSub,
          rocTv, rocTvSub, scrollLayout, stockCodeTv, stockNameTv, thisYearTv, thisYearTvSub,
          turnoverRateTv, turnoverRateTvSub, tvGrey, volumeRatioTv, volumeRatioTvSub, volumeTv,
          volumeTvSub);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // its full resource name, so if volume_tv_sub alone is missing, the message names it after the
    // other twenty-nine lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
