/*
 * Declares the data-binding class for the view_stock_chip layout: fourteen view fields, the two
 * layout variables data and handlers, and static factory methods. The setters for both variables
 * are abstract and left to a subclass, which stores the values in mData and mHandlers for the
 * getters here to read back. Every bind and inflate overload ends in the base class's bind or
 * inflateInternal with R.layout.view_stock_chip, filling in the default binding component when
 * none is given.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StockChipData;
import com.fentalor.stock.module.quote.stockquote.views.StockChipPresenter;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public abstract class ViewStockChipBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final SkinCompatTextView levelBtn;

  @NonNull
  public final SkinCompatTextView levelBtnLabel;

  @NonNull
  public final Group levelGroup;

  @NonNull
  public final SkinCompatTextView winRateText;

  @NonNull
  public final SkinCompatTextView winRateLabel;

  @NonNull
  public final SkinCompatTextView averageText;

  @NonNull
  public final SkinCompatTextView averageLabel;

  @NonNull
  public final SkinCompatTextView pressureText;

  @NonNull
  public final SkinCompatTextView pressureLabel;

  @NonNull
  public final SkinCompatTextView supportText;

  @NonNull
  public final SkinCompatTextView supportLabel;

  @NonNull
  public final SkinCompatTextView priceText;

  /**
   * Stays null until setData is called; getData hands back whatever was last stored, which may be
   * null.
   */
  protected StockChipData mData;

  protected StockChipPresenter mHandlers;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change listeners;
   * the views arrive already resolved, in the same order as the fields.
   */
  protected ViewStockChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatImageView imageView, View divider, SkinCompatTextView levelBtn,
      SkinCompatTextView levelBtnLabel, Group levelGroup, SkinCompatTextView winRateText,
      SkinCompatTextView winRateLabel, SkinCompatTextView averageText,
      SkinCompatTextView averageLabel, SkinCompatTextView pressureText,
      SkinCompatTextView pressureLabel, SkinCompatTextView supportText,
      SkinCompatTextView supportLabel, SkinCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.levelBtn = levelBtn;
    this.levelBtnLabel = levelBtnLabel;
    this.levelGroup = levelGroup;
    this.winRateText = winRateText;
    this.winRateLabel = winRateLabel;
    this.averageText = averageText;
    this.averageLabel = averageLabel;
    this.pressureText = pressureText;
    this.pressureLabel = pressureLabel;
    this.supportText = supportText;
    this.supportLabel = supportLabel;
    this.priceText = priceText;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable StockChipData data);

  @Nullable
  public StockChipData getData() {
    return mData;
  }

  public abstract void setHandlers(@Nullable StockChipPresenter handlers);

  @Nullable
  public StockChipPresenter getHandlers() {
    return mHandlers;
  }

  /**
   * The default component is whatever DataBindingUtil currently holds as its default, which may be
   * null.
   */
  public static ViewStockChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStockChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding registered for this layout id, so the cast holds only
    // while that layout maps to this class.
    return (ViewStockChipBinding)bind(component, view, R.layout.view_stock_chip);
  }

  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root is
    // still used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStockChipBinding)inflateInternal(inflater, R.layout.view_stock_chip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ViewStockChipBinding)inflateInternal(inflater, R.layout.view_stock_chip, null, false, component);
  }
}
