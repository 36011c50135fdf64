/*
 * Binds the item_window_cryptos_search layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the layout on its own and can then add it to a parent. bind casts the root and
 * finds six children by ID. The binding holds the root view twice: once as rootView for getRoot
 * and once as the public rootLayout field.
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

public final class ItemWindowCryptosSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCryptosMarket;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvRight;

  private ItemWindowCryptosSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivIcon, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCryptosMarket, @NonNull TextView tvLeft, @NonNull TextView tvMid,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvCryptosMarket = tvCryptosMarket;
    this.tvLeft = tvLeft;
    this.tvMid = tvMid;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the addView step below, so inflation alone never adds the view.
    View root = inflater.inflate(R.layout.item_window_cryptos_search, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowCryptosSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast only works if the layout's root is a
      // LinearLayout; otherwise it throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_cryptos_market;
      TextView tvCryptosMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptosMarket == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same view, so either field gives the root.
      return new ItemWindowCryptosSearchBinding((LinearLayout) rootView, ivChecked, ivIcon,
          rootLayout, tvCryptosMarket, tvLeft, tvMid, tvRight);
    }
    // Maps the ID of the first view not found to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
