/*
 * Fills a caller-supplied ViewGroup with the view_cryptos_deal layout and exposes two title
 * TextViews and two LinearLayouts. inflate attaches the layout's views to parent and then binds
 * parent itself, so getRoot returns the container the caller passed in. bind checks the four ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewCryptosDealBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dealTitleBuyText;

  @NonNull
  public final TextView dealTitleSellText;

  /**
   * Bound from ll_deal. dealItemLayout below is a separate view, bound from ll_deal_item.
   */
  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final LinearLayout dealItemLayout;

  private ViewCryptosDealBinding(@NonNull View rootView, @NonNull TextView dealTitleBuyText,
      @NonNull TextView dealTitleSellText, @NonNull LinearLayout dealLayout,
      @NonNull LinearLayout dealItemLayout) {
    this.rootView = rootView;
    this.dealTitleBuyText = dealTitleBuyText;
    this.dealTitleSellText = dealTitleSellText;
    this.dealLayout = dealLayout;
    this.dealItemLayout = dealItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptosDealBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_cryptos_deal, parent);
    // parent is bound instead of a new root, so the lookups run over all of parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewCryptosDealBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.deal_title_buy;
      TextView dealTitleBuyText = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleBuyText == null) {
        break missingId;
      }

      id = R.id.deal_title_sell;
      TextView dealTitleSellText = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleSellText == null) {
        break missingId;
      }

      id = R.id.ll_deal;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.ll_deal_item;
      LinearLayout dealItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealItemLayout == null) {
        break missingId;
      }

      // Argument order matters here: both title fields and both layouts share a type, so swapping
      // them would still compile.
      return new ViewCryptosDealBinding(rootView, dealTitleBuyText, dealTitleSellText, dealLayout,
          dealItemLayout);
    }
    // Reached only by a break, so id is the first of the four that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
