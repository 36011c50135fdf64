/*
 * Gives callers typed, non-null references to the views of the fragment_trade_order_pro layout,
 * whose root is a LinearLayout. inflate creates the layout and hands its root to bind. bind looks
 * up nineteen descendants by id in a fixed order. It wraps two included views in their own
 * bindings: IncludeCompanyActBinding and IncludeTradeOrderBinding. The instance is built only when
 * every lookup succeeds; the first id not found stops the search and is reported in a
 * NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.CrossTradeOrderProPortLayout;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under id iv_detail_quote.
   */
  @NonNull
  public final ImageView detailQuoteIcon;

  /**
   * Found under id iv_refresh.
   */
  @NonNull
  public final ImageView refreshIcon;

  /**
   * Found under id layout_chart.
   */
  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Found under id layout_cross_port and typed as CrossTradeOrderProPortLayout, so the view with
   * that id must be of that class or a subclass.
   */
  @NonNull
  public final CrossTradeOrderProPortLayout crossPortLayout;

  /**
   * Made by IncludeCompanyActBinding.bind from the view with id
   * layout_order_trade_and_company_act.
   */
  @NonNull
  public final IncludeCompanyActBinding companyActBinding;

  /**
   * Found under id layout_scroll.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under id layout_stock.
   */
  @NonNull
  public final LinearLayout stockLayout;

  /**
   * Found under id layout_stock_search.
   */
  @NonNull
  public final LinearLayout stockSearchLayout;

  /**
   * Made by IncludeTradeOrderBinding.bind from the view with id layout_trade_order.
   */
  @NonNull
  public final IncludeTradeOrderBinding tradeOrderBinding;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Found under id trading_status_tv.
   */
  @NonNull
  public final TextView tradingStatusText;

  /**
   * Found under id tv_cryptos_market; the remaining text fields map likewise to tv_delay,
   * tv_price, tv_search_stock, tv_stock_name and tv_stock_title.
   */
  @NonNull
  public final TextView cryptosMarketText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView searchStockText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView stockTitleText;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Private, so bind is the only source of instances, and it passes a found view or a built nested
   * binding for every parameter.
   */
  private FragmentTradeOrderProBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView detailQuoteIcon,
      @NonNull ImageView refreshIcon, @NonNull FrameLayout chartLayout,
      @NonNull CrossTradeOrderProPortLayout crossPortLayout,
      @NonNull IncludeCompanyActBinding companyActBinding, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout stockLayout, @NonNull LinearLayout stockSearchLayout,
      @NonNull IncludeTradeOrderBinding tradeOrderBinding, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tradingStatusText,
      @NonNull TextView cryptosMarketText, @NonNull TextView delayText, @NonNull TextView priceText,
      @NonNull TextView searchStockText, @NonNull TextView stockNameText,
      @NonNull TextView stockTitleText, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detailQuoteIcon = detailQuoteIcon;
    this.refreshIcon = refreshIcon;
    this.chartLayout = chartLayout;
    this.crossPortLayout = crossPortLayout;
    this.companyActBinding = companyActBinding;
    this.scrollView = scrollView;
    this.stockLayout = stockLayout;
    this.stockSearchLayout = stockSearchLayout;
    this.tradeOrderBinding = tradeOrderBinding;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tradingStatusText = tradingStatusText;
    this.cryptosMarketText = cryptosMarketText;
    this.delayText = delayText;
    this.priceText = priceText;
    this.searchStockText = searchStockText;
    this.stockNameText = stockNameText;
    this.stockTitleText = stockTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeOrderProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeOrderProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attach stays false so the inflater returns the new root
    // rather than the parent. When attachToParent is true, the root is added by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade_order_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeOrderProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id and then looks it up, so a break leaves id on the first view that is
    // missing in this order. For example, if every view through layout_chart is found but
    // layout_cross_port is not, the exception names package:id/layout_cross_port, and no later
    // lookup runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_detail_quote;
      ImageView detailQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailQuoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.layout_cross_port;
      // The lookup is typed by the target variable, so a view with this id of another class fails
      // at this assignment instead of returning null.
      CrossTradeOrderProPortLayout crossPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossPortLayout == null) {
        break missingId;
      }

      id = R.id.layout_order_trade_and_company_act;
      View layoutOrderTradeAndCompanyAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTradeAndCompanyAct == null) {
        break missingId;
      }
      // Wrapped as soon as the view is found, so this nested bind has already run even if a later
      // lookup fails.
      IncludeCompanyActBinding binding_companyActBinding = IncludeCompanyActBinding.bind(layoutOrderTradeAndCompanyAct);

      id = R.id.layout_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_stock;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.layout_stock_search;
      LinearLayout stockSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSearchLayout == null) {
        break missingId;
      }

      id = R.id.layout_trade_order;
      View layoutTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeOrder == null) {
        break missingId;
      }
      // Like the company act wrapper above, this runs before the last eight lookups; a throw from
      // any of them discards both nested bindings.
      IncludeTradeOrderBinding binding_tradeOrderBinding = IncludeTradeOrderBinding.bind(layoutTradeOrder);

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusText == null) {
        break missingId;
      }

      id = R.id.tv_cryptos_market;
      TextView cryptosMarketText = ViewBindings.findChildViewById(rootView, id);
      if (cryptosMarketText == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_search_stock;
      TextView searchStockText = ViewBindings.findChildViewById(rootView, id);
      if (searchStockText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.tv_stock_title;
      TextView stockTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the root to be a
      // LinearLayout, else ClassCastException.
      return new FragmentTradeOrderProBinding((LinearLayout) rootView, appBar, detailQuoteIcon,
          refreshIcon, chartLayout, crossPortLayout, binding_companyActBinding, scrollView,
          stockLayout, stockSearchLayout, binding_tradeOrderBinding, tabLayout, toolbarLayout,
          tradingStatusText, cryptosMarketText, delayText, priceText, searchStockText,
          stockNameText, stockTitleText, viewPager);
    }
    // getResourceName returns a package:type/entry string, for example package:id/tv_price when
    // the price text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
