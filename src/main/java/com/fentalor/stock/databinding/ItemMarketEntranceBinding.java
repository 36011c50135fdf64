/*
 * Declares the data-binding contract for the item_market_entrance layout: five text views plus two
 * bound variables, an item and a market string. The static inflate and bind methods go through
 * ViewDataBinding, which builds the concrete subclass that implements the setters and pushes
 * values into the views. The getters return the protected fields that those setters write.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.MarketItemBase;

public abstract class ItemMarketEntranceBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Written only by the subclass's setData; read back by getData and by the rebinding pass.
   */
  protected MarketItemBase mData;

  protected String mMarket;

  /**
   * Parameters arrive in first-to-fifth order and are assigned by name, so the order in which the
   * fields are declared does not matter.
   */
  protected ItemMarketEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Implementations must store the value and schedule a rebind; nothing changes on screen until
   * the pending bindings run.
   */
  public abstract void setData(@Nullable MarketItemBase data);

  @Nullable
  public MarketItemBase getData() {
    return mData;
  }

  public abstract void setMarket(@Nullable String market);

  @Nullable
  public String getMarket() {
    return mMarket;
  }

  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this overload returns the same kind of binding as the
    // deprecated one called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is handed on to inflateInternal, which
    // attaches to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds; the cast through the type
    // argument relies on it being this class or a subclass.
    return ViewDataBinding.<ItemMarketEntranceBinding>inflateInternal(inflater, R.layout.item_market_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMarketEntranceBinding>inflateInternal(inflater, R.layout.item_market_entrance, null, false, component);
  }

  public static ItemMarketEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_market_entrance; bind checks the view
    // against that layout id.
    return (ItemMarketEntranceBinding)bind(component, view, R.layout.item_market_entrance);
  }
}
