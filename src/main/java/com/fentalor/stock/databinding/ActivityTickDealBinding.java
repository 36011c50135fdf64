/*
 * Declares the typed view fields and the view model slot for the activity_tick_deal layout. Static
 * factories route every inflate or bind through the data binding base class and the default
 * binding component. The concrete subclass supplies setViewModel and passes the views in through
 * the protected constructor, so instances come from these factories rather than direct
 * construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel;

public abstract class ActivityTickDealBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbDeal;

  @NonNull
  public final RadioButton rbTick;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeRate;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The last view model passed to setViewModel; the subclass reads it when binding, and it stays
   * null until one is set.
   */
  protected TickDealViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive in the order the subclass picks them from its binding array.
   */
  protected ActivityTickDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivBack, RadioGroup radiogroup, RadioButton rbDeal, RadioButton rbTick,
      TextView tvChange, TextView tvChangeRate, TextView tvMarket, TextView tvName, TextView tvPrice,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivBack = ivBack;
    this.radiogroup = radiogroup;
    this.rbDeal = rbDeal;
    this.rbTick = rbTick;
    this.tvChange = tvChange;
    this.tvChangeRate = tvChangeRate;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and schedule a rebind so the views refresh from it.
   */
  public abstract void setViewModel(@Nullable TickDealViewModel viewModel);

  @Nullable
  public TickDealViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so binding adapters that need a component get the one set
    // globally in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ActivityTickDealBinding>inflateInternal(inflater, R.layout.activity_tick_deal, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTickDealBinding>inflateInternal(inflater, R.layout.activity_tick_deal, root, attachToRoot, component);
  }

  public static ActivityTickDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTickDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind resolves the binding type registered for this layout id, and the cast
    // narrows it to this type.
    return (ActivityTickDealBinding)bind(component, view, R.layout.activity_tick_deal);
  }
}
