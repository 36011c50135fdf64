/*
 * Binds the keyboard_price_type layout to three auto-size text views, found by the IDs ask_tv,
 * bid_tv and latest_tv. inflate places the layout's content inside the caller's parent and then
 * binds that parent, so getRoot returns the parent. bind succeeds only if all three views are
 * found and otherwise throws, naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class KeyboardPriceTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoSizeAppCompatTextView askTv;

  @NonNull
  public final AutoSizeAppCompatTextView bidTv;

  @NonNull
  public final AutoSizeAppCompatTextView latestTv;

  private KeyboardPriceTypeBinding(@NonNull View rootView, @NonNull AutoSizeAppCompatTextView askTv,
      @NonNull AutoSizeAppCompatTextView bidTv, @NonNull AutoSizeAppCompatTextView latestTv) {
    this.rootView = rootView;
    this.askTv = askTv;
    this.bidTv = bidTv;
    this.latestTv = latestTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException named "parent", because the annotation is
    // not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent here attaches the inflated children to it, which bind needs in order to find
    // them.
    inflater.inflate(R.layout.keyboard_price_type, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardPriceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in field order. For example, if ask_tv is present but bid_tv is
    // missing, the break leaves id on bid_tv, and that is the name reported.
    missingId: {
      id = R.id.ask_tv;
      AutoSizeAppCompatTextView askTv = ViewBindings.findChildViewById(rootView, id);
      if (askTv == null) {
        break missingId;
      }

      id = R.id.bid_tv;
      AutoSizeAppCompatTextView bidTv = ViewBindings.findChildViewById(rootView, id);
      if (bidTv == null) {
        break missingId;
      }

      id = R.id.latest_tv;
      AutoSizeAppCompatTextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }

      return new KeyboardPriceTypeBinding(rootView, askTv, bidTv, latestTv);
    }
    // getResourceName turns the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
