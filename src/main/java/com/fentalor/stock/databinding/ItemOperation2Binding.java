/*
 * Keeps references to the three required children of the item_operation_2 layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up the image and the two text
 * views in order and builds the object only when every one is found.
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

public final class ItemOperation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as TextView, so callers set text on it, not an image. It is bound from R.id.mTagIv.
   */
  @NonNull
  public final TextView mTagIv;

  @NonNull
  public final TextView tvDesc;

  private ItemOperation2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView mTagIv, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.mTagIv = mTagIv;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperation2Binding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup so that a break reports the first absent view. If
    // iv_img exists but mTagIv does not, the message names mTagIv and tv_desc is never searched.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mTagIv;
      TextView mTagIv = ViewBindings.findChildViewById(rootView, id);
      if (mTagIv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemOperation2Binding((LinearLayout) rootView, ivImg, mTagIv, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
