/*
 * Binds the dialog_currency_ratio layout to typed references under a ConstraintLayout root. The
 * fields group by their top, middle and bottom prefixes into currency images with amount and
 * description texts, plus a title, a tips text, a confirm text and two plain views. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks all thirteen children by id
 * before building the instance, so a caller never receives a partly filled binding. If a child is
 * missing, bind throws instead of returning.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCurrencyRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like viewTop, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The three image fields differ only by position prefix; each has its own id, so swapping ids in
   * the layout would swap which image a caller updates.
   */
  @NonNull
  public final ImageView ivBottomCurrency;

  @NonNull
  public final ImageView ivMiddleCurrency;

  @NonNull
  public final ImageView ivTopCurrency;

  @NonNull
  public final TextView tvBottomAmount;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMiddleAmount;

  @NonNull
  public final TextView tvMiddleDesc;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopAmount;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private DialogCurrencyRatioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBottomCurrency, @NonNull ImageView ivMiddleCurrency,
      @NonNull ImageView ivTopCurrency, @NonNull TextView tvBottomAmount,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvConfirm, @NonNull TextView tvMiddleAmount,
      @NonNull TextView tvMiddleDesc, @NonNull TextView tvTipsText, @NonNull TextView tvTitle,
      @NonNull TextView tvTopAmount, @NonNull View viewTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBottomCurrency = ivBottomCurrency;
    this.ivMiddleCurrency = ivMiddleCurrency;
    this.ivTopCurrency = ivTopCurrency;
    this.tvBottomAmount = tvBottomAmount;
    this.tvBottomDesc = tvBottomDesc;
    this.tvConfirm = tvConfirm;
    this.tvMiddleAmount = tvMiddleAmount;
    this.tvMiddleDesc = tvMiddleDesc;
    this.tvTipsText = tvTipsText;
    this.tvTitle = tvTitle;
    this.tvTopAmount = tvTopAmount;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding root; the explicit addView then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_currency_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in field-name order and stop at the first null, so a layout lacking both
      // divider and view_top reports only divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_bottom_currency;
      ImageView ivBottomCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCurrency == null) {
        break missingId;
      }

      id = R.id.iv_middle_currency;
      ImageView ivMiddleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleCurrency == null) {
        break missingId;
      }

      id = R.id.iv_top_currency;
      ImageView ivTopCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCurrency == null) {
        break missingId;
      }

      id = R.id.tv_bottom_amount;
      TextView tvBottomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_middle_amount;
      TextView tvMiddleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAmount == null) {
        break missingId;
      }

      id = R.id.tv_middle_desc;
      TextView tvMiddleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_amount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a root of another type then fails with
      // ClassCastException rather than the missing-view exception.
      return new DialogCurrencyRatioBinding((ConstraintLayout) rootView, divider, ivBottomCurrency,
          ivMiddleCurrency, ivTopCurrency, tvBottomAmount, tvBottomDesc, tvConfirm, tvMiddleAmount,
          tvMiddleDesc, tvTipsText, tvTitle, tvTopAmount, viewTop);
    }
    // Resolves the id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
