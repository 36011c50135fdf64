/*
 * Binds the keyboard_bmp_quote layout's four child views to typed fields: a plain click view, a
 * ConstraintLayout, an auto-size text view and an image view. The layout is inflated into a parent
 * the caller supplies, and bind then runs on that parent. Each child is looked up by ID in turn,
 * and the first one missing stops the binding with an exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class KeyboardBmpQuoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View latestClick;

  @NonNull
  public final ConstraintLayout latestLayout;

  @NonNull
  public final AutoSizeAppCompatTextView latestTv;

  @NonNull
  public final ImageView refreshIv;

  private KeyboardBmpQuoteBinding(@NonNull View rootView, @NonNull View latestClick,
      @NonNull ConstraintLayout latestLayout, @NonNull AutoSizeAppCompatTextView latestTv,
      @NonNull ImageView refreshIv) {
    this.rootView = rootView;
    this.latestClick = latestClick;
    this.latestLayout = latestLayout;
    this.latestTv = latestTv;
    this.refreshIv = refreshIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBmpQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", since the annotation
    // does not guard against null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_bmp_quote, parent);
    // The two-argument inflate attaches the content to parent, so the IDs searched in bind are
    // found under parent.
    return bind(parent);
  }

  @NonNull
  public static KeyboardBmpQuoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so breaking out leaves id on the first view not found.
    // If latest_click and latest_layout are found but latest_tv is not, the message names
    // latest_tv.
    missingId: {
      id = R.id.latest_click;
      View latestClick = ViewBindings.findChildViewById(rootView, id);
      if (latestClick == null) {
        break missingId;
      }

      id = R.id.latest_layout;
      ConstraintLayout latestLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestLayout == null) {
        break missingId;
      }

      id = R.id.latest_tv;
      AutoSizeAppCompatTextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      return new KeyboardBmpQuoteBinding(rootView, latestClick, latestLayout, latestTv, refreshIv);
    }
    // The resource name gives the message a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
