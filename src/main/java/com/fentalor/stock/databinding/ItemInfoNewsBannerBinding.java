/*
 * Binds the item_info_news_banner layout, which uses the same four child ids and view types as
 * ItemInfoBannerBinding under a RelativeLayout root, so code that fills one can fill the other
 * through matching fields. inflate builds the tree without attaching it, optionally adds it to the
 * parent and calls bind. bind looks up the image, the name text, the tag text and the LinearLayout
 * by id in that order and throws with the first absent id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemInfoNewsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageIv;

  @NonNull
  public final TextView bannerNameTv;

  @NonNull
  public final TextView bannerTagTv;

  @NonNull
  public final LinearLayout bannerDesLayout;

  private ItemInfoNewsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageIv, @NonNull TextView bannerNameTv,
      @NonNull TextView bannerTagTv, @NonNull LinearLayout bannerDesLayout) {
    this.rootView = rootView;
    this.bannerImageIv = bannerImageIv;
    this.bannerNameTv = bannerNameTv;
    this.bannerTagTv = bannerTagTv;
    this.bannerDesLayout = bannerDesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ItemInfoBannerBinding's inflate; the attach logic and
    // the bind flow are the same.
    View root = inflater.inflate(R.layout.item_info_news_banner, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNewsBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block's break skips construction; id at that point is the view that was missing. If
    // banner_image_iv is absent, nothing else is searched and the message names banner_image_iv.
    missingId: {
      id = R.id.banner_image_iv;
      ImageView bannerImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImageIv == null) {
        break missingId;
      }

      id = R.id.banner_name_tv;
      TextView bannerNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerNameTv == null) {
        break missingId;
      }

      id = R.id.banner_tag_tv;
      TextView bannerTagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTagTv == null) {
        break missingId;
      }

      // Searched by the id mBannerDesLayout even though the field drops the prefix; renaming the
      // id in the layout means changing this lookup too.
      id = R.id.mBannerDesLayout;
      LinearLayout bannerDesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerDesLayout == null) {
        break missingId;
      }

      return new ItemInfoNewsBannerBinding((RelativeLayout) rootView, bannerImageIv, bannerNameTv,
          bannerTagTv, bannerDesLayout);
    }
    // Every view found earlier is discarded; a layout missing any required child never yields a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
