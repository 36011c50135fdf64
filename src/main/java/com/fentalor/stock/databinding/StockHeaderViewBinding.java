/*
 * Holds typed references to the stock header's price texts, status text, icon views, refresh and
 * more buttons, and the two pankou panel views. inflate creates the view tree, may add it to a
 * parent, and then calls bind, which looks each view up by id once so callers read fields instead
 * of searching the tree again. bind stops at the first absent view and throws with its resource
 * name, so a partly filled binding is never returned.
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
import com.fentalor.stock.cryptos.PankouStaticView;
import com.fentalor.stock.cryptos.PankouStrategyView;

/**
 * View binding for the stock_header_view layout, whose root must be a LinearLayout.
 */
public final class StockHeaderViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceNow;

  @NonNull
  public final TextView priceChange;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final TextView stockStatus;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final ImageView quoteLevelIcon;

  @NonNull
  public final ImageView marginIcon;

  @NonNull
  public final ImageView shortSellingIcon;

  @NonNull
  public final ImageView muslimIcon;

  @NonNull
  public final ImageView ivQuoteRefresh;

  @NonNull
  public final ImageView ivMore;

  /**
   * findChildViewById is generic and the assignment casts its result, so a view of another type
   * under pankou_static or pankou_strategy fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final PankouStaticView pankouStatic;

  @NonNull
  public final PankouStrategyView pankouStrategy;

  private StockHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView priceNow, @NonNull TextView priceChange, @NonNull LinearLayout labelsContainer, @NonNull TextView stockStatus, @NonNull ImageView marketIcon, @NonNull ImageView quoteLevelIcon, @NonNull ImageView marginIcon, @NonNull ImageView shortSellingIcon, @NonNull ImageView muslimIcon, @NonNull ImageView ivQuoteRefresh, @NonNull ImageView ivMore, @NonNull PankouStaticView pankouStatic, @NonNull PankouStrategyView pankouStrategy) {
    this.rootView = rootView;
    this.priceNow = priceNow;
    this.priceChange = priceChange;
    this.labelsContainer = labelsContainer;
    this.stockStatus = stockStatus;
    this.marketIcon = marketIcon;
    this.quoteLevelIcon = quoteLevelIcon;
    this.marginIcon = marginIcon;
    this.shortSellingIcon = shortSellingIcon;
    this.muslimIcon = muslimIcon;
    this.ivQuoteRefresh = ivQuoteRefresh;
    this.ivMore = ivMore;
    this.pankouStatic = pankouStatic;
    this.pankouStrategy = pankouStrategy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater drops the root's own layout_* attributes, and the root
    // gets layout params only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent only supplies layout params for the root, and the
    // root is added by hand below, so bind receives the inflated root instead of the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.stock_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor to the shared error path. For example, if
    // price_now is found but price_change is not, id equals R.id.price_change at the break and the
    // message names price_change.
    missingId: {
      id = R.id.price_now;
      TextView priceNow = ViewBindings.findChildViewById(rootView, id);
      if (priceNow == null) {
        break missingId;
      }

      id = R.id.price_change;
      TextView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.stock_status;
      TextView stockStatus = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.market_icon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.quote_level_icon;
      ImageView quoteLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteLevelIcon == null) {
        break missingId;
      }

      id = R.id.margin_icon;
      ImageView marginIcon = ViewBindings.findChildViewById(rootView, id);
      if (marginIcon == null) {
        break missingId;
      }

      id = R.id.short_selling_icon;
      ImageView shortSellingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortSellingIcon == null) {
        break missingId;
      }

      id = R.id.muslim_icon;
      ImageView muslimIcon = ViewBindings.findChildViewById(rootView, id);
      if (muslimIcon == null) {
        break missingId;
      }

      id = R.id.iv_quote_refresh;
      ImageView ivQuoteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteRefresh == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.pankou_static;
      PankouStaticView pankouStatic = ViewBindings.findChildViewById(rootView, id);
      if (pankouStatic == null) {
        break missingId;
      }

      id = R.id.pankou_strategy;
      PankouStrategyView pankouStrategy = ViewBindings.findChildViewById(rootView, id);
      if (pankouStrategy == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a missing child is reported
      // before a root of the wrong type causes ClassCastException.
      return new StockHeaderViewBinding((LinearLayout) rootView, priceNow, priceChange, labelsContainer, stockStatus, marketIcon, quoteLevelIcon, marginIcon, shortSellingIcon, muslimIcon, ivQuoteRefresh, ivMore, pankouStatic, pankouStrategy);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
