/*
 * Binds the layout_new_stocks_rank_item layout, whose root is a LinearLayout, to fourteen fields:
 * thirteen views found by id, plus the root itself exposed a second time as contentLayout. The
 * three-argument inflate never lets LayoutInflater attach the view; it optionally adds the root to
 * the parent by hand, and both overloads end in bind. bind looks up each id in order and throws on
 * the first one missing, so a returned binding never has a null field.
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

public final class LayoutNewStocksRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView ampText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView greyRocText;

  @NonNull
  public final TextView delayLogoText;

  /**
   * The same object as the root and getRoot(). It is not looked up by id, so changing its
   * properties changes the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView turnoverRateText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView winningRateText;

  private LayoutNewStocksRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull TextView ampText, @NonNull TextView changeText,
      @NonNull TextView greyRocText, @NonNull TextView delayLogoText,
      @NonNull LinearLayout contentLayout, @NonNull TextView nowText, @NonNull TextView rocText,
      @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeText,
      @NonNull TextView stockNameText, @NonNull TextView turnoverRateText,
      @NonNull TextView volumeText, @NonNull TextView winningRateText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.ampText = ampText;
    this.changeText = changeText;
    this.greyRocText = greyRocText;
    this.delayLogoText = delayLogoText;
    this.contentLayout = contentLayout;
    this.nowText = nowText;
    this.rocText = rocText;
    this.scrollLayout = scrollLayout;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
    this.turnoverRateText = turnoverRateText;
    this.volumeText = volumeText;
    this.winningRateText = winningRateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached item with no parent. With no parent, the root's layout_ attributes produce
   * no LayoutParams until some container adds the view.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so that the root's layout_ attributes become
   * LayoutParams suited to that parent; attachToRoot is always false. When attaching is requested,
   * addView does it afterwards, so attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_stocks_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so a null result leaves id naming the missing
   * view for the exception at the end. Example: if amount_tv and amp_tv are found but change_tv is
   * not, the message names change_tv and no later id is searched.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampText = ViewBindings.findChildViewById(rootView, id);
      if (ampText == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.grey_roc_tv;
      TextView greyRocText = ViewBindings.findChildViewById(rootView, id);
      if (greyRocText == null) {
        break missingId;
      }

      id = R.id.mDelayLogo;
      TextView delayLogoText = ViewBindings.findChildViewById(rootView, id);
      if (delayLogoText == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If rootView is not a LinearLayout,
      // ClassCastException is thrown, but only after the first five ids were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.now_tv;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateText = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateText == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.winning_rate_tv;
      TextView winningRateText = ViewBindings.findChildViewById(rootView, id);
      if (winningRateText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and contentLayout
      // reference the same object.
      return new LayoutNewStocksRankItemBinding((LinearLayout) rootView, amountText, ampText,
          changeText, greyRocText, delayLogoText, contentLayout, nowText, rocText, scrollLayout,
          stockCodeText, stockNameText, turnoverRateText, volumeText, winningRateText);
    }
    // Reached only through break, with id still set to the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
