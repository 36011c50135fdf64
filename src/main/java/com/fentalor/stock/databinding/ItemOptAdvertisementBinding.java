/*
 * Caches the four required children of the item_opt_advertisement layout: two images and two text
 * views under a LinearLayout root. The inflate overloads create the tree and delegate to bind.
 * bind looks each child up by ID in declaration order, stops at the first absent one, and throws a
 * NullPointerException carrying that ID's resource name. The public final fields let a caller fill
 * the row directly after binding.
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

/**
 * 广告
 */
public final class ItemOptAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdDelete;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final TextView tvAdBtn;

  @NonNull
  public final TextView tvAdContent;

  private ItemOptAdvertisementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdDelete,
      @NonNull ImageView ivAdLogo, @NonNull TextView tvAdBtn, @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.ivAdDelete = ivAdDelete;
    this.ivAdLogo = ivAdLogo;
    this.tvAdBtn = tvAdBtn;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the row by hand when requested, so bind always receives the row
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_opt_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // After each lookup, a null result breaks out with id still holding that lookup's ID. For
    // example, a missing tv_ad_btn yields a message ending in id/tv_ad_btn, and tv_ad_content is
    // never checked.
    missingId: {
      id = R.id.iv_ad_delete;
      ImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_btn;
      TextView tvAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBtn == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      return new ItemOptAdvertisementBinding((LinearLayout) rootView, ivAdDelete, ivAdLogo, tvAdBtn,
          tvAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
